/*
 * Builds a module's tag as "name(codeName)", or "name[M](codeName)" when a PSModule id is set. If
 * either the module name or the code name is empty, the parent's tag is used instead.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSAppModule;
import net.norrano.psmodel.lite.service.PSAppModuleLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSAppModuleLiteServiceEx extends PSAppModuleLiteService {

	@Override
	public String getModelTag(PSAppModule model) {
		if(!ObjectUtils.isEmpty(model.getCodeName()) && !ObjectUtils.isEmpty(model.getPSAppModuleName())) {
			// Example: name Orders and code name ord give "Orders(ord)" without a PSModule id, and
			// "Orders[M](ord)" with one.
			if(ObjectUtils.isEmpty(model.getPSModuleId()))
				return String.format("%1$s(%2$s)", model.getPSAppModuleName(), model.getCodeName());
			else
				return String.format("%1$s[M](%2$s)", model.getPSAppModuleName(), model.getCodeName());
		}
		return super.getModelTag(model);
	}
}
