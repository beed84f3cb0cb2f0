/*
 * Tags a system utility as "type#tag" when both the util type and the util tag are set. With only
 * the type set, the type alone is used; otherwise the parent's tag applies.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSSysUtil;
import net.norrano.psmodel.lite.service.PSSysUtilLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSSysUtilLiteServiceEx extends PSSysUtilLiteService {

	@Override
	public String getModelTag(PSSysUtil model) {
		if(!ObjectUtils.isEmpty(model.getUtilType())) {
			if(!ObjectUtils.isEmpty(model.getUtilTag()))
				return String.format("%1$s#%2$s", model.getUtilType(), model.getUtilTag());
			return model.getUtilType();
		}
		return super.getModelTag(model);
	}
}
