/*
 * Tags a default-value rule as "PSDEFName(codeName)" when both values are present. Otherwise the
 * parent's tag is used.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSDEFValueRule;
import net.norrano.psmodel.lite.service.PSDEFValueRuleLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSDEFValueRuleLiteServiceEx extends PSDEFValueRuleLiteService {

	@Override
	public String getModelTag(PSDEFValueRule model) {
		if(!ObjectUtils.isEmpty(model.getCodeName()) && !ObjectUtils.isEmpty(model.getPSDEFName())) {
			// Example: PSDEF name total and code name sum give "total(sum)".
			return String.format("%1$s(%2$s)", model.getPSDEFName(), model.getCodeName());
		}
		return super.getModelTag(model);
	}
}
