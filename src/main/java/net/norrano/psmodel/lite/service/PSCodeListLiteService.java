/*
 * Resolves, exports and maintains code-list models in the lite model layer, together with the code
 * items that belong to each list. On import, onFillModelKey turns each stored reference into a key
 * and fills its display name, then hands over to the base step. On export, onFillModel records
 * per-column overrides in newValueMap before the base step runs. Child code items are reached
 * through the PSCODEITEM service from PSModelLiteServiceFactory.getCurrent(), which exports,
 * empties, looks up and compiles them by the list's id or by resource scope "PSCODELIST#<id>". A
 * list with a module id is scoped to that module by both getModelResScopeDER and getModelResScope.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSCodeItem;
import net.norrano.psmodel.core.domain.PSCodeList;
import net.norrano.psmodel.core.filter.PSCodeListFilter;
import net.norrano.psmodel.core.service.IPSCodeListService;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.IPSModelFilter;
import net.norrano.psmodel.core.util.IPSModelService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.IPSModelLiteService;
import net.norrano.psmodel.lite.util.PSModelImpExpUtils;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;
import net.norrano.psmodel.lite.util.PSModelLiteServiceFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 代码表模型 轻量实现
 */
public class PSCodeListLiteService extends PSModelLiteServiceBase <PSCodeList, PSCodeListFilter> implements IPSCodeListService {

	/**
	 * Used only by onFillModelKey. Each reference-resolution failure is logged here with its stack
	 * trace, and then the same text is rethrown wrapped in a new Exception.
	 */
	private final static Log log = LogFactory.getLog(PSCodeListLiteService.class);

	/**
	 * Each call builds a new, empty code list, so callers never share domain state through this
	 * factory.
	 */
	@Override
	public PSCodeList createDomain() {
		return new PSCodeList();
	}

    /**
     * Each call builds a new filter. The code-item queries in this class use the child service's
     * own filter instead.
     */
    @Override
    public PSCodeListFilter createFilter() {
        return new PSCodeListFilter();
    }

	/**
	 * bSingular picks "PSCODELIST" and false gives "PSCODELISTS". The child service's plural form
	 * serves two roles in this class: lowercased, it is the data-map key in onExportCurModel and
	 * onCompileRelatedModel, and unchanged, it is the folder name in onCompileRelatedModel.
	 */
	@Override
	public String getModelName(boolean bSingular) {
		if(bSingular) {
			return "PSCODELIST";
		}
		return "PSCODELISTS";
	}

	/**
	 * Returns true whenever the code-item relation is not exported as a related model.
	 * isExportRelatedModel as written here returns false for that relation, so this method returns
	 * true and reaches the base decision only if a subclass changes isExportRelatedModel.
	 */
	@Override
	protected boolean isEnableImpExpModelMode() {
		if(!isExportRelatedModel("DER1N_PSCODEITEM_PSCODELIST_PSCODELISTID")) {
			return true;
		}
		return super.isEnableImpExpModelMode();
	}


	/**
	 * Import only: resolves each stored reference of the code list and fills its display name.
	 * Outside simple mode, each value is turned into a key with getModelKey. The name is then
	 * copied from the last compiled model of that type, but only when that model's key equals the
	 * resolved id; otherwise the name is left as it was. In simple mode, the id is kept as read
	 * and the name is fetched from model storage by id. Any failure is logged and rethrown with
	 * the property code, label, value and cause, which stops the import. The base step runs
	 * afterwards, in both passes alike.
	 */
	@Override
	protected void onFillModelKey(PSCodeList m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		// References are resolved only in the data pass. When dataMode is false, the method goes
		// straight to the base step at the end.
		if(dataMode) {
			// Reused for each reference in turn. It holds the current property's value as read,
			// and outside simple mode it is then replaced by the resolved key.
			String text = null;

			// Entity reference. StringUtils.hasLength treats both null and "" as absent, so an
			// unset reference is skipped without touching its id or its name.
			text = m.getPSDEId();
			if(StringUtils.hasLength(text)) {
				// The mode check is repeated for every reference. All blocks take the same branch
				// as long as the mode does not change during the call.
				if(!isSimpleImportExportMode()) {
					try {
						// getModelKey receives the type, the stored value, the import folder and
						// the property code. Its result replaces the id on the model before the
						// name check below compares against it.
						text = getModelKey("PSDATAENTITY", text, folder, "PSDEID");
						m.setPSDEId(text);
					}
					catch(Exception ex) {
						// The message is built from the property code, its label, the value and
						// the cause's message. The assignment on the line above never completed,
						// so text still holds the value as read, not a resolved key. The log entry
						// and the thrown Exception carry the same text, and the original exception
						// is kept as the cause.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", text, ex.getMessage()), ex);
					}
					// getLastCompileModel is given only the type, not this id. The name is
					// therefore filled only when the last compiled entity is the one referenced.
					// For example, resolved id "E1" with a last node key of "E2" leaves PSDEName
					// as it was read.
					ModelNode modelNode = getLastCompileModel("PSDATAENTITY");
					if(modelNode != null && m.getPSDEId().equals(modelNode.key)) {
						m.setPSDEName(modelNode.text);
					}
				}

				else{
					try {
						// Simple mode does not rewrite the id. The storage lookup uses the raw
						// value, and the name comes from the lowercased "<type>name" key of the
						// returned map, here "psdataentityname".
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", text, false);
						m.setPSDEName((String)map.get("psdataentityname"));
					}
					catch(Exception ex) {
						// The message is identical to the one in the non-simple branch, so the
						// text alone does not show which mode failed; the attached cause does.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", text, ex.getMessage()), ex);
					}
				}
			}

			// Data-set reference, resolved against PSDEDATASET under property code PSDEDSID. This
			// block reads and writes only the data-set fields, so it does not depend on the entity
			// block above.
			text = m.getPSDEDSId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEDATASET", text, folder, "PSDEDSID");
						m.setPSDEDSId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID", "实体数据集", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID", "实体数据集", text, ex.getMessage()), ex);
					}
					// The data-set name comes from the last compiled PSDEDATASET node, whatever
					// entity was resolved just above.
					ModelNode modelNode = getLastCompileModel("PSDEDATASET");
					if(modelNode != null && m.getPSDEDSId().equals(modelNode.key)) {
						m.setPSDEDSName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATASET", text, false);
						// In simple mode the name key is "psdedatasetname", following the same
						// lowercase "<type>name" pattern as every other block in this method.
						m.setPSDEDSName((String)map.get("psdedatasetname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID", "实体数据集", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID", "实体数据集", text, ex.getMessage()), ex);
					}
				}
			}

			// First of fifteen PSDEFIELD references, running from BEGINVALUEPSDEFID to
			// VALUEPSDEFID. All of them pass the same type to getModelKey; only the property code
			// in the fourth argument differs.
			text = m.getBeginValuePSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "BEGINVALUEPSDEFID");
						m.setBeginValuePSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BEGINVALUEPSDEFID", "开始值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BEGINVALUEPSDEFID", "开始值属性", text, ex.getMessage()), ex);
					}
					// Every field block asks for the same last compiled PSDEFIELD node, so only
					// properties whose resolved key equals that node's key get a name. Example:
					// begin value resolves to "F1", end value to "F2", and the last field node key
					// is "F1". Only BeginValuePSDEFName is overwritten, and EndValuePSDEFName
					// keeps the name as read.
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getBeginValuePSDEFId().equals(modelNode.key)) {
						m.setBeginValuePSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						// In simple mode, the names of all field references come from the
						// "psdefieldname" key of the stored field record.
						m.setBeginValuePSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BEGINVALUEPSDEFID", "开始值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BEGINVALUEPSDEFID", "开始值属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Background-color field reference (BKCOLORPSDEFID). If this lookup throws, the
			// changes already made to m by earlier blocks stay in place, because nothing is undone
			// before the exception leaves the method.
			text = m.getBKColorPSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "BKCOLORPSDEFID");
						m.setBKColorPSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BKCOLORPSDEFID", "背景颜色值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BKCOLORPSDEFID", "背景颜色值属性", text, ex.getMessage()), ex);
					}
					// The check compares getBKColorPSDEFId(), the id just stored by the setter,
					// against the node key. Here it holds the same value as the local text.
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getBKColorPSDEFId().equals(modelNode.key)) {
						m.setBKColorPSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setBKColorPSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BKCOLORPSDEFID", "背景颜色值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BKCOLORPSDEFID", "背景颜色值属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Style-sheet field reference (CLSPSDEFID). An empty stored id skips both id and name,
			// so a name read from the file survives even when no id is present.
			text = m.getClsPSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "CLSPSDEFID");
						m.setClsPSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CLSPSDEFID", "样式表属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CLSPSDEFID", "样式表属性", text, ex.getMessage()), ex);
					}
					// Same shared-node rule as the other field blocks: a name is filled here only
					// if the style-sheet field is the last compiled field.
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getClsPSDEFId().equals(modelNode.key)) {
						m.setClsPSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setClsPSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CLSPSDEFID", "样式表属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CLSPSDEFID", "样式表属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Color field reference (COLORPSDEFID). It is handled separately from the
			// background-color field two blocks above, and both may point at the same field.
			text = m.getColorPSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "COLORPSDEFID");
						m.setColorPSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "COLORPSDEFID", "颜色值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "COLORPSDEFID", "颜色值属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getColorPSDEFId().equals(modelNode.key)) {
						m.setColorPSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setColorPSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "COLORPSDEFID", "颜色值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "COLORPSDEFID", "颜色值属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Data field reference (DATAPSDEFID). The label passed to the message has no effect on
			// resolution; it only appears in the error text.
			text = m.getDataPSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "DATAPSDEFID");
						m.setDataPSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATAPSDEFID", "数据属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATAPSDEFID", "数据属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getDataPSDEFId().equals(modelNode.key)) {
						m.setDataPSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setDataPSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATAPSDEFID", "数据属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATAPSDEFID", "数据属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Disable field reference (DISABLEPSDEFID). A failure here stops the method, so none
			// of the later references, including the non-field ones further down, are processed.
			text = m.getDisablePSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "DISABLEPSDEFID");
						m.setDisablePSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DISABLEPSDEFID", "禁止选择属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DISABLEPSDEFID", "禁止选择属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getDisablePSDEFId().equals(modelNode.key)) {
						m.setDisablePSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setDisablePSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DISABLEPSDEFID", "禁止选择属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DISABLEPSDEFID", "禁止选择属性", text, ex.getMessage()), ex);
					}
				}
			}

			// End-value field reference (ENDVALUEPSDEFID). Nothing in this method checks that the
			// begin and end value fields agree with each other or with the entity id resolved
			// above.
			text = m.getEndValuePSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "ENDVALUEPSDEFID");
						m.setEndValuePSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ENDVALUEPSDEFID", "结束值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ENDVALUEPSDEFID", "结束值属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getEndValuePSDEFId().equals(modelNode.key)) {
						m.setEndValuePSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setEndValuePSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ENDVALUEPSDEFID", "结束值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ENDVALUEPSDEFID", "结束值属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Icon-class field reference (ICONCLSPSDEFID). The X variant below is a separate
			// property with its own id and name.
			text = m.getIconClsPSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "ICONCLSPSDEFID");
						m.setIconClsPSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONCLSPSDEFID", "图标样式属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONCLSPSDEFID", "图标样式属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getIconClsPSDEFId().equals(modelNode.key)) {
						m.setIconClsPSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setIconClsPSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONCLSPSDEFID", "图标样式属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONCLSPSDEFID", "图标样式属性", text, ex.getMessage()), ex);
					}
				}
			}

			// ICONCLSXPSDEFID block. Its label contains full-width parentheses, which only show up
			// in the error message.
			text = m.getIconClsXPSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "ICONCLSXPSDEFID");
						m.setIconClsXPSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONCLSXPSDEFID", "图标样式（X）属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONCLSXPSDEFID", "图标样式（X）属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getIconClsXPSDEFId().equals(modelNode.key)) {
						m.setIconClsXPSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setIconClsXPSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONCLSXPSDEFID", "图标样式（X）属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONCLSXPSDEFID", "图标样式（X）属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Icon-path field reference (ICONPATHPSDEFID), resolved exactly like the icon-class
			// pair.
			text = m.getIconPathPSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "ICONPATHPSDEFID");
						m.setIconPathPSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPATHPSDEFID", "图标路径属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPATHPSDEFID", "图标路径属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getIconPathPSDEFId().equals(modelNode.key)) {
						m.setIconPathPSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setIconPathPSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPATHPSDEFID", "图标路径属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPATHPSDEFID", "图标路径属性", text, ex.getMessage()), ex);
					}
				}
			}

			// ICONPATHXPSDEFID block, the last of the icon-related field references.
			text = m.getIconPathXPSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "ICONPATHXPSDEFID");
						m.setIconPathXPSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPATHXPSDEFID", "图标路径（X）属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPATHXPSDEFID", "图标路径（X）属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getIconPathXPSDEFId().equals(modelNode.key)) {
						m.setIconPathXPSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setIconPathXPSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPATHXPSDEFID", "图标路径（X）属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPATHXPSDEFID", "图标路径（X）属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Minor-sort field reference (MINORSORTPSDEFID). Resolution stores only a key and a
			// name; this class never reads the referenced field's content.
			text = m.getMinorSortPSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "MINORSORTPSDEFID");
						m.setMinorSortPSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MINORSORTPSDEFID", "默认排序属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MINORSORTPSDEFID", "默认排序属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getMinorSortPSDEFId().equals(modelNode.key)) {
						m.setMinorSortPSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setMinorSortPSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MINORSORTPSDEFID", "默认排序属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MINORSORTPSDEFID", "默认排序属性", text, ex.getMessage()), ex);
					}
				}
			}

			// PValue field reference (PVALUEPSDEFID). It is resolved independently of the value
			// field processed later.
			text = m.getPValuePSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "PVALUEPSDEFID");
						m.setPValuePSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PVALUEPSDEFID", "父值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PVALUEPSDEFID", "父值属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getPValuePSDEFId().equals(modelNode.key)) {
						m.setPValuePSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setPValuePSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PVALUEPSDEFID", "父值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PVALUEPSDEFID", "父值属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Text field reference (TEXTPSDEFID), under the same shared-node rule for names as the
			// other field blocks.
			text = m.getTextPSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "TEXTPSDEFID");
						m.setTextPSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TEXTPSDEFID", "文本属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TEXTPSDEFID", "文本属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getTextPSDEFId().equals(modelNode.key)) {
						m.setTextPSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setTextPSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TEXTPSDEFID", "文本属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TEXTPSDEFID", "文本属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Value field reference (VALUEPSDEFID), the last PSDEFIELD block. After it, the method
			// handles references of other types.
			text = m.getValuePSDEFId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEFIELD", text, folder, "VALUEPSDEFID");
						m.setValuePSDEFId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "VALUEPSDEFID", "值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "VALUEPSDEFID", "值属性", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getValuePSDEFId().equals(modelNode.key)) {
						m.setValuePSDEFName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", text, false);
						m.setValuePSDEFName((String)map.get("psdefieldname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "VALUEPSDEFID", "值属性", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "VALUEPSDEFID", "值属性", text, ex.getMessage()), ex);
					}
				}
			}

			// Linked view reference, resolved against PSDEVIEWBASE. Its simple-mode name key
			// "psdeviewbasename" follows the type name, not the property name.
			text = m.getLinkPSDEViewId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSDEVIEWBASE", text, folder, "LINKPSDEVIEWID");
						m.setLinkPSDEViewId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LINKPSDEVIEWID", "链接实体视图", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LINKPSDEVIEWID", "链接实体视图", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEVIEWBASE");
					if(modelNode != null && m.getLinkPSDEViewId().equals(modelNode.key)) {
						m.setLinkPSDEViewName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEVIEWBASE", text, false);
						m.setLinkPSDEViewName((String)map.get("psdeviewbasename"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LINKPSDEVIEWID", "链接实体视图", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LINKPSDEVIEWID", "链接实体视图", text, ex.getMessage()), ex);
					}
				}
			}

			// Empty-text language resource (EMPTYTEXTPSLANRESID), resolved against PSLANGUAGERES.
			text = m.getEmptyTextPSLanResId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSLANGUAGERES", text, folder, "EMPTYTEXTPSLANRESID");
						m.setEmptyTextPSLanResId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "EMPTYTEXTPSLANRESID", "无值文本语言资源", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "EMPTYTEXTPSLANRESID", "无值文本语言资源", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSLANGUAGERES");
					if(modelNode != null && m.getEmptyTextPSLanResId().equals(modelNode.key)) {
						m.setEmptyTextPSLanResName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSLANGUAGERES", text, false);
						m.setEmptyTextPSLanResName((String)map.get("pslanguageresname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "EMPTYTEXTPSLANRESID", "无值文本语言资源", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "EMPTYTEXTPSLANRESID", "无值文本语言资源", text, ex.getMessage()), ex);
					}
				}
			}

			// Module reference. getModelResScope and getModelResScopeDER both read this id, so
			// once it is resolved here, later calls to those methods see the resolved value.
			text = m.getPSModuleId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSMODULE", text, folder, "PSMODULEID");
						m.setPSModuleId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSMODULE");
					if(modelNode != null && m.getPSModuleId().equals(modelNode.key)) {
						m.setPSModuleName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", text, false);
						m.setPSModuleName((String)map.get("psmodulename"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", text, ex.getMessage()), ex);
					}
				}
			}

			// Dynamic system model reference (PSSYSDYNAMODELID), resolved against PSSYSDYNAMODEL.
			text = m.getPSSysDynaModelId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSSYSDYNAMODEL", text, folder, "PSSYSDYNAMODELID");
						m.setPSSysDynaModelId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSDYNAMODEL");
					if(modelNode != null && m.getPSSysDynaModelId().equals(modelNode.key)) {
						m.setPSSysDynaModelName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDYNAMODEL", text, false);
						m.setPSSysDynaModelName((String)map.get("pssysdynamodelname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型", text, ex.getMessage()), ex);
					}
				}
			}

			// Front-end plugin reference (PSSYSPFPLUGINID), resolved against PSSYSPFPLUGIN.
			text = m.getPSSysPFPluginId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSSYSPFPLUGIN", text, folder, "PSSYSPFPLUGINID");
						m.setPSSysPFPluginId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSPFPLUGIN");
					if(modelNode != null && m.getPSSysPFPluginId().equals(modelNode.key)) {
						m.setPSSysPFPluginName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPFPLUGIN", text, false);
						m.setPSSysPFPluginName((String)map.get("pssyspfpluginname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", text, ex.getMessage()), ex);
					}
				}
			}

			// Back-end plugin reference, the last one handled. Its type PSSYSSFPLUGIN differs from
			// the front-end block's type by one letter, so copies of either block must keep the
			// type string matched to the property.
			text = m.getPSSysSFPluginId();
			if(StringUtils.hasLength(text)) {
				if(!isSimpleImportExportMode()) {
					try {
						text = getModelKey("PSSYSSFPLUGIN", text, folder, "PSSYSSFPLUGINID");
						m.setPSSysSFPluginId(text);
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端扩展插件", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端扩展插件", text, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSSFPLUGIN");
					if(modelNode != null && m.getPSSysSFPluginId().equals(modelNode.key)) {
						m.setPSSysSFPluginName(modelNode.text);
					}
				}

				else{
					try {
						Map<String,Object> map = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSSFPLUGIN", text, false);
						m.setPSSysSFPluginName((String)map.get("pssyssfpluginname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端扩展插件", text, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端扩展插件", text, ex.getMessage()), ex);
					}
				}
			}


		}
		// The base step runs after all references are resolved, so it sees the rewritten ids and
		// filled names. When dataMode is false, it is the only work done.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

	/**
	 * Export: builds the overrides written in place of the code list's own values. A reference
	 * already present in newValueMap is left alone. If the reference points at the last exported
	 * model of the same type (getLastExportModel at level 1), it is written as an empty value or
	 * as a "<TYPE>" placeholder. Its name is emptied when it equals that model's text. Any other
	 * reference is written as the model's unique tag within resFolder.
	 */
	@Override
	protected void onFillModel(Map<String, Object> data, PSCodeList m, String resFolder, Map<String, String> newValueMap) throws Exception {
		// Holds the id of the reference being examined; every block reuses it.
		Object objValue = null;
        // Holds the name compared with the last export model's text. A null name never matches, so
        // it is never blanked.
        String pickupValue = null;
		// The list's own id is always blanked in the output. This put runs before any containsKey
		// check, so it replaces any value a caller had already placed under "pscodelistid".
		newValueMap.put("pscodelistid", "");

		// A key already present, even with an empty value, means an earlier step has decided this
		// reference. The block then leaves both the id and its name untouched.
		if(!newValueMap.containsKey("psdeid")) {
			objValue = m.getPSDEId();
			// ObjectUtils.isEmpty treats null and "" as empty, so an unset reference adds nothing
			// to newValueMap.
			if(!ObjectUtils.isEmpty(objValue)) {

				// Level 1 asks for the last exported PSDATAENTITY. The reference is replaced by a
				// placeholder or an empty value only when that model's key equals this id.
				ModelNode lastExportModel = getLastExportModel("PSDATAENTITY",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					// At pos 1 the choice depends on getModelResScopeDER(m). Example: a list with
					// module id "M1" gets derName "DER1N_PSCODELIST_PSMODULE_PSMODULEID", which
					// differs from this reference's DER name, so "<PSDATAENTITY>" is written. If
					// there is no module id and the base result is empty or equals
					// "DER1N_PSCODELIST_PSDATAENTITY_PSDEID", the value written is "".
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDATAENTITY_PSDEID")) {
							newValueMap.put("psdeid", "<PSDATAENTITY>");
						}
						else{
							newValueMap.put("psdeid", "");
						}
					}
					else {
						// Any pos other than 1 yields the type placeholder without consulting the
						// DER name.
						newValueMap.put("psdeid", "<PSDATAENTITY>");
					}

					// The name is blanked only when it equals the last export model's text
					// exactly. A differing name gets no override and keeps its own value.
					pickupValue = m.getPSDEName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("psdename", "");
					}
				}
				else {
					// When the reference is not the last exported entity, the id is replaced by
					// getModelUniqueTag for the type, the id and resFolder, and the name gets no
					// override.
					newValueMap.put("psdeid", getModelUniqueTag("PSDATAENTITY", (String)objValue, resFolder));
				}
			}
		}

		// Data-set block, following the same rules. Its pos-1 comparison uses the data-set DER
		// name "DER1N_PSCODELIST_PSDEDATASET_PSDEDSID".
		if(!newValueMap.containsKey("psdedsid")) {
			objValue = m.getPSDEDSId();
			if(!ObjectUtils.isEmpty(objValue)) {

				// The last exported data set is looked up separately from the entity, so the
				// entity and data-set overrides are decided independently.
				ModelNode lastExportModel = getLastExportModel("PSDEDATASET",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEDATASET_PSDEDSID")) {
							newValueMap.put("psdedsid", "<PSDEDATASET>");
						}
						else{
							newValueMap.put("psdedsid", "");
						}
					}
					else {
						newValueMap.put("psdedsid", "<PSDEDATASET>");
					}

					pickupValue = m.getPSDEDSName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("psdedsname", "");
					}
				}
				else {
					newValueMap.put("psdedsid", getModelUniqueTag("PSDEDATASET", (String)objValue, resFolder));
				}
			}
		}

		// First of the fifteen PSDEFIELD blocks. Each block calls
		// getLastExportModel("PSDEFIELD",1) again and compares it with its own id. Example: begin
		// value "F1", end value "F2", last exported field "F1". Only begin value becomes a
		// placeholder or "", while end value gets a unique tag.
		if(!newValueMap.containsKey("beginvaluepsdefid")) {
			objValue = m.getBeginValuePSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_BEGINVALUEPSDEFID")) {
							newValueMap.put("beginvaluepsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("beginvaluepsdefid", "");
						}
					}
					else {
						newValueMap.put("beginvaluepsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getBeginValuePSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("beginvaluepsdefname", "");
					}
				}
				else {
					newValueMap.put("beginvaluepsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Background-color field. Its DER name ends in BKCOLORPSDEFID, and only a derName equal to
		// exactly that string yields "" at pos 1.
		if(!newValueMap.containsKey("bkcolorpsdefid")) {
			objValue = m.getBKColorPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_BKCOLORPSDEFID")) {
							newValueMap.put("bkcolorpsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("bkcolorpsdefid", "");
						}
					}
					else {
						newValueMap.put("bkcolorpsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getBKColorPSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("bkcolorpsdefname", "");
					}
				}
				else {
					newValueMap.put("bkcolorpsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Style-sheet field. An existing "clspsdefid" entry skips the whole block, including the
		// "clspsdefname" blanking.
		if(!newValueMap.containsKey("clspsdefid")) {
			objValue = m.getClsPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_CLSPSDEFID")) {
							newValueMap.put("clspsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("clspsdefid", "");
						}
					}
					else {
						newValueMap.put("clspsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getClsPSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("clspsdefname", "");
					}
				}
				else {
					newValueMap.put("clspsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Color field. If two field references hold the same id, both match the last export model
		// and both receive the same kind of override.
		if(!newValueMap.containsKey("colorpsdefid")) {
			objValue = m.getColorPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_COLORPSDEFID")) {
							newValueMap.put("colorpsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("colorpsdefid", "");
						}
					}
					else {
						newValueMap.put("colorpsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getColorPSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("colorpsdefname", "");
					}
				}
				else {
					newValueMap.put("colorpsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Data field (DATAPSDEFID), following the same three outcomes: empty value, placeholder or
		// unique tag.
		if(!newValueMap.containsKey("datapsdefid")) {
			objValue = m.getDataPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_DATAPSDEFID")) {
							newValueMap.put("datapsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("datapsdefid", "");
						}
					}
					else {
						newValueMap.put("datapsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getDataPSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("datapsdefname", "");
					}
				}
				else {
					newValueMap.put("datapsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Disable field (DISABLEPSDEFID).
		if(!newValueMap.containsKey("disablepsdefid")) {
			objValue = m.getDisablePSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_DISABLEPSDEFID")) {
							newValueMap.put("disablepsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("disablepsdefid", "");
						}
					}
					else {
						newValueMap.put("disablepsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getDisablePSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("disablepsdefname", "");
					}
				}
				else {
					newValueMap.put("disablepsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// End-value field (ENDVALUEPSDEFID).
		if(!newValueMap.containsKey("endvaluepsdefid")) {
			objValue = m.getEndValuePSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_ENDVALUEPSDEFID")) {
							newValueMap.put("endvaluepsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("endvaluepsdefid", "");
						}
					}
					else {
						newValueMap.put("endvaluepsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getEndValuePSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("endvaluepsdefname", "");
					}
				}
				else {
					newValueMap.put("endvaluepsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Icon-class field (ICONCLSPSDEFID).
		if(!newValueMap.containsKey("iconclspsdefid")) {
			objValue = m.getIconClsPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_ICONCLSPSDEFID")) {
							newValueMap.put("iconclspsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("iconclspsdefid", "");
						}
					}
					else {
						newValueMap.put("iconclspsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getIconClsPSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("iconclspsdefname", "");
					}
				}
				else {
					newValueMap.put("iconclspsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Icon-class X field. The newValueMap keys are the lowercased property codes, here
		// "iconclsxpsdefid" and "iconclsxpsdefname".
		if(!newValueMap.containsKey("iconclsxpsdefid")) {
			objValue = m.getIconClsXPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_ICONCLSXPSDEFID")) {
							newValueMap.put("iconclsxpsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("iconclsxpsdefid", "");
						}
					}
					else {
						newValueMap.put("iconclsxpsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getIconClsXPSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("iconclsxpsdefname", "");
					}
				}
				else {
					newValueMap.put("iconclsxpsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Icon-path field (ICONPATHPSDEFID).
		if(!newValueMap.containsKey("iconpathpsdefid")) {
			objValue = m.getIconPathPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_ICONPATHPSDEFID")) {
							newValueMap.put("iconpathpsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("iconpathpsdefid", "");
						}
					}
					else {
						newValueMap.put("iconpathpsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getIconPathPSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("iconpathpsdefname", "");
					}
				}
				else {
					newValueMap.put("iconpathpsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Icon-path X field (ICONPATHXPSDEFID).
		if(!newValueMap.containsKey("iconpathxpsdefid")) {
			objValue = m.getIconPathXPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_ICONPATHXPSDEFID")) {
							newValueMap.put("iconpathxpsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("iconpathxpsdefid", "");
						}
					}
					else {
						newValueMap.put("iconpathxpsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getIconPathXPSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("iconpathxpsdefname", "");
					}
				}
				else {
					newValueMap.put("iconpathxpsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Minor-sort field (MINORSORTPSDEFID).
		if(!newValueMap.containsKey("minorsortpsdefid")) {
			objValue = m.getMinorSortPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_MINORSORTPSDEFID")) {
							newValueMap.put("minorsortpsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("minorsortpsdefid", "");
						}
					}
					else {
						newValueMap.put("minorsortpsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getMinorSortPSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("minorsortpsdefname", "");
					}
				}
				else {
					newValueMap.put("minorsortpsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// PValue field (PVALUEPSDEFID).
		if(!newValueMap.containsKey("pvaluepsdefid")) {
			objValue = m.getPValuePSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_PVALUEPSDEFID")) {
							newValueMap.put("pvaluepsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("pvaluepsdefid", "");
						}
					}
					else {
						newValueMap.put("pvaluepsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getPValuePSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("pvaluepsdefname", "");
					}
				}
				else {
					newValueMap.put("pvaluepsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Text field (TEXTPSDEFID).
		if(!newValueMap.containsKey("textpsdefid")) {
			objValue = m.getTextPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_TEXTPSDEFID")) {
							newValueMap.put("textpsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("textpsdefid", "");
						}
					}
					else {
						newValueMap.put("textpsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getTextPSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("textpsdefname", "");
					}
				}
				else {
					newValueMap.put("textpsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Value field, the last PSDEFIELD block.
		if(!newValueMap.containsKey("valuepsdefid")) {
			objValue = m.getValuePSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEFIELD",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEFIELD_VALUEPSDEFID")) {
							newValueMap.put("valuepsdefid", "<PSDEFIELD>");
						}
						else{
							newValueMap.put("valuepsdefid", "");
						}
					}
					else {
						newValueMap.put("valuepsdefid", "<PSDEFIELD>");
					}

					pickupValue = m.getValuePSDEFName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("valuepsdefname", "");
					}
				}
				else {
					newValueMap.put("valuepsdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		// Linked view. It is compared against the last exported PSDEVIEWBASE and tagged with that
		// type when it does not match.
		if(!newValueMap.containsKey("linkpsdeviewid")) {
			objValue = m.getLinkPSDEViewId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSDEVIEWBASE",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSDEVIEWBASE_LINKPSDEVIEWID")) {
							newValueMap.put("linkpsdeviewid", "<PSDEVIEWBASE>");
						}
						else{
							newValueMap.put("linkpsdeviewid", "");
						}
					}
					else {
						newValueMap.put("linkpsdeviewid", "<PSDEVIEWBASE>");
					}

					pickupValue = m.getLinkPSDEViewName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("linkpsdeviewname", "");
					}
				}
				else {
					newValueMap.put("linkpsdeviewid", getModelUniqueTag("PSDEVIEWBASE", (String)objValue, resFolder));
				}
			}
		}

		// Empty-text language resource. It is compared against the last exported PSLANGUAGERES.
		if(!newValueMap.containsKey("emptytextpslanresid")) {
			objValue = m.getEmptyTextPSLanResId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSLANGUAGERES",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSLANGUAGERES_EMPTYTEXTPSLANRESID")) {
							newValueMap.put("emptytextpslanresid", "<PSLANGUAGERES>");
						}
						else{
							newValueMap.put("emptytextpslanresid", "");
						}
					}
					else {
						newValueMap.put("emptytextpslanresid", "<PSLANGUAGERES>");
					}

					pickupValue = m.getEmptyTextPSLanResName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("emptytextpslanresname", "");
					}
				}
				else {
					newValueMap.put("emptytextpslanresid", getModelUniqueTag("PSLANGUAGERES", (String)objValue, resFolder));
				}
			}
		}

		// Module block. Past the isEmpty check the module id is always set, so
		// getModelResScopeDER(m) returns "DER1N_PSCODELIST_PSMODULE_PSMODULEID", the same name
		// tested here. At pos 1 the module id is therefore written as "" rather than "<PSMODULE>",
		// unless a subclass changes getModelResScopeDER.
		if(!newValueMap.containsKey("psmoduleid")) {
			objValue = m.getPSModuleId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSMODULE",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSMODULE_PSMODULEID")) {
							newValueMap.put("psmoduleid", "<PSMODULE>");
						}
						else{
							newValueMap.put("psmoduleid", "");
						}
					}
					else {
						newValueMap.put("psmoduleid", "<PSMODULE>");
					}

					pickupValue = m.getPSModuleName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("psmodulename", "");
					}
				}
				else {
					newValueMap.put("psmoduleid", getModelUniqueTag("PSMODULE", (String)objValue, resFolder));
				}
			}
		}

		// Dynamic system model (PSSYSDYNAMODELID).
		if(!newValueMap.containsKey("pssysdynamodelid")) {
			objValue = m.getPSSysDynaModelId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSSYSDYNAMODEL",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSSYSDYNAMODEL_PSSYSDYNAMODELID")) {
							newValueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
						}
						else{
							newValueMap.put("pssysdynamodelid", "");
						}
					}
					else {
						newValueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
					}

					pickupValue = m.getPSSysDynaModelName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("pssysdynamodelname", "");
					}
				}
				else {
					newValueMap.put("pssysdynamodelid", getModelUniqueTag("PSSYSDYNAMODEL", (String)objValue, resFolder));
				}
			}
		}

		// Front-end plugin (PSSYSPFPLUGINID).
		if(!newValueMap.containsKey("pssyspfpluginid")) {
			objValue = m.getPSSysPFPluginId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSSYSPFPLUGIN",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSSYSPFPLUGIN_PSSYSPFPLUGINID")) {
							newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
						}
						else{
							newValueMap.put("pssyspfpluginid", "");
						}
					}
					else {
						newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
					}

					pickupValue = m.getPSSysPFPluginName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("pssyspfpluginname", "");
					}
				}
				else {
					newValueMap.put("pssyspfpluginid", getModelUniqueTag("PSSYSPFPLUGIN", (String)objValue, resFolder));
				}
			}
		}

		// Back-end plugin (PSSYSSFPLUGINID), the last reference handled.
		if(!newValueMap.containsKey("pssyssfpluginid")) {
			objValue = m.getPSSysSFPluginId();
			if(!ObjectUtils.isEmpty(objValue)) {

				ModelNode lastExportModel = getLastExportModel("PSSYSSFPLUGIN",1);
				if(lastExportModel != null && lastExportModel.key.equals(objValue)) {
					if(lastExportModel.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSCODELIST_PSSYSSFPLUGIN_PSSYSSFPLUGINID")) {
							newValueMap.put("pssyssfpluginid", "<PSSYSSFPLUGIN>");
						}
						else{
							newValueMap.put("pssyssfpluginid", "");
						}
					}
					else {
						newValueMap.put("pssyssfpluginid", "<PSSYSSFPLUGIN>");
					}

					pickupValue = m.getPSSysSFPluginName();
					if((pickupValue != null && pickupValue.equals(lastExportModel.text))) {
						newValueMap.put("pssyssfpluginname", "");
					}
				}
				else {
					newValueMap.put("pssyssfpluginid", getModelUniqueTag("PSSYSSFPLUGIN", (String)objValue, resFolder));
				}
			}
		}

		// The base step receives newValueMap only after every reference has been decided.
		super.onFillModel(data, m, resFolder, newValueMap);
	}


	/**
	 * The no-argument fill adds nothing of its own for code lists and hands straight to the base
	 * implementation.
	 */
	@Override
	protected void onFillModel(PSCodeList m) throws Exception {
		Object objValue = null;


		super.onFillModel(m);
	}

	/**
	 * Module membership wins: any non-empty module id gives the module DER name, and only a list
	 * without a module falls back to the base answer. The export blocks above compare this result
	 * with their own DER names.
	 */
	@Override
	public String getModelResScopeDER(PSCodeList m) throws Exception {
		String pickupValue = null;

		pickupValue = m.getPSModuleId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSCODELIST_PSMODULE_PSMODULEID";
		}

		return super.getModelResScopeDER(m);
	}

	/**
	 * Example: code name "ABC" gives tag "ABC", while a null or "" code name defers to the base
	 * tag. getModel below sets the code name from a tag, so a tag produced here can be looked up
	 * again there.
	 */
	@Override
	public String getModelTag(PSCodeList m) {
		if(!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		return super.getModelTag(m);
	}

	/**
	 * Looks a list up by code name first. The any() values are copied before setCodeName, so a
	 * failed select can be undone: resetAll(true) is called and the copy is put back before the
	 * base lookup runs with the same tag. When any() is null, the copy is empty and m stays reset.
	 */
	@Override
	public boolean getModel(PSCodeList m, String modelTag) throws Exception {
		// A LinkedHashMap keeps the original key order when the values are put back.
		Map<String, Object> backup = new LinkedHashMap<>();
		if(m.any() != null) {
			backup.putAll(m.any());
		}
		m.setCodeName(modelTag);
		// A hit returns true at once, and the base lookup is skipped.
		if(select(m, true)) {
			return true;
		}
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, modelTag);
	}

	/**
	 * Mode 1 always counts as compilable for code lists; other modes use the base test.
	 */
	@Override
	protected boolean testCompileCurModel(PSCodeList m, Map<String, Object> modelDataMap, String curModelPath, String modelDataPath, int mode) throws Exception {
		if(mode == 1) {
			return true;
		}

		return super.testCompileCurModel(m, modelDataMap, curModelPath, modelDataPath, mode);
	}


    /**
     * Only the code-item relation is excluded. Every other DER name, including null, returns true.
     */
    protected boolean isExportRelatedModel(String derName) {
		if("DER1N_PSCODEITEM_PSCODELIST_PSCODELISTID".equals(derName)) {
			return false;
		}
        return true;
    }

	/**
	 * Adds nothing. Code items are exported from onExportCurModel, not through this hook.
	 */
	@Override
	protected void onExportRelatedModel(PSCodeList m, String folder, String resFolder) throws Exception {
        super.onExportRelatedModel(m, folder, resFolder);
	}


	@Override
	protected void onExportCurModel(PSCodeList m, Map<String, Object> data, String modelPath, boolean must) throws Exception {
        // 导出下级代码项集合（PSCODEITEMS）

        if((must || !isExportRelatedModel("DER1N_PSCODEITEM_PSCODELIST_PSCODELISTID"))){
            // This is reached even when must is false, because the isExportRelatedModel
            // shown here returns false for the code-item relation.
            IPSModelService psmodelService = (IPSModelService) PSModelLiteServiceFactory.getCurrent().getPSModelService("PSCODEITEM");
            // Stays null when the file is absent or the child query finds nothing. In that case
            // sorting and export are skipped entirely.
            List<Map<String, Object>> serviceData = null;
			if(!ObjectUtils.isEmpty(modelPath)) {
				// Example: modelPath "/m", id "42" and "/" as separator give
				// "/m/PSCODEITEM/PSCODELIST#42#ALL.txt".
				File curModelPathFile = new File(String.format("%1$s%2$s%3$s%2$sPSCODELIST#%4$s#ALL.txt", modelPath, File.separator, "PSCODEITEM", m.getId()));
				if(curModelPathFile.exists()) {
					serviceData = new ArrayList<>();
					// Each non-empty line is one code item parsed with fromString; blank lines are
					// skipped.
					List<String> fileList = PSModelImpExpUtils.readFile(curModelPathFile);
					for(String strData:fileList) {
						if(ObjectUtils.isEmpty(strData)) {
							continue;
						}
						Map<String, Object> serviceDataItem = fromString(strData);
						serviceData.add(serviceDataItem);
					}
				}
			}
			else {
				// Without a path, items are queried from the child service by pscodelistid and
				// kept only when their resource scope equals "PSCODELIST#<id>". Items of this list
				// that are scoped elsewhere are not exported here.
				IPSModelFilter psmodelFilter = psmodelService.createFilter();
				psmodelFilter.setFieldCond("pscodelistid", "EQ", m.getId());

				List<PSCodeItem> servicePSModels = psmodelService.select(psmodelFilter);
				if(!ObjectUtils.isEmpty(servicePSModels)) {
					serviceData = new ArrayList<>();
					String testResScope = String.format("PSCODELIST#%1$s", m.getId());
					for(PSCodeItem servicePSModel : servicePSModels) {
						String resScope = ((IPSModelLiteService) psmodelService).getModelResScope(servicePSModel);
						if(testResScope.equals(resScope)) {
							serviceData.add(servicePSModel.any());
						}
					}
				}
			}
            if(!ObjectUtils.isEmpty(serviceData)) {
                // The child's plural name, lowercased, is the key under which the exported items
                // go into data.
                String modelsName = psmodelService.getModelName(false);

                // Items sort by ordervalue ascending, then by pscodeitemname through
                // compareString. A missing ordervalue counts as 1000, and text that is not an
                // integer makes Integer.valueOf throw, which aborts the export. Example:
                // ordervalues 5, none, 5 with names "b", any, "a" sort as "a", "b", then the item
                // with no ordervalue.
                Collections.sort(serviceData, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        // 比较order
                        int nOrderValue1 = 1000;
                        int nOrderValue2 = 1000;
                        if (o1.get("ordervalue") != null) {
                            nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
                        }
                        if (o2.get("ordervalue") != null) {
                            nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
                        }
                        // Negative when o1's order value is smaller, so lower values come first.
                        int nRet = nOrderValue1 - nOrderValue2;
                        if (nRet != 0) {
                            return nRet;
                        }
                        // Names are compared only when order values tie; the third argument false
                        // is passed through to compareString.
                        String strName1 = (String) o1.get("pscodeitemname");
                        String strName2 = (String) o2.get("pscodeitemname");

                        return PSModelLiteServiceBase.compareString(strName1, strName2, false);
                    }
                });
                //文件夹不为空，当前对象数据写入文件夹
                if (!ObjectUtils.isEmpty(modelPath)) {
                    // With a path, each item is wrapped in a new PSCodeItem and exported into
                    // modelPath. The maps returned by exportModel, not the raw item data, are
                    // stored under the plural key.
                    List<Map<String, Object>> serviceSaveData = new ArrayList<>();

                    for (Map<String, Object> mapItem : serviceData) {
                        PSCodeItem serviceModelData = new PSCodeItem();
                        serviceModelData.putAll(mapItem);

                        serviceSaveData.add(((IPSModelLiteService) psmodelService).exportModel(serviceModelData, modelPath));
                    }
                    data.put(modelsName.toLowerCase(), serviceSaveData);
                }
                else {
                    // Without a path, each item is exported in memory and appended, in sorted
                    // order, to the list returned by getPSCodeItemsIf.
                    for (Map<String, Object> mapItem : serviceData) {
                        PSCodeItem serviceModel = new PSCodeItem();
                        serviceModel.putAll(mapItem);

                        ((IPSModelLiteService) psmodelService).exportModel(serviceModel);
                        m.getPSCodeItemsIf().add(serviceModel);
                    }
                }
            }
        }
		// The base export runs after the code items have been placed in data or on m.
		super.onExportCurModel(m, data, modelPath, must);
	}

	/**
	 * Removes a list's code items before the base empty step. Items come from the child service
	 * filtered by pscodelistid, and only those whose resource scope matches "PSCODELIST#<id>"
	 * under compareString are touched.
	 */
	@Override
	protected void onEmptyModel(PSCodeList m) throws Exception {
		IPSModelService psmodelService= (IPSModelService) PSModelLiteServiceFactory.getCurrent().getPSModelService("PSCODEITEM");

		IPSModelFilter filter = psmodelService.createFilter();
		filter.setFieldCond("pscodelistid", "EQ", m.getId());

		List<PSCodeItem> servicePSModels = psmodelService.select(filter);
		String testResScope = String.format("PSCODELIST#%1$s", m.getId());
		for(PSCodeItem servicePSModel : servicePSModels) {
			String resScope = ((IPSModelLiteService) psmodelService).getModelResScope(servicePSModel);
			if(compareString(testResScope, resScope, false) == 0) {
				((IPSModelLiteService) psmodelService).emptyModel(servicePSModel);
				// Runs after emptyModel for the same item, one item at a time. An exception from
				// either call stops the loop, and the base step is not reached.
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSCODEITEM", servicePSModel.getId());
			}

		}
		super.onEmptyModel(m);
	}


    /**
     * Reports the model as contained if the code-item service knows it at this path level. Only
     * otherwise is the base check asked.
     */
    @Override
	protected boolean onContainsRelatedModel(String modelName, int pathLevel) throws Exception {
        IPSModelLiteService psmodelService= (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent().getPSModelService("PSCODEITEM");
		if(psmodelService.containsModel(modelName, pathLevel)) {
			return true;
		}
		return super.onContainsRelatedModel(modelName, pathLevel);
	}


	/**
	 * A code item carrying only this list's id is the filter passed to the child lookup by
	 * modelName and modelTag. If the child service returns null, the base class answers.
	 */
	@Override
	protected IPSModel onGetRelatedModel(PSCodeList m, String modelName, String modelTag) throws Exception {

		PSCodeItem filterModel = new PSCodeItem();
		filterModel.setPSCodeListId(m.getId());

        IPSModelLiteService psmodelService= (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent().getPSModelService("PSCODEITEM");
		IPSModel nativeModel = psmodelService.getModel(filterModel, modelName, modelTag);
		if(nativeModel != null) {
			return nativeModel;
		}
		return super.onGetRelatedModel(m, modelName, modelTag);
	}


	/**
	 * Compiles the list's code items from one of two sources. Inline data under the child's
	 * lowercased plural name is used when it is a List. Otherwise each subdirectory of
	 * "<modelDataPath>/<plural name>" is compiled as one item, and plain files there are skipped.
	 * A key that exists but does not hold a List falls through to the directory scan.
	 */
	@Override
	protected void onCompileRelatedModel(PSCodeList m, Map<String, Object> data, String curModelPath, String modelDataPath, int mode) throws Exception {
        IPSModelService psmodelService= (IPSModelService) PSModelLiteServiceFactory.getCurrent().getPSModelService("PSCODEITEM");

        List lst = null;
        String modelsName = psmodelService.getModelName(false);

        if(data != null) {
            Object objValue = data.get(modelsName.toLowerCase());
            if(objValue instanceof List) {
                lst = (List) objValue;
            }
        }

        if(lst != null){
            for(int i = 0; i < lst.size(); i++) {
                Object objData = lst.get(i);
                // fromObject builds the item from the raw entry. The same entry is also cast and
                // passed as the data map, so every entry must be a Map or the cast fails.
                PSCodeItem compileModel = fromObject(objData, PSCodeItem.class);
                // Each item is tied to this list through getPSCodeListId and getPSCodeListName
                // before compiling, overwriting whatever the inline data held for those two
                // fields.
                compileModel.setPSCodeListId(m.getPSCodeListId());
                compileModel.setPSCodeListName(m.getPSCodeListName());
                ((IPSModelLiteService) psmodelService).compileModel(compileModel, (Map<String, Object>) objData, curModelPath, null, mode);
            }
        }
        else{
            // Example: modelDataPath "/d" and "/" as separator give "/d/<plural name>". A missing
            // folder means no items are compiled.
            String path = String.format("%1$s%2$s%3$s", modelDataPath, File.separator, modelsName);
            File f = new File(path);
            if(f.exists()){
                File[] files = f.listFiles();
                for(File dir:files){
                    if(!dir.isDirectory()){
                        continue;
                    }
                    // A fresh item holding only the parent id and name is compiled with a null
                    // data map and the directory's canonical path.
                    PSCodeItem compileModel = new PSCodeItem();
                    compileModel.setPSCodeListId(m.getPSCodeListId());
                    compileModel.setPSCodeListName(m.getPSCodeListName());
                    ((IPSModelLiteService) psmodelService).compileModel(compileModel, null, curModelPath, dir.getCanonicalPath(), mode);
                }
            }
        }

		// The base step runs after all code items have been compiled.
		super.onCompileRelatedModel(m, data, curModelPath, modelDataPath, mode);
	}


    /**
     * Module-scoped lists get scope "PSMODULE#<id>", for example "PSMODULE#M1"; others use the
     * base scope. Code items are in turn matched against "PSCODELIST#<id>" in onExportCurModel and
     * onEmptyModel.
     */
    @Override
    public String getModelResScope(PSCodeList m) throws Exception {
        String pickupValue = null;
        pickupValue = m.getPSModuleId();
        if (!ObjectUtils.isEmpty(pickupValue)) {
            return String.format("PSMODULE#%1$s", pickupValue);
        }
        return super.getModelResScope(m);
    }

    /**
     * Returns true for any code list without inspecting m.
     */
    @Override
    public boolean testModelRef(PSCodeList m) throws Exception {
        return true;
    }

}
