/*
 * Narrows how list items are compiled and referenced. In mode 1 and in the reference test, an item
 * counts only when it carries a PSDEList id. Key filling reports success whenever a PSDEDataView
 * id is set, and other modes defer to the parent.
 */
package net.norrano.psmodel.lite.service.ex;

import java.util.Map;

import net.norrano.psmodel.core.domain.PSDEListItem;
import net.norrano.psmodel.lite.service.PSDEListItemLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSDEListItemLiteServiceEx extends PSDEListItemLiteService {

	@Override
	protected boolean testCompileCurModel(PSDEListItem model, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		// Mode 1 decides by the PSDEList id alone and skips the parent's check.
		if(mode == 1) {
			if(!ObjectUtils.isEmpty(model.getPSDEListId()))
				return true;
			else
				return false;
		}
		return super.testCompileCurModel(model, data, folder, resFolder, mode);
	}

	/**
	 * Returns true only for a non-empty PSDEList id; the parent is never consulted.
	 */
	@Override
	public boolean testModelRef(PSDEListItem model) throws Exception {
		if(!ObjectUtils.isEmpty(model.getPSDEListId()))
			return true;
		else
			return false;
	}

	@Override
	protected boolean doFillDomainKeyValue(PSDEListItem model) throws Exception {
		// The parent still fills the key, but its result is discarded and true is returned.
		if(!ObjectUtils.isEmpty(model.getPSDEDataViewId())) {
			super.doFillDomainKeyValue(model);
			return true;
		}
		return super.doFillDomainKeyValue(model);
	}

}
