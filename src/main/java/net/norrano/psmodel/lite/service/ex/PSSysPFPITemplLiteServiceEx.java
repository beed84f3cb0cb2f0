/*
 * Tags a PSSysPFPITempl by its PSPF id whenever that id is non-empty, and otherwise by the
 * parent's tag. An empty string counts as missing here, just like null.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSSysPFPITempl;
import net.norrano.psmodel.lite.service.PSSysPFPITemplLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSSysPFPITemplLiteServiceEx extends PSSysPFPITemplLiteService {

	@Override
	public String getModelTag(PSSysPFPITempl model) {
		if(!ObjectUtils.isEmpty(model.getPSPFId())) {
			return model.getPSPFId();
		}
		return super.getModelTag(model);
	}
}
