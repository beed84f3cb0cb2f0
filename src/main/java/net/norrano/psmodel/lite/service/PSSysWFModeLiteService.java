/*
 * Provides the lite model service for PSSysWFMode records: it builds empty domain and filter
 * objects, names the model, and controls how a record's PSMODULE reference is read in and written
 * out. On import in data mode, onFillModelKey replaces the module id with a computed key, or, in
 * simple import/export mode, only fills the module name from session storage. On export,
 * onFillModel blanks the record's own id and writes the module id as a placeholder, an empty value
 * or a unique tag, chosen by the last exported PSMODULE node. Lookup by tag matches the mode name
 * and restores the record before falling back to the base class.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysWFMode;
import net.norrano.psmodel.core.filter.PSSysWFModeFilter;
import net.norrano.psmodel.core.service.IPSSysWFModeService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSSysWFModeLiteService extends PSModelLiteServiceBase<PSSysWFMode, PSSysWFModeFilter> implements IPSSysWFModeService {

	private static final Log log = LogFactory.getLog(PSSysWFModeLiteService.class);

	@Override
	public PSSysWFMode createDomain() {
		return new PSSysWFMode();
	}

	@Override
	public PSSysWFModeFilter createFilter() {
		return new PSSysWFModeFilter();
	}

	@Override
	public java.lang.String getModelName(boolean single) {
		if (single)
			return "PSSYSWFMODE";
		else
			return "PSSYSWFMODES";
	}

	@Override
	protected void onFillModelKey(PSSysWFMode m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		Object objValue = null;
		// Outside data mode, or with a null or empty module id, the record goes straight to the
		// base class.
		if (dataMode) {
			objValue = m.getPSModuleId();
			if (StringUtils.hasLength((String) objValue)) {
				if (!isSimpleImportExportMode()) {
					// A failure computing the key is logged and rethrown with the property name
					// and original value attached.
					try {
						m.setPSModuleId(getModelKey("PSMODULE", ((String) objValue) , folder, "PSMODULEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", ((String) objValue), ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", ((String) objValue), ex.getMessage()), ex);
					}
					// The name comes from the last compiled PSMODULE node only when its key equals
					// the new id.
					ModelNode modelNode = this.getLastCompileModel("PSMODULE");
					if (modelNode != null && m.getPSModuleId().equals(modelNode.key)) {
						m.setPSModuleName(modelNode.text);
					}
				} else {
					
					// Simple mode leaves the id untouched and reads just the name from the stored
					// PSMODULE record.
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", (String) objValue, false);
						m.setPSModuleName((String) major.get("psmodulename"));
					} catch (Exception ex) {

						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", ((String) objValue), ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", ((String) objValue), ex.getMessage()), ex);
					}
				}
			}
		}
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

	@Override
	protected void onFillModel(Map<String, Object> data, PSSysWFMode m, String resFolder, Map<String, String> newValueMap) throws Exception {
		newValueMap.put("pssyswfmodeid", "");
		Object objValue = null;
		// An existing psmoduleid entry is kept and this block is skipped.
		if (!newValueMap.containsKey("psmoduleid")) {
			objValue = m.getPSModuleId();
			if (!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSMODULE", 1);
				// A module id equal to the last exported PSMODULE node's key is written as the
				// placeholder or blanked rather than as a tag.
				if ((modelNode != null) && (modelNode.key.equals(objValue))) {
					// At pos 1 the id is blanked only when the DER is empty or is this class's
					// DER1N name; with a non-empty module id getModelResScopeDER returns that
					// name, so the result here is an empty value.
					if (modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSWFMODE_PSMODULE_PSMODULEID")) {
							newValueMap.put("psmoduleid", "<PSMODULE>");
						} else {
							newValueMap.put("psmoduleid", "");
						}
					} else {
						newValueMap.put("psmoduleid", "<PSMODULE>");
					}
					String text = m.getPSModuleName();
					// The name is blanked only on an exact match with the node text.
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("psmodulename", "");
					}
				} else {
					// Modules other than the last exported one are written as a unique tag looked
					// up against resFolder.
					newValueMap.put("psmoduleid", this.getModelUniqueTag("PSMODULE", (String) objValue, resFolder));
				}
			}
		}
		super.onFillModel(data, m, resFolder, newValueMap);
	}

	@Override
	protected void onFillModel(PSSysWFMode m) throws Exception {
		Object objValue = null;
		super.onFillModel(m);
	}

	@Override
	public String getModelResScopeDER(PSSysWFMode m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSModuleId();
		// A non-empty module id selects the fixed DER1N name; otherwise the base class decides.
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSSYSWFMODE_PSMODULE_PSMODULEID";
		}
		return super.getModelResScopeDER(m);
	}

	@Override
	public String getModelTag(PSSysWFMode m) {
		// The mode name is the tag when non-empty; null and empty both fall through to the base
		// class.
		if (!ObjectUtils.isEmpty(m.getPSSysWFModeName())) {
			return m.getPSSysWFModeName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSSysWFMode m, String tag) throws Exception {
		// Current values are saved so a failed name lookup can be undone.
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		// The tag is tried as the mode name first, matching the choice in getModelTag.
		m.setPSSysWFModeName(tag);
		if (select(m, true)) {
			return true;
		}
		// After a miss the record is reset and refilled from the backup, so the base lookup does
		// not see the name set above.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}

	@Override
	protected boolean testCompileCurModel(PSSysWFMode m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		// Mode 1 passes without consulting the base class.
		if (mode == 1) {
			return true;
		}
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}

	@Override
	public String getModelResScope(PSSysWFMode m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSModuleId();
		// Example: module id M1 gives the scope PSMODULE#M1.
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSMODULE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}


	@Override
	public boolean testModelRef(PSSysWFMode m) throws Exception {
		return true;
	}

}
