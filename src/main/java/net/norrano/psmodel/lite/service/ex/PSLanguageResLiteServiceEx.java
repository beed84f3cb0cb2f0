/*
 * Tags a language resource with its code name, else its resource tag, else the parent's tag. The
 * first non-empty value wins.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSLanguageRes;
import net.norrano.psmodel.lite.service.PSLanguageResLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSLanguageResLiteServiceEx extends PSLanguageResLiteService {

	@Override
	public String getModelTag(PSLanguageRes model) {
		if(!ObjectUtils.isEmpty(model.getCodeName())) {
			return model.getCodeName();
		}
		if(!ObjectUtils.isEmpty(model.getLanResTag())) {
			return model.getLanResTag();
		}
		// Reached only when the code name and the resource tag are both null or empty.
		return super.getModelTag(model);
	}
}
