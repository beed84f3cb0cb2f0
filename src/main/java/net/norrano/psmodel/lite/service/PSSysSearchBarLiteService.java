/*
 * Import, export, compile and cleanup logic for search-bar models and their two child types, items
 * and logics. On import, onFillModelKey turns eight reference ids into resolved keys and fills the
 * matching display names. On export, onFillModel writes either placeholders or unique tags for the
 * same references, and onExportCurModel collects and sorts the children, from a resource file or
 * from storage, before exporting them. onCompileRelatedModel compiles the children from inline
 * data or from per-child folders. onEmptyModel deletes the children that belong to this bar's
 * scope. getModelResScope and getModelResScopeDER share one precedence: the entity id first, then
 * the module id.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysSearchBar;
import net.norrano.psmodel.core.domain.PSSysSearchBarItem;
import net.norrano.psmodel.core.domain.PSSysSearchBarLogic;
import net.norrano.psmodel.core.filter.PSSysSearchBarFilter;
import net.norrano.psmodel.core.service.IPSSysSearchBarService;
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
 * Binds the generic lite base service to the search-bar domain and filter types. Each on-prefixed
 * hook below either returns early with a child result or ends by calling the matching super hook,
 * so the base behaviour runs after the search-bar steps.
 */
public class PSSysSearchBarLiteService extends PSModelLiteServiceBase<PSSysSearchBar,PSSysSearchBarFilter> implements IPSSysSearchBarService{

	/**
	 * Used only in onFillModelKey, to log a reference-resolution failure just before the same
	 * message is rethrown.
	 */
	private static final Log log = LogFactory.getLog(PSSysSearchBarLiteService.class);

	public PSSysSearchBarLiteService() {
	}

	@Override
	public PSSysSearchBar createDomain() {
        return new PSSysSearchBar();
    }

    @Override
    public PSSysSearchBarFilter createFilter() {
		return new PSSysSearchBarFilter();
    }

    /**
     * The child services' answer to getModelName(false), lowercased, is the key under which
     * onExportCurModel stores child lists and onCompileRelatedModel looks them up; this method
     * gives the same two forms for the bar itself.
     */
    @Override
	public String getModelName(boolean single){
        if(single){
            return "PSSYSSEARCHBAR";
        }
        return "PSSYSSEARCHBARS";
    }

	/**
	 * isExportRelatedModel below returns false for both child relations, so the first check
	 * already returns true. The super call is reached only if isExportRelatedModel is overridden
	 * to accept both relation names.
	 */
	@Override
	protected boolean isEnableImpExpModelMode() {
		if(!isExportRelatedModel("DER1N_PSSYSSEARCHBARITEM_PSSYSSEARCHBAR_PSSYSSEARCHBARID")) {
			return true;
		}
		
		if(!isExportRelatedModel("DER1N_PSSYSSEARCHBARLOGIC_PSSYSSEARCHBAR_PSSYSSEARCHBARID")) {
			return true;
		}

		return super.isEnableImpExpModelMode();
	}

	/**
	 * Runs only in data mode and covers eight references in a fixed order. For each non-empty id,
	 * full mode replaces the id with the value from getModelKey and copies the name from the last
	 * compiled node of that type when the keys match. Simple mode keeps the id and reads the name
	 * column straight from the stored record. Any failure aborts the whole fill.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	protected void onFillModelKey(PSSysSearchBar m, Map<String,Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		if (dataMode) {
			String psctrllogicgroupid = m.getPSCtrlLogicGroupId();
			if(StringUtils.hasLength(psctrllogicgroupid)) {
				if(!isSimpleImportExportMode()) {
					try {
						// The id on m is replaced before getLastCompileModel is consulted, so the
						// key comparison below uses the resolved value and not the raw value read
						// from data.
						m.setPSCtrlLogicGroupId((String)getModelKey("PSCTRLLOGICGROUP", psctrllogicgroupid, folder, "PSCTRLLOGICGROUPID"));
					}
					catch (Exception ex) {
						// The message carries the attribute code, its label and the offending
						// value. It is logged and then thrown as a new Exception that keeps ex as
						// its cause.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLLOGICGROUPID", "界面逻辑组", psctrllogicgroupid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLLOGICGROUPID", "界面逻辑组", psctrllogicgroupid, ex.getMessage()), ex);
					}

					// The name is copied only when the most recently compiled logic-group node has
					// exactly the resolved key; otherwise the name from the imported data stays as
					// it was.
					ModelNode modelNode = getLastCompileModel("PSCTRLLOGICGROUP");
					if( (modelNode != null) && m.getPSCtrlLogicGroupId().equals(modelNode.key)) {
						m.setPSCtrlLogicGroupName(modelNode.text);
					}
				} else {
					try {
						// Simple mode skips key resolution. The id is left untouched, and the
						// stored record's lowercase name column becomes the display name.
						Map<String, Object> major = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage().get("PSCTRLLOGICGROUP", psctrllogicgroupid, false);
						m.setPSCtrlLogicGroupName((String)major.get("psctrllogicgroupname"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLLOGICGROUPID", "界面逻辑组", psctrllogicgroupid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLLOGICGROUPID", "界面逻辑组", psctrllogicgroupid, ex.getMessage()), ex);
					}
				}
			}
			// The control-message reference follows the same two-mode pattern, with PSCTRLMSGID as
			// the attribute code and psctrlmsgname as the stored name column.
			String psctrlmsgid = m.getPSCtrlMsgId();
			if(StringUtils.hasLength(psctrlmsgid)) {
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSCtrlMsgId((String)getModelKey("PSCTRLMSG", psctrlmsgid, folder, "PSCTRLMSGID"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLMSGID", "部件消息", psctrlmsgid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLMSGID", "部件消息", psctrlmsgid, ex.getMessage()), ex);
					}

					ModelNode modelNode = getLastCompileModel("PSCTRLMSG");
					if( (modelNode != null) && m.getPSCtrlMsgId().equals(modelNode.key)) {
						m.setPSCtrlMsgName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage().get("PSCTRLMSG", psctrlmsgid, false);
						m.setPSCtrlMsgName((String)major.get("psctrlmsgname"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLMSGID", "部件消息", psctrlmsgid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLMSGID", "部件消息", psctrlmsgid, ex.getMessage()), ex);
					}
				}
			}
			// The entity reference resolves against the PSDATAENTITY type but is stored in PSDEId,
			// so the type name, the attribute code PSDEID and the name column psdataentityname
			// differ from the field name.
			String psdeid = m.getPSDEId();
			if(StringUtils.hasLength(psdeid)) {
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSDEId((String)getModelKey("PSDATAENTITY", psdeid, folder, "PSDEID"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
					}

					ModelNode modelNode = getLastCompileModel("PSDATAENTITY");
					if( (modelNode != null) && m.getPSDEId().equals(modelNode.key)) {
						m.setPSDEName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", psdeid, false);
						m.setPSDEName((String)major.get("psdataentityname"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
					}
				}
			}
			// The language resource behind the group-more text resolves as type PSLANGUAGERES
			// under attribute GROUPMORETEXTPSLANRESID; its name comes from pslanguageresname.
			String groupmoretextpslanresid = m.getGroupMoreTextPSLanResId();
			if(StringUtils.hasLength(groupmoretextpslanresid)) {
				if(!isSimpleImportExportMode()) {
					try {
						m.setGroupMoreTextPSLanResId((String)getModelKey("PSLANGUAGERES", groupmoretextpslanresid, folder, "GROUPMORETEXTPSLANRESID"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPMORETEXTPSLANRESID", "更多分组语言资源", groupmoretextpslanresid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPMORETEXTPSLANRESID", "更多分组语言资源", groupmoretextpslanresid, ex.getMessage()), ex);
					}

					ModelNode modelNode = getLastCompileModel("PSLANGUAGERES");
					if( (modelNode != null) && m.getGroupMoreTextPSLanResId().equals(modelNode.key)) {
						m.setGroupMoreTextPSLanResName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage().get("PSLANGUAGERES", groupmoretextpslanresid, false);
						m.setGroupMoreTextPSLanResName((String)major.get("pslanguageresname"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPMORETEXTPSLANRESID", "更多分组语言资源", groupmoretextpslanresid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPMORETEXTPSLANRESID", "更多分组语言资源", groupmoretextpslanresid, ex.getMessage()), ex);
					}
				}
			}
			// The module reference uses the same pattern, with the name taken from psmodulename in
			// simple mode.
			String psmoduleid = m.getPSModuleId();
			if(StringUtils.hasLength(psmoduleid)) {
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSModuleId((String)getModelKey("PSMODULE", psmoduleid, folder, "PSMODULEID"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
					}

					ModelNode modelNode = getLastCompileModel("PSMODULE");
					if( (modelNode != null) && m.getPSModuleId().equals(modelNode.key)) {
						m.setPSModuleName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", psmoduleid, false);
						m.setPSModuleName((String)major.get("psmodulename"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
					}
				}
			}
			// The counter reference resolves against PSSYSCOUNTER, and its name column is
			// pssyscountername.
			String pssyscounterid = m.getPSSysCounterId();
			if(StringUtils.hasLength(pssyscounterid)) {
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysCounterId((String)getModelKey("PSSYSCOUNTER", pssyscounterid, folder, "PSSYSCOUNTERID"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID", "系统计数器", pssyscounterid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID", "系统计数器", pssyscounterid, ex.getMessage()), ex);
					}

					ModelNode modelNode = getLastCompileModel("PSSYSCOUNTER");
					if( (modelNode != null) && m.getPSSysCounterId().equals(modelNode.key)) {
						m.setPSSysCounterName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCOUNTER", pssyscounterid, false);
						m.setPSSysCounterName((String)major.get("pssyscountername"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID", "系统计数器", pssyscounterid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID", "系统计数器", pssyscounterid, ex.getMessage()), ex);
					}
				}
			}
			// The style-sheet reference resolves against PSSYSCSS, and its name column is
			// pssyscssname.
			String pssyscssid = m.getPSSysCssId();
			if(StringUtils.hasLength(pssyscssid)) {
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysCssId((String)getModelKey("PSSYSCSS", pssyscssid, folder, "PSSYSCSSID"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "默认样式表", pssyscssid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "默认样式表", pssyscssid, ex.getMessage()), ex);
					}

					ModelNode modelNode = getLastCompileModel("PSSYSCSS");
					if( (modelNode != null) && m.getPSSysCssId().equals(modelNode.key)) {
						m.setPSSysCssName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCSS", pssyscssid, false);
						m.setPSSysCssName((String)major.get("pssyscssname"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "默认样式表", pssyscssid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "默认样式表", pssyscssid, ex.getMessage()), ex);
					}
				}
			}
			// The front-end plugin reference is the last of the eight, resolved against
			// PSSYSPFPLUGIN.
			String pssyspfpluginid = m.getPSSysPFPluginId();
			if(StringUtils.hasLength(pssyspfpluginid)) {
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysPFPluginId((String)getModelKey("PSSYSPFPLUGIN", pssyspfpluginid, folder, "PSSYSPFPLUGINID"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()), ex);
					}

					ModelNode modelNode = getLastCompileModel("PSSYSPFPLUGIN");
					if( (modelNode != null) && m.getPSSysPFPluginId().equals(modelNode.key)) {
						m.setPSSysPFPluginName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPFPLUGIN", pssyspfpluginid, false);
						m.setPSSysPFPluginName((String)major.get("pssyspfpluginname"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()), ex);
					}
				}
			}
		}
		// The base fill runs in every mode, after all eight references have been resolved.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

	/**
	 * Builds newValueMap, the export overrides. For each reference the result is one of three
	 * outcomes: an empty value, a "<TYPE>" placeholder when the reference is the last exported
	 * level-1 node of that type, or a unique tag from getModelUniqueTag otherwise. A display name
	 * equal to that node's text is also blanked.
	 */
	@SuppressWarnings({"unad", "rawtypes", "unchecked"})
	@Override
	protected void onFillModel(Map<String,Object> data, PSSysSearchBar m,String resFolder,Map<String,String> newValueMap) throws Exception {

		// The bar's own id is always overridden with an empty value, before any reference is
		// examined.
		newValueMap.put("pssyssearchbarid","");			
		// An entry a caller has already placed in newValueMap is kept; this hook only fills keys
		// that are still absent.
		if(! newValueMap.containsKey("psctrllogicgroupid")){
			Object objValue = m.getPSCtrlLogicGroupId();
			if(! ObjectUtils.isEmpty(objValue)){

			    // For a matching node at pos 1, the id is blanked only when no scope DER applies
			    // or the scope DER is this very relation; any other DER yields the placeholder.
			    // Example: with PSDEId set, the scope DER is the entity relation, so this
			    // logic-group id exports as "<PSCTRLLOGICGROUP>".
			    ModelNode modelNode = this.getLastExportModel("PSCTRLLOGICGROUP", 1);
                if( (modelNode != null) && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(! ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSSEARCHBAR_PSCTRLLOGICGROUP_PSCTRLLOGICGROUPID")) {
                            newValueMap.put("psctrllogicgroupid", "<PSCTRLLOGICGROUP>");
                        } else {
                            newValueMap.put("psctrllogicgroupid", "");
                        }
                    } else {
                        newValueMap.put("psctrllogicgroupid", "<PSCTRLLOGICGROUP>");
                    }
                    // The name is blanked only when it equals the referenced node's text; a
                    // differing name is left out of newValueMap.
                    String text = m.getPSCtrlLogicGroupName();
                    if(text != null && text.equals(modelNode.text)) {
                    	newValueMap.put("psctrllogicgroupname", "");
                    }
				}
				else {
					// A reference that is not the last exported logic group is written as that
					// model's unique tag, computed against resFolder.
					newValueMap.put("psctrllogicgroupid", getModelUniqueTag("PSCTRLLOGICGROUP", (String)objValue, resFolder));
				}
			}
		}		
			
		// The control-message reference goes through the same three-way choice. Its own relation
		// never matches the scope DER, which names only the entity or module relation, so a pos-1
		// match is blanked only when no scope DER exists.
		if(! newValueMap.containsKey("psctrlmsgid")){
			Object objValue = m.getPSCtrlMsgId();
			if(! ObjectUtils.isEmpty(objValue)){

			    ModelNode modelNode = this.getLastExportModel("PSCTRLMSG", 1);
                if( (modelNode != null) && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(! ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSSEARCHBAR_PSCTRLMSG_PSCTRLMSGID")) {
                            newValueMap.put("psctrlmsgid", "<PSCTRLMSG>");
                        } else {
                            newValueMap.put("psctrlmsgid", "");
                        }
                    } else {
                        newValueMap.put("psctrlmsgid", "<PSCTRLMSG>");
                    }
                    String text = m.getPSCtrlMsgName();
                    if(text != null && text.equals(modelNode.text)) {
                    	newValueMap.put("psctrlmsgname", "");
                    }
				}
				else {
					newValueMap.put("psctrlmsgid", getModelUniqueTag("PSCTRLMSG", (String)objValue, resFolder));
				}
			}
		}		
			
		// Example: with PSDEId set, getModelResScopeDER returns exactly this entity relation, so a
		// matching pos-1 node exports psdeid as an empty value.
		if(! newValueMap.containsKey("psdeid")){
			Object objValue = m.getPSDEId();
			if(! ObjectUtils.isEmpty(objValue)){

			    ModelNode modelNode = this.getLastExportModel("PSDATAENTITY", 1);
                if( (modelNode != null) && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(! ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSSEARCHBAR_PSDATAENTITY_PSDEID")) {
                            newValueMap.put("psdeid", "<PSDATAENTITY>");
                        } else {
                            newValueMap.put("psdeid", "");
                        }
                    } else {
                        newValueMap.put("psdeid", "<PSDATAENTITY>");
                    }
                    String text = m.getPSDEName();
                    if(text != null && text.equals(modelNode.text)) {
                    	newValueMap.put("psdename", "");
                    }
				}
				else {
					newValueMap.put("psdeid", getModelUniqueTag("PSDATAENTITY", (String)objValue, resFolder));
				}
			}
		}		
			
		// The language resource is keyed by groupmoretextpslanresid, and its blanked name key is
		// groupmoretextpslanresname.
		if(! newValueMap.containsKey("groupmoretextpslanresid")){
			Object objValue = m.getGroupMoreTextPSLanResId();
			if(! ObjectUtils.isEmpty(objValue)){

			    ModelNode modelNode = this.getLastExportModel("PSLANGUAGERES", 1);
                if( (modelNode != null) && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(! ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSSEARCHBAR_PSLANGUAGERES_GROUPMORETEXTPSLANRESID")) {
                            newValueMap.put("groupmoretextpslanresid", "<PSLANGUAGERES>");
                        } else {
                            newValueMap.put("groupmoretextpslanresid", "");
                        }
                    } else {
                        newValueMap.put("groupmoretextpslanresid", "<PSLANGUAGERES>");
                    }
                    String text = m.getGroupMoreTextPSLanResName();
                    if(text != null && text.equals(modelNode.text)) {
                    	newValueMap.put("groupmoretextpslanresname", "");
                    }
				}
				else {
					newValueMap.put("groupmoretextpslanresid", getModelUniqueTag("PSLANGUAGERES", (String)objValue, resFolder));
				}
			}
		}		
			
		// Example: with only PSModuleId set, the scope DER is this module relation and a pos-1
		// match exports empty. If PSDEId is also set, the entity DER wins and the result is
		// "<PSMODULE>".
		if(! newValueMap.containsKey("psmoduleid")){
			Object objValue = m.getPSModuleId();
			if(! ObjectUtils.isEmpty(objValue)){

			    ModelNode modelNode = this.getLastExportModel("PSMODULE", 1);
                if( (modelNode != null) && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(! ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSSEARCHBAR_PSMODULE_PSMODULEID")) {
                            newValueMap.put("psmoduleid", "<PSMODULE>");
                        } else {
                            newValueMap.put("psmoduleid", "");
                        }
                    } else {
                        newValueMap.put("psmoduleid", "<PSMODULE>");
                    }
                    String text = m.getPSModuleName();
                    if(text != null && text.equals(modelNode.text)) {
                    	newValueMap.put("psmodulename", "");
                    }
				}
				else {
					newValueMap.put("psmoduleid", getModelUniqueTag("PSMODULE", (String)objValue, resFolder));
				}
			}
		}		
			
		// The counter reference follows the same export rules, with pssyscountername as the name
		// key.
		if(! newValueMap.containsKey("pssyscounterid")){
			Object objValue = m.getPSSysCounterId();
			if(! ObjectUtils.isEmpty(objValue)){

			    ModelNode modelNode = this.getLastExportModel("PSSYSCOUNTER", 1);
                if( (modelNode != null) && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(! ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSSEARCHBAR_PSSYSCOUNTER_PSSYSCOUNTERID")) {
                            newValueMap.put("pssyscounterid", "<PSSYSCOUNTER>");
                        } else {
                            newValueMap.put("pssyscounterid", "");
                        }
                    } else {
                        newValueMap.put("pssyscounterid", "<PSSYSCOUNTER>");
                    }
                    String text = m.getPSSysCounterName();
                    if(text != null && text.equals(modelNode.text)) {
                    	newValueMap.put("pssyscountername", "");
                    }
				}
				else {
					newValueMap.put("pssyscounterid", getModelUniqueTag("PSSYSCOUNTER", (String)objValue, resFolder));
				}
			}
		}		
			
		// The style-sheet reference follows the same export rules, with pssyscssname as the name
		// key.
		if(! newValueMap.containsKey("pssyscssid")){
			Object objValue = m.getPSSysCssId();
			if(! ObjectUtils.isEmpty(objValue)){

			    ModelNode modelNode = this.getLastExportModel("PSSYSCSS", 1);
                if( (modelNode != null) && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(! ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSSEARCHBAR_PSSYSCSS_PSSYSCSSID")) {
                            newValueMap.put("pssyscssid", "<PSSYSCSS>");
                        } else {
                            newValueMap.put("pssyscssid", "");
                        }
                    } else {
                        newValueMap.put("pssyscssid", "<PSSYSCSS>");
                    }
                    String text = m.getPSSysCssName();
                    if(text != null && text.equals(modelNode.text)) {
                    	newValueMap.put("pssyscssname", "");
                    }
				}
				else {
					newValueMap.put("pssyscssid", getModelUniqueTag("PSSYSCSS", (String)objValue, resFolder));
				}
			}
		}		
			
		// The plugin reference is handled last, with pssyspfpluginname as the name key, just
		// before the base export fill runs.
		if(! newValueMap.containsKey("pssyspfpluginid")){
			Object objValue = m.getPSSysPFPluginId();
			if(! ObjectUtils.isEmpty(objValue)){

			    ModelNode modelNode = this.getLastExportModel("PSSYSPFPLUGIN", 1);
                if( (modelNode != null) && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(! ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSSEARCHBAR_PSSYSPFPLUGIN_PSSYSPFPLUGINID")) {
                            newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
                        } else {
                            newValueMap.put("pssyspfpluginid", "");
                        }
                    } else {
                        newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
                    }
                    String text = m.getPSSysPFPluginName();
                    if(text != null && text.equals(modelNode.text)) {
                    	newValueMap.put("pssyspfpluginname", "");
                    }
				}
				else {
					newValueMap.put("pssyspfpluginid", getModelUniqueTag("PSSYSPFPLUGIN", (String)objValue, resFolder));
				}
			}
		}		
		super.onFillModel(data, m, resFolder, newValueMap);
	}

	/**
	 * No search-bar specific step here; the call only passes through to the base fill.
	 */
	@Override
	protected void onFillModel(PSSysSearchBar m) throws Exception{
		Object objValue = null;
		
		super.onFillModel(m);
	}

	/**
	 * The entity id takes precedence over the module id. Example: with both set, the entity
	 * relation name is returned. With neither set, the base class decides.
	 */
	@Override
	public String getModelResScopeDER(PSSysSearchBar m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSDEId();
	    if(!ObjectUtils.isEmpty(pickupValue)){
	        return "DER1N_PSSYSSEARCHBAR_PSDATAENTITY_PSDEID";
	    }
		
		pickupValue = m.getPSModuleId();
	    if(!ObjectUtils.isEmpty(pickupValue)){
	        return "DER1N_PSSYSSEARCHBAR_PSMODULE_PSMODULEID";
	    }
		return super.getModelResScopeDER(m);
	}

	/**
	 * A non-empty code name serves as the tag; otherwise the base tag is used.
	 */
	@Override
	public String getModelTag(PSSysSearchBar m) {
		if(! ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		if(!ObjectUtils.isEmpty(m.getCodeName())){
            return m.getCodeName();
        }
		return super.getModelTag(m);
	}
	
	/**
	 * First tries the tag as a code name through select. If that fails, m is restored to its
	 * pre-call contents before the base lookup runs, so the base never sees the code name set
	 * here. A null any() gives an empty backup.
	 */
	@Override
	public boolean getModel(PSSysSearchBar m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<String,Object>();
		if(m.any() != null) {
			backup.putAll(m.any());
		}

        m.setCodeName(tag);
        if(select(m, true)) {
        	return true;
        }

        // The reset must come before putAll. It clears the code name written above, then the
        // backup restores every original field.
        m.resetAll(true);
        m.putAll(backup);
		return super.getModel(m, tag);
	}

	/**
	 * Mode 1 accepts the current model without the base test; every other mode defers to the base
	 * class.
	 */
	@Override
	protected boolean testCompileCurModel(PSSysSearchBar m, Map<String,Object> data, String folder,String resFolder,int mode) throws Exception {
		if(mode == 1) {
			return true;
		}
		
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}
	
	/**
	 * Both child relations answer false, which makes the `!isExportRelatedModel` tests in
	 * onExportCurModel true. The item and logic children are therefore exported even when must is
	 * false, and any other relation name gets true.
	 */
	protected boolean isExportRelatedModel(String derName) {
		if("DER1N_PSSYSSEARCHBARITEM_PSSYSSEARCHBAR_PSSYSSEARCHBARID".equals(derName)) {
			return false;
		}
		if("DER1N_PSSYSSEARCHBARLOGIC_PSSYSSEARCHBAR_PSSYSSEARCHBARID".equals(derName)) {
			return false;
		}
		return true;
	}
	
	@Override
	protected void onExportRelatedModel(PSSysSearchBar m, String folder, String resFolder) throws Exception {
		super.onExportRelatedModel(m, folder, resFolder);
	}

	/**
	 * Handles items, then logics, in the same steps: collect the maps, sort them, then export each
	 * through the child service. With a resFolder, the exported maps go into data; without one,
	 * the exported children are appended to m's child lists. The base export runs afterwards.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onExportCurModel(PSSysSearchBar m, Map<String,Object> data, String resFolder, boolean must) throws Exception {

		// Under isExportRelatedModel as shown, this condition holds whatever must is.
		if(must || !isExportRelatedModel("DER1N_PSSYSSEARCHBARITEM_PSSYSSEARCHBAR_PSSYSSEARCHBARID")) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSSEARCHBARITEM");
			List<Map<String, Object>> list = null;
			// Example path: resFolder "/out", separator "/" and id "42" give
			// "/out/PSSYSSEARCHBARITEM/PSSYSSEARCHBAR#42#ALL.txt". Each non-blank line is parsed
			// with fromString. If the file does not exist, list stays null and no items are
			// exported.
			if(!ObjectUtils.isEmpty(resFolder)) {
				//	提取资源路径
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSSYSSEARCHBAR#%4$s#ALL.txt", resFolder, File.separator, "PSSYSSEARCHBARITEM", m.getId()));;
				if(modelFolder.exists()) {
					list = new ArrayList<Map<String, Object>>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for(String content : modelList) {
						if(ObjectUtils.isEmpty(content)) {
							continue;
						}
						Map item = fromString(content);
						list.add(item);
					}
				}
			}
			else {
				// Without a resource folder, children are selected by parent id and then kept only
				// if their resource scope is exactly "PSSYSSEARCHBAR#<id>". A child that points at
				// this bar but reports another scope is left out.
				IPSModelFilter filter = service.createFilter();
				filter.setFieldCond("pssyssearchbarid", "EQ", m.getId());
				List<PSSysSearchBarItem> list2 = service.select(filter);
				if(! ObjectUtils.isEmpty(list2)) {
					list = new ArrayList<Map<String, Object>>();
					String resScope = String.format("PSSYSSEARCHBAR#%1$s", m.getId());
					for(PSSysSearchBarItem item : list2){
						String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
						if(resScope.equals(resScope2)) {
							list.add(item.any());
						}
					}
				}
			}

			if(! ObjectUtils.isEmpty(list)){
				String modelNames = service.getModelName(false);

				// Sorts by ordervalue ascending, with a missing value counting as 1000, and breaks
				// ties by item name. Example: ordervalue 5 against a missing one gives 5 - 1000 =
				// -995, so it sorts first. Every present ordervalue must parse as an int.
				Collections.sort(list, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String,Object> o1, Map<String,Object> o2) {
						int nOrderValue1 = 1000;
						int nOrderValue2 = 1000;
						if(o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());				
						}
						if(o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}
						int nRet = nOrderValue1 - nOrderValue2;
						if(nRet != 0) {
							return nRet;
						}
						String strName1 = (String)o1.get("pssyssearchbaritemname");
						String strName2 = (String)o2.get("pssyssearchbaritemname");
						return compareString(strName1, strName2, false);
					}
				});

				// Each map is rebuilt as a typed item before export. In the folder case the
				// returned maps are stored under the lowercased plural item name. Otherwise the
				// return value is not used, and the item object itself goes into m's item list.
				if(!ObjectUtils.isEmpty(resFolder)){
					List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();
					for(Map<String, Object> item : list) {
						PSSysSearchBarItem psModel = new PSSysSearchBarItem();
						psModel.putAll(item);
						
						list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
					}
					data.put(modelNames.toLowerCase(), list2);
				}
				else{
					for(Map<String, Object> item : list) {
						PSSysSearchBarItem psModel = new PSSysSearchBarItem();
						psModel.putAll(item);
						
						((IPSModelLiteService)service).exportModel(psModel);
						m.getPSSysSearchBarItemsIf().add(psModel);
					}
				}
			}
		}

		// The logic children repeat the item steps, using the PSSYSSEARCHBARLOGIC service and file
		// name, with ties in sorting broken by pssyssearchbarlogicname.
		if(must || !isExportRelatedModel("DER1N_PSSYSSEARCHBARLOGIC_PSSYSSEARCHBAR_PSSYSSEARCHBARID")) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSSEARCHBARLOGIC");
			List<Map<String, Object>> list = null;
			if(!ObjectUtils.isEmpty(resFolder)) {
				//	提取资源路径
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSSYSSEARCHBAR#%4$s#ALL.txt", resFolder, File.separator, "PSSYSSEARCHBARLOGIC", m.getId()));;
				if(modelFolder.exists()) {
					list = new ArrayList<Map<String, Object>>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for(String content : modelList) {
						if(ObjectUtils.isEmpty(content)) {
							continue;
						}
						Map item = fromString(content);
						list.add(item);
					}
				}
			}
			else {
				IPSModelFilter filter = service.createFilter();
				filter.setFieldCond("pssyssearchbarid", "EQ", m.getId());
				List<PSSysSearchBarLogic> list2 = service.select(filter);
				if(! ObjectUtils.isEmpty(list2)) {
					list = new ArrayList<Map<String, Object>>();
					String resScope = String.format("PSSYSSEARCHBAR#%1$s", m.getId());
					for(PSSysSearchBarLogic item : list2){
						String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
						if(resScope.equals(resScope2)) {
							list.add(item.any());
						}
					}
				}
			}

			if(! ObjectUtils.isEmpty(list)){
				String modelNames = service.getModelName(false);

				Collections.sort(list, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String,Object> o1, Map<String,Object> o2) {
						int nOrderValue1 = 1000;
						int nOrderValue2 = 1000;
						if(o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());				
						}
						if(o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}
						int nRet = nOrderValue1 - nOrderValue2;
						if(nRet != 0) {
							return nRet;
						}
						String strName1 = (String)o1.get("pssyssearchbarlogicname");
						String strName2 = (String)o2.get("pssyssearchbarlogicname");
						return compareString(strName1, strName2, false);
					}
				});

				if(!ObjectUtils.isEmpty(resFolder)){
					List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();
					for(Map<String, Object> item : list) {
						PSSysSearchBarLogic psModel = new PSSysSearchBarLogic();
						psModel.putAll(item);
						
						list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
					}
					data.put(modelNames.toLowerCase(), list2);
				}
				else{
					for(Map<String, Object> item : list) {
						PSSysSearchBarLogic psModel = new PSSysSearchBarLogic();
						psModel.putAll(item);
						
						((IPSModelLiteService)service).exportModel(psModel);
						m.getPSSysSearchBarLogicsIf().add(psModel);
					}
				}
			}
		}

		// The base export runs only after both child lists have been placed in data or on m.
		super.onExportCurModel(m,data,resFolder, must);
	}

	/**
	 * For items and then logics, selects children by parent id and keeps those whose scope matches
	 * "PSSYSSEARCHBAR#<id>" under compareString. Each match is emptied through its own service
	 * before its storage record is deleted. The bar itself is emptied by super only after both
	 * child types are done.
	 */
	@Override
	protected void onEmptyModel(PSSysSearchBar m) throws Exception{

		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSSEARCHBARITEM");
		IPSModelFilter filter = service.createFilter();
		filter.setFieldCond("pssyssearchbarid", "EQ", m.getId());
		List<PSSysSearchBarItem> list = service.select(filter);

		String resScope = String.format("PSSYSSEARCHBAR#%1$s", m.getId());
		for(PSSysSearchBarItem item : list){
			String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
			if(compareString(resScope, resScope2, false) == 0) {
				((IPSModelLiteService)service).emptyModel(item);			
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSSYSSEARCHBARITEM", item.getId());
			}
		}

		IPSModelService service1 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSSEARCHBARLOGIC");
		IPSModelFilter filter1 = service1.createFilter();
		filter1.setFieldCond("pssyssearchbarid", "EQ", m.getId());
		List<PSSysSearchBarLogic> list1 = service1.select(filter1);

		String resScope1 = String.format("PSSYSSEARCHBAR#%1$s", m.getId());
		for(PSSysSearchBarLogic item : list1){
			String resScope2 = ((IPSModelLiteService)service1).getModelResScope(item);
			if(compareString(resScope1, resScope2, false) == 0) {
				((IPSModelLiteService)service1).emptyModel(item);			
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSSYSSEARCHBARLOGIC", item.getId());
			}
		}


		super.onEmptyModel(m);
	}
	
	/**
	 * Reports a match if either child service contains the model type at pathLevel, checking items
	 * first; the base class is asked only when neither does.
	 */
	@Override
	protected boolean onContainsRelatedModel(String modelType, int pathLevel) throws Exception {
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSSEARCHBARITEM");
		if(service.containsModel(modelType, pathLevel)) {
			return true;	
		}

		IPSModelLiteService service1 = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSSEARCHBARLOGIC");
		if(service1.containsModel(modelType, pathLevel)) {
			return true;	
		}


		return super.onContainsRelatedModel(modelType, pathLevel);
	}
	
	/**
	 * A probe child that carries only this bar's id is passed to each child service's getModel.
	 * The first non-null result wins, items before logics, and only when both return null does the
	 * base lookup run.
	 */
	@Override
	protected IPSModel onGetRelatedModel(PSSysSearchBar m, String modelType, String modelTag) throws Exception {
		PSSysSearchBarItem item = new PSSysSearchBarItem();
		item.setPSSysSearchBarId(m.getId());
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSSEARCHBARITEM");
		IPSModel iPSModel = service.getModel(item, modelType, modelTag);		
		if(iPSModel != null) {
			return iPSModel;
		}

		PSSysSearchBarLogic item1 = new PSSysSearchBarLogic();
		item1.setPSSysSearchBarId(m.getId());
		IPSModelLiteService service1 = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSSEARCHBARLOGIC");
		IPSModel iPSModel1 = service1.getModel(item1, modelType, modelTag);		
		if(iPSModel1 != null) {
			return iPSModel1;
		}


		return super.onGetRelatedModel(m, modelType, modelTag);
	}

	/**
	 * For each child type, a List found in data under the lowercased plural child name is compiled
	 * entry by entry with a null resource folder. If no such List exists, including when the key
	 * holds a non-list value, each subdirectory of resFolder/<plural> is compiled with that
	 * directory as its resource folder and null data.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onCompileRelatedModel(PSSysSearchBar m,Map<String,Object> data, String folder,String resFolder, int mode) throws Exception {

		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSSEARCHBARITEM");
		List list = null;
		String modelsName = service.getModelName(false);
		if(data != null) {
			
			Object obj = data.get(modelsName.toLowerCase());
			if(obj instanceof List) {
				list = (List)obj;
			}
		}
		if(list != null) {
			for(int i = 0; i < list.size(); i++){
				Object obj = list.get(i);
				// The entry is converted into a typed child, and its parent id and name are then
				// overwritten from m. Values for those two fields in the entry never reach
				// compileModel.
				PSSysSearchBarItem psModel = fromObject(obj, PSSysSearchBarItem.class);
				psModel.setPSSysSearchBarId(m.getPSSysSearchBarId());
				psModel.setPSSysSearchBarName(m.getPSSysSearchBarName());
				((IPSModelLiteService)service).compileModel(psModel, (Map<String,Object>)obj, folder, null, mode);
			}
		}
		else {
			String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
			File modelFolder = new File(modelPath);
			if(modelFolder.exists()){
				// Only directories are compiled; plain files in the child folder are skipped. A
				// missing folder compiles nothing.
				File files[] = modelFolder.listFiles();
				for(File file : files){
					if(file.isDirectory()) {
						PSSysSearchBarItem psModel = new PSSysSearchBarItem();
						psModel.setPSSysSearchBarId(m.getPSSysSearchBarId());
						psModel.setPSSysSearchBarName(m.getPSSysSearchBarName());
						((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
					}
				}
			}
		}
		// The logic children are compiled with the same data-first, folder-second rule, using the
		// logic service's plural name.
		IPSModelService service1 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSSEARCHBARLOGIC");
		List list1 = null;
		String modelsName1 = service1.getModelName(false);
		if(data != null) {
			
			Object obj = data.get(modelsName1.toLowerCase());
			if(obj instanceof List) {
				list1 = (List)obj;
			}
		}
		if(list1 != null) {
			for(int i = 0; i < list1.size(); i++){
				Object obj = list1.get(i);
				PSSysSearchBarLogic psModel = fromObject(obj, PSSysSearchBarLogic.class);
				psModel.setPSSysSearchBarId(m.getPSSysSearchBarId());
				psModel.setPSSysSearchBarName(m.getPSSysSearchBarName());
				((IPSModelLiteService)service1).compileModel(psModel, (Map<String,Object>)obj, folder, null, mode);
			}
		}
		else {
			String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName1);
			File modelFolder = new File(modelPath);
			if(modelFolder.exists()){
				File files[] = modelFolder.listFiles();
				for(File file : files){
					if(file.isDirectory()) {
						PSSysSearchBarLogic psModel = new PSSysSearchBarLogic();
						psModel.setPSSysSearchBarId(m.getPSSysSearchBarId());
						psModel.setPSSysSearchBarName(m.getPSSysSearchBarName());
						((IPSModelLiteService)service1).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
					}
				}
			}
		}

		// The base compile runs after both child types have been compiled.
		super.onCompileRelatedModel(m,data,folder,resFolder,mode);
	}

	/**
	 * Uses the same precedence as getModelResScopeDER. Example: PSDEId "E1" gives
	 * "PSDATAENTITY#E1" even when a module id is set, and with only module "M1" the result is
	 * "PSMODULE#M1". Children of this bar are matched against "PSSYSSEARCHBAR#<id>" instead.
	 */
	@Override
	public String getModelResScope(PSSysSearchBar m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSDEId();
	    if(!ObjectUtils.isEmpty(pickupValue)){
	        return String.format("PSDATAENTITY#%1$s", pickupValue);
	    }
		
		pickupValue = m.getPSModuleId();
	    if(!ObjectUtils.isEmpty(pickupValue)){
	        return String.format("PSMODULE#%1$s", pickupValue);
	    }
		return super.getModelResScope(m);
	}
	
	/**
	 * Reports a valid reference for every search bar, with no lookup.
	 */
	@Override
	public boolean testModelRef(PSSysSearchBar m) throws Exception {
		return true;
	}
	
}
