/*
 * Tags an editor style by its PSEditorType id, adding "(codeName)" when a code name exists.
 * Without a type id, the parent's tag is used.
 */
package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.core.domain.PSSysEditorStyle;
import net.norrano.psmodel.lite.service.PSSysEditorStyleLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSSysEditorStyleLiteServiceEx extends PSSysEditorStyleLiteService {

	
	@Override
	public String getModelTag(PSSysEditorStyle model) {
		if(!ObjectUtils.isEmpty(model.getPSEditorTypeId())) {
			if(ObjectUtils.isEmpty(model.getCodeName()))
				return model.getPSEditorTypeId();
			// Example: type id TEXTBOX with code name wide gives "TEXTBOX(wide)".
			return String.format("%1$s(%2$s)", model.getPSEditorTypeId(), model.getCodeName());
		}
		return super.getModelTag(model);
	}
	
}
