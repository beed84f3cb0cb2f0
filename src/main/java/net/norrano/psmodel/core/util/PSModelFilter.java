/*
 * Collects {field, op, value} conditions in call order, lowercasing field names to match model
 * keys; getFieldConds returns the live list.
 */
package net.norrano.psmodel.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型查询过滤器
 */
public class PSModelFilter implements IPSModelFilter {

	private final List<Object[]> fieldConds = new ArrayList<>();

	@Override
	public void setFieldCond(String field, String condOp, Object value) {
		fieldConds.add(new Object[] { field.toLowerCase(), condOp, value });
	}

	@Override
	public List<Object[]> getFieldConds() {
		return fieldConds;
	}
}
