/*
 * Tags a PSSysBDTableDE by its PSDE name, left bare when the default flag is 1 and written as
 * "name#flag" otherwise. An empty PSDE name falls back to the parent's tag.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSSysBDTableDE;
import net.norrano.psmodel.lite.service.PSSysBDTableDELiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSSysBDTableDELiteServiceEx extends PSSysBDTableDELiteService {

	@Override
	public String getModelTag(PSSysBDTableDE model) {
		if(!ObjectUtils.isEmpty(model.getPSDEName())) {
			// The null check must come first, because comparing a null flag with 1 would throw on
			// unboxing.
			if(model.getDefaultFlag() != null && model.getDefaultFlag() == 1)
				return model.getPSDEName();
			// Example: name Orders with flag 0 gives "Orders#0".
			return String.format("%1$s#%2$s", model.getPSDEName(), model.getDefaultFlag());
		}
		return super.getModelTag(model);
	}
}
