/*
 * Tags a PSWFProcess with its code name, else its process name, else the parent's tag. The first
 * non-empty value wins.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSWFProcess;
import net.norrano.psmodel.lite.service.PSWFProcessLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSWFProcessLiteServiceEx extends PSWFProcessLiteService {

	@Override
	public String getModelTag(PSWFProcess model) {
		if(!ObjectUtils.isEmpty(model.getCodeName())) {
			return model.getCodeName();
		}
		if(!ObjectUtils.isEmpty(model.getPSWFProcessName())) {
			return model.getPSWFProcessName();
		}
		// Reached only when both the code name and the process name are null or empty.
		return super.getModelTag(model);
	}
	
}
