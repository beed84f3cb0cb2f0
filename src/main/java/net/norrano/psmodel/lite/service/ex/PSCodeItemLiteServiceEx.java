/*
 * Tags a code item with its code name, else its item value, else the parent's tag. The first
 * non-empty field wins.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSCodeItem;
import net.norrano.psmodel.lite.service.PSCodeItemLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSCodeItemLiteServiceEx extends PSCodeItemLiteService {

	@Override
	public String getModelTag(PSCodeItem model) {
		if(!ObjectUtils.isEmpty(model.getCodeName())) {
			return model.getCodeName();
		}
		if(!ObjectUtils.isEmpty(model.getCodeItemValue())) {
			return model.getCodeItemValue();
		}
		// Reached only when both the code name and the item value are null or empty.
		return super.getModelTag(model);
	}
}
