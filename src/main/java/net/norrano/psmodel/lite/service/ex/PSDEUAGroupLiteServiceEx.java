/*
 * Tags a PSDEUAGroup by its bare code name when it has a PSDE id or a PSWFVersion id. Otherwise
 * the tag is "groupName(codeName)". Without a code name, the group name alone is used, and the
 * parent is never consulted.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSDEUAGroup;
import net.norrano.psmodel.lite.service.PSDEUAGroupLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSDEUAGroupLiteServiceEx extends PSDEUAGroupLiteService {

	@Override
	public String getModelTag(PSDEUAGroup model) {
		if(!ObjectUtils.isEmpty(model.getCodeName())) {
			if(!ObjectUtils.isEmpty(model.getPSDEId())) {
				return model.getCodeName();
			}
			if(!ObjectUtils.isEmpty(model.getPSWFVersionId()))
				return model.getCodeName();
			// Example: name Approvers and code name appr, with neither id set, give
			// "Approvers(appr)".
			return String.format("%1$s(%2$s)", model.getPSDEUAGroupName(), model.getCodeName());
		}
		return String.format("%1$s", model.getPSDEUAGroupName());
	}
}
