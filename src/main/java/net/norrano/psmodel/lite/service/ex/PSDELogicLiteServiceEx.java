/*
 * Tags entity logic by its code name with a suffix for two logic types: "[U]" for VIEWLOGIC and
 * "[M]" for MAINSTATELOGIC. Any other type, or an empty code name or type, falls back to the
 * parent's tag.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSDELogic;
import net.norrano.psmodel.lite.service.PSDELogicLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSDELogicLiteServiceEx extends PSDELogicLiteService {

	@Override
	public String getModelTag(PSDELogic model) {
		if(!ObjectUtils.isEmpty(model.getCodeName()) && !ObjectUtils.isEmpty(model.getLogicType())) {
			// Example: code name onLoad with type VIEWLOGIC gives "onLoad[U]".
			if("VIEWLOGIC".equals(model.getLogicType()))
				return String.format("%1$s[U]", model.getCodeName());
			if("MAINSTATELOGIC".equals(model.getLogicType()))
				return String.format("%1$s[M]", model.getCodeName());
		}
		return super.getModelTag(model);
	}
	
}
