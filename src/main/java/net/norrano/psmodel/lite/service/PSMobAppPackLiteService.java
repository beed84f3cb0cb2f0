/*
 * Lite model service for mobile app packs, each of which can point to a system app through its app
 * id. On import in data mode, the app id is resolved to a key and the app name is filled in. On
 * export, the app reference is written as a placeholder, a blank or the app's unique tag,
 * depending on whether the app is the last one exported. Lookups try an exact name match before
 * the base class.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSMobAppPack;
import net.norrano.psmodel.core.filter.PSMobAppPackFilter;
import net.norrano.psmodel.core.service.IPSMobAppPackService;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSMobAppPackLiteService extends PSModelLiteServiceBase<PSMobAppPack,PSMobAppPackFilter> implements IPSMobAppPackService{
	private static final Log log = LogFactory.getLog(PSMobAppPackLiteService.class);

	public PSMobAppPackLiteService() {
	}

	@Override
	public PSMobAppPack createDomain() {
		return new PSMobAppPack();
	}
	@Override
	public PSMobAppPackFilter createFilter() {
      	return new PSMobAppPackFilter();
    }
	@Override
    public String getModelName(boolean single) {
		if(single) {
			return "PSMOBAPPPACK";
		}
		else{
      		return "PSMOBAPPPACKS";
      	}
	}

	@Override
	protected boolean isEnableImpExpModelMode(){
		return super.isEnableImpExpModelMode();
	}
	@Override
	protected void onFillModelKey(PSMobAppPack m, Map<String, Object> data, String folder, String resFolder,
                                  boolean dataMode) throws Exception {
		// The app reference is resolved only in data mode. Outside simple mode, getModelKey maps
		// the stored value to a PSSYSAPP key in folder, and the name is copied from the last
		// compiled app only when its key matches. In simple mode, the name is read from model
		// storage by id instead.
		if(dataMode){
		String pssysappid = m.getPSSysAppId();
		if (StringUtils.hasLength(pssysappid)) {
			if (!this.isSimpleImportExportMode()) {
				try {
					m.setPSSysAppId(this.getModelKey("PSSYSAPP", pssysappid, folder, "PSSYSAPPID"));
				}
				catch (Exception ex) {
					// A failure is logged and rethrown with the property code, its label and the
					// value in the message, and the cause is kept.
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSAPPID", "系统应用", pssysappid, ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSAPPID", "系统应用", pssysappid, ex.getMessage()), ex);
				}
				ModelNode modelNode = getLastCompileModel("PSSYSAPP");
				if(modelNode != null){
					if(m.getPSSysAppId().equals(modelNode.key)){
						m.setPSSysAppName(modelNode.text);
					}
				}
				
			}
			else{
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSAPP", pssysappid, false);
					m.setPSSysAppName((String)major.get("pssysappname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSAPPID", "系统应用", pssysappid, ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSAPPID", "系统应用", pssysappid, ex.getMessage()), ex);
				}
			}
		}
		}
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

	@Override
	protected void onFillModel(Map<String,Object> data, PSMobAppPack m, String resFolder, Map<String, String> newValueMap) throws Exception {
		newValueMap.put("psmobapppackid", "");
		// An entry already present for pssysappid is left untouched.
		if (!newValueMap.containsKey("pssysappid")) {
			Object objValue = m.getPSSysAppId();
			if (! ObjectUtils.isEmpty(objValue)){
				// If the most recently exported app is this pack's app, the reference is written
				// relative to it. At pos 1 it becomes blank, or the <PSSYSAPP> placeholder when
				// the scope relation is set and differs. At any other pos it is always the
				// placeholder. A matching app name is blanked as well.
				ModelNode modelNode = getLastExportModel("PSSYSAPP",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1){
						// getModelResScopeDER returns the pack-to-app relation whenever the app id
						// is set, which holds here, so this branch yields the blank value.
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSMOBAPPPACK_PSSYSAPP_PSSYSAPPID")) {
							newValueMap.put("pssysappid", "<PSSYSAPP>");
						}
						else{
							newValueMap.put("pssysappid", "");
						}
					}
					else{
						newValueMap.put("pssysappid", "<PSSYSAPP>");
					}
					String text = m.getPSSysAppName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("pssysappname", "");
					}
				}
				else {
					// An app other than the last exported one is referenced by its unique tag
					// under resFolder.
					newValueMap.put("pssysappid", getModelUniqueTag("PSSYSAPP", (String)objValue, resFolder));
				}
			}
		}
		super.onFillModel(data, m, resFolder, newValueMap);
	}

	@Override
	protected void onFillModel(PSMobAppPack m) throws Exception {
		Object objValue = null;
		super.onFillModel(m);
	}
	@Override
	public String getModelResScopeDER(PSMobAppPack m) throws Exception {
		String pickupValue = null;
		// The pack-to-app relation is the scope whenever an app id is set. getModelResScope builds
		// its scope string on the same condition.
		pickupValue = m.getPSSysAppId();
		if(!ObjectUtils.isEmpty(pickupValue)){
			return "DER1N_PSMOBAPPPACK_PSSYSAPP_PSSYSAPPID";
		}
		return super.getModelResScopeDER(m);
	}

	@Override
	public String getModelTag(PSMobAppPack m) {
		// The tag is the pack name, falling back to the code name, then to the base class.
		if(!ObjectUtils.isEmpty(m.getPSMobAppPackName())) {
			return m.getPSMobAppPackName();
		}
		if(!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSMobAppPack m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		if(m.any() != null){
			backup.putAll(m.any());
		}
		// 先尝试按名称精确匹配
		m.setPSMobAppPackName(tag);
		if(this.select(m, true)) {
			return true;
		}
		// On a miss, the model is reset and the caller's earlier attributes are restored from the
		// backup, so the base lookup does not see the trial name.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}

	@Override
	protected boolean testCompileCurModel(PSMobAppPack m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception{
		if (mode == 1){
			return true;
		}
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}

	protected boolean isExportRelatedModel(String derName){
		// Only the PSMOBAPPPACKTD relation is gated, at an export level of 60 or more. Every other
		// relation returns true.
		if("DER1N_PSMOBAPPPACKTD_PSMOBAPPPACK_PSMOBAPPPACKID".equals(derName)){
			return getExportCurModelLevel()>=60;
		}
		return true;
	}
	@Override
	protected void onExportRelatedModel(PSMobAppPack m,String folder,String resFolder) throws Exception {
		super.onExportRelatedModel(m, folder, resFolder);
	}
	@Override
	protected void onExportCurModel(PSMobAppPack m, Map<String, Object> data, String resFolder,boolean must) throws Exception {
		super.onExportCurModel(m, data, resFolder,must);
	}
	@Override
	protected void onEmptyModel(PSMobAppPack m) throws Exception {
		super.onEmptyModel(m);
	}
	@Override
	protected boolean onContainsRelatedModel(String modelType,int pathLevel) throws Exception {
		return super.onContainsRelatedModel(modelType, pathLevel);
	}
	@Override
	protected IPSModel onGetRelatedModel(PSMobAppPack m,String modelType,String modelTag) throws Exception {
		return super.onGetRelatedModel(m, modelType, modelTag);
	}
	@Override
	protected void onCompileRelatedModel(PSMobAppPack m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		super.onCompileRelatedModel(m, data, folder, resFolder, mode);
	}
	@Override
	public String getModelResScope(PSMobAppPack m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSSysAppId();
		if(!ObjectUtils.isEmpty(pickupValue)){
			// For example, app id A1 gives the scope PSSYSAPP#A1.
			return String.format("PSSYSAPP#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
	@Override
	public boolean testModelRef(PSMobAppPack m) throws Exception {
		return true;
	}

}
