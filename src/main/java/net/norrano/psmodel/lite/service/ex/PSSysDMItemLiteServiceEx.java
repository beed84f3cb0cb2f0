/*
 * Treats data-model items as user items by their user flag. Filling clears the PSObj id when the
 * flag is null or 0. The compile test rejects mode 1, rejects a null or zero model flag, and
 * rejects a raw "userflag" other than "1" when the model lacks that field. The tag combines the
 * item name with its DB object type.
 */
package net.norrano.psmodel.lite.service.ex;

import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysDMItem;
import net.norrano.psmodel.lite.service.PSSysDMItemLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSSysDMItemLiteServiceEx extends PSSysDMItemLiteService {

	@Override
	public Map<String, Object> fillModel(Map<String, Object> data, PSSysDMItem model, String resFolder)
			throws Exception {
		// Runs before the parent fill, so the parent already sees the cleared PSObj id.
		if( (model.getUserFlag() == null) || (model.getUserFlag() == 0))
			model.setPSObjId(null);
		return super.fillModel(data, model, resFolder);
	}

	@Override
	protected boolean testCompileCurModel(PSSysDMItem model, Map<String, Object> data, String folder, String resFolder,
			int mode) throws Exception {
		// Mode 1 never compiles these items, whatever their flag.
		if(mode == 1)
			return false;
		// The model's own flag is used only when the model holds the userflag field; otherwise the
		// raw data decides.
		if(model.contains("userflag")) {
			if((model.getUserFlag() == null) || (model.getUserFlag() == 0))
				return false;
		}
		else {
			// With null data this check is skipped and the parent decides alone.
			if(data != null) {
				Object object = data.get("userflag");
				// The value is compared as text, so Integer 1 and String "1" both pass.
				if(object == null || !object.toString().equals("1"))
					return false;
			}
		}
		return super.testCompileCurModel(model, data, folder, resFolder, mode);
	}

	@Override
	public String getModelTag(PSSysDMItem model) {
		// Example: name T_ORDER and type TABLE give "T_ORDER(TABLE)".
		if(!ObjectUtils.isEmpty(model.getPSSysDMItemName()) && !ObjectUtils.isEmpty(model.getDBObjType())) {
			return String.format("%1$s(%2$s)", model.getPSSysDMItemName(), model.getDBObjType());
		}
		return super.getModelTag(model);
	}
	
}
