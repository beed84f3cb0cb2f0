/*
 * Uses a PSDETBItem's own name as its tag when that name fully matches the inherited
 * CodeNamePattern. Otherwise the parent builds the tag.
 */
package net.norrano.psmodel.lite.service.ex;

import java.util.regex.Matcher;

import net.norrano.psmodel.core.domain.PSDETBItem;
import net.norrano.psmodel.lite.service.PSDETBItemLiteService;

import org.springframework.util.ObjectUtils;

/**
 * 实体模型service服务对象Ex扩展
 *
*/
public class PSDETBItemLiteServiceEx extends PSDETBItemLiteService {

	@Override
	public String getModelTag(PSDETBItem model) {
		if(!ObjectUtils.isEmpty(model.getPSDETBItemName())) {
			// matches() requires the whole name to fit the pattern; a matching prefix or substring
			// alone fails.
			Matcher matcher = CodeNamePattern.matcher(model.getPSDETBItemName());
			if(matcher.matches())
				return model.getPSDETBItemName();
		}
		return super.getModelTag(model);
	}
	
}
