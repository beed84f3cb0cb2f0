package net.norrano.psmodel.core.util;

import java.util.List;

/**
 * 模型查询过滤器
 */
public interface IPSModelFilter {

	/**
	 * 条件操作：等于
	 */
	String CONDOP_EQ = "EQ";

	/**
	 * 设置字段条件，如 setFieldCond("pscodelistid", "EQ", id)
	 */
	void setFieldCond(String field, String condOp, Object value);

	/**
	 * 获取字段条件，每项为 {字段, 操作, 值}
	 */
	List<Object[]> getFieldConds();
}
