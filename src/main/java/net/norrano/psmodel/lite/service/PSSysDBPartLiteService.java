/*
 * Maps a PSSysDBPart entity to and from a file-based model form and carries along its child parts,
 * the PSSysDBPart records whose parent-part field holds its id. On compile, onFillModelKey turns
 * reference ids into model keys and copies their names, testCompileCurModel may add a dashboard
 * placeholder to the incoming data, and onCompileRelatedModel compiles children from a list in the
 * data or from subfolders. On export, onFillModel rewrites references as placeholders, blanks or
 * unique tags, and onExportCurModel gathers the children from a resource file or a query, sorts
 * them and exports them with the parent. getModelResScope and getModelResScopeDER rank the parent
 * part ahead of the dashboard; export and onEmptyModel use the scope to match children, and
 * onFillModel uses the relation to choose between a placeholder and a blank.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysDBPart;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.IPSModelFilter;
import net.norrano.psmodel.core.util.IPSModelService;
import net.norrano.psmodel.core.util.PSModelFilter;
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
 * 系统部件模型服务对象
 *
 */
public class PSSysDBPartLiteService extends PSModelLiteServiceBase<PSSysDBPart, PSModelFilter>   {

	/**
	 * Only onFillModelKey writes to this logger, once for each reference that fails to resolve,
	 * just before the same message is rethrown.
	 */
	private static final Log log = LogFactory.getLog(PSSysDBPartLiteService.class);

	/**
	 * Has no instance fields; all behaviour comes through the base-class hooks overridden below
	 * and through services from PSModelLiteServiceFactory.
	 */
	public PSSysDBPartLiteService() {

	}
	
	@Override
	public PSSysDBPart createDomain() {
		// Returns a new, unfilled entity on each call, so a caller can fill it without touching
		// any other instance.
		return new PSSysDBPart();
	}


	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}
	
	/**
	 * onExportCurModel and onCompileRelatedModel get the plural name from the factory's
	 * PSSYSDBPART service. They use it lower-cased as the data key for the child list and
	 * unchanged as the name of the child subfolder.
	 */
	@Override
	public String getModelName(boolean single) {
		if(single) {
			return "PSSYSDBPART";
		}
		else {
			return "PSSYSDBPARTS";
		}
	}
	
	/**
	 * 子部件不单独导出时启用导入导出模型模式
	 */
	@Override
	protected boolean isEnableImpExpModelMode() {
		// isExportRelatedModel in this class returns false for this relation, so here the method
		// returns true and the super result is reached only if a subclass makes that relation
		// exportable.
		if(this.isExportRelatedModel("DER1N_PSSYSDBPART_PSSYSDBPART_PPSSYSDBPARTID")) {
			return super.isEnableImpExpModelMode();
		}
		return true;
	}

	/**
	 * Handles eight references one after another: title language resource, CSS, dashboard, parent
	 * part, image, plugin, portlet, resource and unified resource. Outside simple mode each
	 * non-empty id goes through getModelKey, and its name is copied from the last compiled node
	 * when the node's key matches. In simple mode the id stays, and only the name is read from
	 * model storage. Dashboard and parent part have no simple-mode branch. The first failing
	 * reference stops the method before super.onFillModelKey runs.
	 */
	@Override
    protected void onFillModelKey(PSSysDBPart m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
    	
		// References are converted to model keys only in the data pass. Otherwise the entity goes
		// to the parent unchanged.
		if(dataMode) {
			// One variable is reused for every reference, and each value is cast to String, so a
			// non-String value in any of these fields throws ClassCastException.
			Object objValue = null;
	        objValue =  m.getTitlePSLanResId() ;
	        // StringUtils.hasLength is false for both null and "", so an unset reference is
	        // skipped and its id and name fields stay as they are.
	        if(StringUtils.hasLength((String)objValue)) {
	            if(!isSimpleImportExportMode()) {
	                try {
	                	// The stored id is overwritten with the key that getModelKey returns for
	                	// PSLANGUAGERES in folder; the field code TITLEPSLANRESID is passed as the
	                	// last argument.
	                	m.setTitlePSLanResId((String) getModelKey("PSLANGUAGERES", (String)objValue, folder ,"TITLEPSLANRESID" ));
	                }catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSLANRESID", "标题语言资源", (String)objValue, ex.getMessage()), ex);
	                	// The rethrown message matches the logged one and carries the field code,
	                	// its label and the raw value, with the original exception kept as cause.
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSLANRESID", "标题语言资源", (String)objValue, ex.getMessage()), ex);
	            	}
	                // The name is copied only when the last compiled PSLANGUAGERES node has
	                // exactly the key just written; with any other key, the name field keeps its
	                // earlier value.
	                ModelNode modelNode = getLastCompileModel("PSLANGUAGERES");
	                if(modelNode != null && m.getTitlePSLanResId().equals(modelNode.key)) {
	                    m.setTitlePSLanResName((String)modelNode.text);			
	                }
	            }
	            else {
	            	try {
	                    // Simple mode leaves the id unchanged and reads the referenced record from
	                    // the session's model storage, taking only its pslanguageresname column as
	                    // the title name.
	                    Map<String,Object> data2 = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSLANGUAGERES", (String)objValue, false);
	                    m.setTitlePSLanResName((String)data2.get("pslanguageresname"));
	            	}catch (Exception ex) {
	            		// Any exception raised while reading storage or setting the name,
	            		// including one from a null record, is logged and rethrown with the same
	            		// field-specific message.
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSLANRESID", "标题语言资源", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSLANRESID", "标题语言资源", (String)objValue, ex.getMessage()), ex);
	            	}
	            }
	        }
	        // Same two-mode handling as the title resource, applied to the PSSYSCSS reference,
	        // with the name read from the pssyscssname column in simple mode.
	        objValue =  m.getPSSysCssId() ;
	        if(StringUtils.hasLength((String)objValue)) {
	            if(!isSimpleImportExportMode()) {
	                try {
	                	m.setPSSysCssId((String) getModelKey("PSSYSCSS", (String)objValue, folder ,"PSSYSCSSID" ));
	                }catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "系统界面样式", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "系统界面样式", (String)objValue, ex.getMessage()), ex);
	            	}
	                ModelNode modelNode = getLastCompileModel("PSSYSCSS");
	                if(modelNode != null && m.getPSSysCssId().equals(modelNode.key)) {
	                    m.setPSSysCssName((String)modelNode.text);			
	                }
	            }
	            else {
	            	try {
	                    Map<String,Object> data2 = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCSS", (String)objValue, false);
	                    m.setPSSysCssName((String)data2.get("pssyscssname"));
	            	}catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "系统界面样式", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "系统界面样式", (String)objValue, ex.getMessage()), ex);
	            	}
	            }
	        }
	        // The dashboard reference is converted through getModelKey whatever the import mode,
	        // because it has no simple-mode branch.
	        objValue =  m.getPSSysDashboardId() ;
	        if(StringUtils.hasLength((String)objValue)) {
	            try {
	            	m.setPSSysDashboardId((String) getModelKey("PSSYSDASHBOARD", (String)objValue, folder ,"PSSYSDASHBOARDID" ));
	            }catch (Exception ex) {
	        		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDASHBOARDID", "系统数据看板", (String)objValue, ex.getMessage()), ex);
	            	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDASHBOARDID", "系统数据看板", (String)objValue, ex.getMessage()), ex);
	        	}
	            ModelNode modelNode = getLastCompileModel("PSSYSDASHBOARD");
	            if(modelNode != null && m.getPSSysDashboardId().equals(modelNode.key)) {
	                m.setPSSysDashboardName((String)modelNode.text);			
	            }
	        }
	        // The parent-part reference is also converted in every mode, and it resolves against
	        // PSSYSDBPART itself. A child part therefore gets its parent's model key, and gets the
	        // parent's name when the parent is the last compiled PSSYSDBPART node.
	        objValue =  m.getPPSSysDBPartId() ;
	        if(StringUtils.hasLength((String)objValue)) {
	            try {
	            	m.setPPSSysDBPartId((String) getModelKey("PSSYSDBPART", (String)objValue, folder ,"PPSSYSDBPARTID" ));
	            }catch (Exception ex) {
	        		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PPSSYSDBPARTID", "父部件", (String)objValue, ex.getMessage()), ex);
	            	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PPSSYSDBPARTID", "父部件", (String)objValue, ex.getMessage()), ex);
	        	}
	            ModelNode modelNode = getLastCompileModel("PSSYSDBPART");
	            if(modelNode != null && m.getPPSSysDBPartId().equals(modelNode.key)) {
	                m.setPPSSysDBPartName((String)modelNode.text);			
	            }
	        }
	        // Image, plugin, portlet, resource and unified-resource references below follow the
	        // title-resource pattern; only the model type, field code, label and name column
	        // differ.
	        objValue =  m.getPSSysImageId() ;
	        if(StringUtils.hasLength((String)objValue)) {
	            if(!isSimpleImportExportMode()) {
	                try {
	                	m.setPSSysImageId((String) getModelKey("PSSYSIMAGE", (String)objValue, folder ,"PSSYSIMAGEID" ));
	                }catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "系统图片", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "系统图片", (String)objValue, ex.getMessage()), ex);
	            	}
	                ModelNode modelNode = getLastCompileModel("PSSYSIMAGE");
	                if(modelNode != null && m.getPSSysImageId().equals(modelNode.key)) {
	                    m.setPSSysImageName((String)modelNode.text);			
	                }
	            }
	            else {
	            	try {
	                    Map<String,Object> data2 = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSIMAGE", (String)objValue, false);
	                    m.setPSSysImageName((String)data2.get("pssysimagename"));
	            	}catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "系统图片", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "系统图片", (String)objValue, ex.getMessage()), ex);
	            	}
	            }
	        }
	        objValue =  m.getPSSysPFPluginId() ;
	        if(StringUtils.hasLength((String)objValue)) {
	            if(!isSimpleImportExportMode()) {
	                try {
	                	m.setPSSysPFPluginId((String) getModelKey("PSSYSPFPLUGIN", (String)objValue, folder ,"PSSYSPFPLUGINID" ));
	                }catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", (String)objValue, ex.getMessage()), ex);
	            	}
	                ModelNode modelNode = getLastCompileModel("PSSYSPFPLUGIN");
	                if(modelNode != null && m.getPSSysPFPluginId().equals(modelNode.key)) {
	                    m.setPSSysPFPluginName((String)modelNode.text);			
	                }
	            }
	            else {
	            	try {
	                    Map<String,Object> data2 = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPFPLUGIN", (String)objValue, false);
	                    m.setPSSysPFPluginName((String)data2.get("pssyspfpluginname"));
	            	}catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", (String)objValue, ex.getMessage()), ex);
	            	}
	            }
	        }
	        objValue =  m.getPSSysPortletId() ;
	        if(StringUtils.hasLength((String)objValue)) {
	            if(!isSimpleImportExportMode()) {
	                try {
	                	m.setPSSysPortletId((String) getModelKey("PSSYSPORTLET", (String)objValue, folder ,"PSSYSPORTLETID" ));
	                }catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPORTLETID", "系统门户部件", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPORTLETID", "系统门户部件", (String)objValue, ex.getMessage()), ex);
	            	}
	                ModelNode modelNode = getLastCompileModel("PSSYSPORTLET");
	                if(modelNode != null && m.getPSSysPortletId().equals(modelNode.key)) {
	                    m.setPSSysPortletName((String)modelNode.text);			
	                }
	            }
	            else {
	            	try {
	                    Map<String,Object> data2 = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPORTLET", (String)objValue, false);
	                    m.setPSSysPortletName((String)data2.get("pssysportletname"));
	            	}catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPORTLETID", "系统门户部件", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPORTLETID", "系统门户部件", (String)objValue, ex.getMessage()), ex);
	            	}
	            }
	        }
	        objValue =  m.getPSSysResourceId() ;
	        if(StringUtils.hasLength((String)objValue)) {
	            if(!isSimpleImportExportMode()) {
	                try {
	                	m.setPSSysResourceId((String) getModelKey("PSSYSRESOURCE", (String)objValue, folder ,"PSSYSRESOURCEID" ));
	                }catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSRESOURCEID", "系统资源", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSRESOURCEID", "系统资源", (String)objValue, ex.getMessage()), ex);
	            	}
	                ModelNode modelNode = getLastCompileModel("PSSYSRESOURCE");
	                if(modelNode != null && m.getPSSysResourceId().equals(modelNode.key)) {
	                    m.setPSSysResourceName((String)modelNode.text);			
	                }
	            }
	            else {
	            	try {
	                    Map<String,Object> data2 = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSRESOURCE", (String)objValue, false);
	                    m.setPSSysResourceName((String)data2.get("pssysresourcename"));
	            	}catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSRESOURCEID", "系统资源", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSRESOURCEID", "系统资源", (String)objValue, ex.getMessage()), ex);
	            	}
	            }
	        }
	        objValue =  m.getPSSysUniResId() ;
	        if(StringUtils.hasLength((String)objValue)) {
	            if(!isSimpleImportExportMode()) {
	                try {
	                	m.setPSSysUniResId((String) getModelKey("PSSYSUNIRES", (String)objValue, folder ,"PSSYSUNIRESID" ));
	                }catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSUNIRESID", "系统统一资源", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSUNIRESID", "系统统一资源", (String)objValue, ex.getMessage()), ex);
	            	}
	                ModelNode modelNode = getLastCompileModel("PSSYSUNIRES");
	                if(modelNode != null && m.getPSSysUniResId().equals(modelNode.key)) {
	                    m.setPSSysUniResName((String)modelNode.text);			
	                }
	            }
	            else {
	            	try {
	                    Map<String,Object> data2 = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSUNIRES", (String)objValue, false);
	                    m.setPSSysUniResName((String)data2.get("pssysuniresname"));
	            	}catch (Exception ex) {
	            		log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSUNIRESID", "系统统一资源", (String)objValue, ex.getMessage()), ex);
	                	throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSUNIRESID", "系统统一资源", (String)objValue, ex.getMessage()), ex);
	            	}
	            }
	        }
			
		}
		
        // The base fill runs last, so it sees the converted keys and filled names in data mode and
        // the untouched entity otherwise.
        super.onFillModelKey(m, data, folder ,resFolder, dataMode);
    }
	
	
    /**
     * Builds the export overrides in newValueMap. A non-empty reference equal to the key of the
     * last exported node of its type becomes a blank or a placeholder such as <PSSYSCSS>. A
     * reference with any other key is replaced by the unique tag from getModelUniqueTag. The name
     * entry is blanked only when it equals the node's text.
     */
    @Override
    protected void onFillModel(Map<String, Object> data, PSSysDBPart m, String resFolder, Map<String, String> newValueMap) throws Exception {
        // The part's own id key is set to an empty value without condition, before any reference
        // is looked at.
        newValueMap.put("pssysdbpartid", "");
        // A key already present in newValueMap wins, and this reference is not recomputed.
        if(!newValueMap.containsKey("titlepslanresid")) {
            Object objValue =  m.getTitlePSLanResId() ;
            if(!ObjectUtils.isEmpty(objValue)) {
                // The second argument 1 is passed unchanged to getLastExportModel; a null node or
                // a key that differs takes the unique-tag branch.
                ModelNode modelNode = getLastExportModel("PSLANGUAGERES", 1);
                if(modelNode != null && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        // derName is the parent-part relation when the part has a parent, else the
                        // dashboard relation, else the base value. The title field is blanked at
                        // pos 1 only when derName is empty or names this title relation.
                        String derName = getModelResScopeDER(m);
                        if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDBPART_PSLANGUAGERES_TITLEPSLANRESID")) {
                            newValueMap.put("titlepslanresid", "<PSLANGUAGERES>");
                        }
                        else {
                            newValueMap.put("titlepslanresid", "");
                        }
                    }
                    else {
                        newValueMap.put("titlepslanresid", "<PSLANGUAGERES>");
                    }

                    // A name that differs from the node text, or a null name, gets no entry here,
                    // so this code does not blank it.
                    String text = m.getTitlePSLanResName();
                    if(text != null && text.equals(modelNode.text)) {
                        newValueMap.put("titlepslanresname", "");
                    }
                }
                else {
                    // The tag is built from the model type, the raw id and resFolder, so the
                    // exported file refers to the resource by tag and not by internal id.
                    newValueMap.put("titlepslanresid", getModelUniqueTag("PSLANGUAGERES", (String)objValue, resFolder));
                }
            }
        }
        // CSS and every later block repeat the title-resource logic, each comparing derName with
        // its own relation name and writing its own lower-case id and name keys.
        if(!newValueMap.containsKey("pssyscssid")) {
            Object objValue =  m.getPSSysCssId() ;
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSCSS", 1);
                if(modelNode != null && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDBPART_PSSYSCSS_PSSYSCSSID")) {
                            newValueMap.put("pssyscssid", "<PSSYSCSS>");
                        }
                        else {
                            newValueMap.put("pssyscssid", "");
                        }
                    }
                    else {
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
        // If the part has a dashboard and no parent, derName is the dashboard relation, so at pos
        // 1 the dashboard id is blanked. If a parent is also set, derName is the parent relation,
        // and the id becomes <PSSYSDASHBOARD> instead.
        if(!newValueMap.containsKey("pssysdashboardid")) {
            Object objValue =  m.getPSSysDashboardId() ;
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSDASHBOARD", 1);
                if(modelNode != null && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDBPART_PSSYSDASHBOARD_PSSYSDASHBOARDID")) {
                            newValueMap.put("pssysdashboardid", "<PSSYSDASHBOARD>");
                        }
                        else {
                            newValueMap.put("pssysdashboardid", "");
                        }
                    }
                    else {
                        newValueMap.put("pssysdashboardid", "<PSSYSDASHBOARD>");
                    }

                    String text = m.getPSSysDashboardName();
                    if(text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysdashboardname", "");
                    }
                }
                else {
                    newValueMap.put("pssysdashboardid", getModelUniqueTag("PSSYSDASHBOARD", (String)objValue, resFolder));
                }
            }
        }
        // Suppose ppssysdbpartid is P1, the last exported PSSYSDBPART node has key P1, and pos is
        // 1. Then getModelResScopeDER returns the parent relation, which equals the compared name,
        // so ppssysdbpartid is written as "". A child exported inside its parent does not repeat
        // the parent id.
        if(!newValueMap.containsKey("ppssysdbpartid")) {
            Object objValue =  m.getPPSSysDBPartId() ;
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSDBPART", 1);
                if(modelNode != null && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDBPART_PSSYSDBPART_PPSSYSDBPARTID")) {
                            newValueMap.put("ppssysdbpartid", "<PSSYSDBPART>");
                        }
                        else {
                            newValueMap.put("ppssysdbpartid", "");
                        }
                    }
                    else {
                        newValueMap.put("ppssysdbpartid", "<PSSYSDBPART>");
                    }

                    String text = m.getPPSSysDBPartName();
                    if(text != null && text.equals(modelNode.text)) {
                        newValueMap.put("ppssysdbpartname", "");
                    }
                }
                else {
                    newValueMap.put("ppssysdbpartid", getModelUniqueTag("PSSYSDBPART", (String)objValue, resFolder));
                }
            }
        }
        if(!newValueMap.containsKey("pssysimageid")) {
            Object objValue =  m.getPSSysImageId() ;
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSIMAGE", 1);
                if(modelNode != null && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDBPART_PSSYSIMAGE_PSSYSIMAGEID")) {
                            newValueMap.put("pssysimageid", "<PSSYSIMAGE>");
                        }
                        else {
                            newValueMap.put("pssysimageid", "");
                        }
                    }
                    else {
                        newValueMap.put("pssysimageid", "<PSSYSIMAGE>");
                    }

                    String text = m.getPSSysImageName();
                    if(text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysimagename", "");
                    }
                }
                else {
                    newValueMap.put("pssysimageid", getModelUniqueTag("PSSYSIMAGE", (String)objValue, resFolder));
                }
            }
        }
        if(!newValueMap.containsKey("pssyspfpluginid")) {
            Object objValue =  m.getPSSysPFPluginId() ;
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSPFPLUGIN", 1);
                if(modelNode != null && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDBPART_PSSYSPFPLUGIN_PSSYSPFPLUGINID")) {
                            newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
                        }
                        else {
                            newValueMap.put("pssyspfpluginid", "");
                        }
                    }
                    else {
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
        if(!newValueMap.containsKey("pssysportletid")) {
            Object objValue =  m.getPSSysPortletId() ;
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSPORTLET", 1);
                if(modelNode != null && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDBPART_PSSYSPORTLET_PSSYSPORTLETID")) {
                            newValueMap.put("pssysportletid", "<PSSYSPORTLET>");
                        }
                        else {
                            newValueMap.put("pssysportletid", "");
                        }
                    }
                    else {
                        newValueMap.put("pssysportletid", "<PSSYSPORTLET>");
                    }

                    String text = m.getPSSysPortletName();
                    if(text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysportletname", "");
                    }
                }
                else {
                    newValueMap.put("pssysportletid", getModelUniqueTag("PSSYSPORTLET", (String)objValue, resFolder));
                }
            }
        }
        if(!newValueMap.containsKey("pssysresourceid")) {
            Object objValue =  m.getPSSysResourceId() ;
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSRESOURCE", 1);
                if(modelNode != null && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDBPART_PSSYSRESOURCE_PSSYSRESOURCEID")) {
                            newValueMap.put("pssysresourceid", "<PSSYSRESOURCE>");
                        }
                        else {
                            newValueMap.put("pssysresourceid", "");
                        }
                    }
                    else {
                        newValueMap.put("pssysresourceid", "<PSSYSRESOURCE>");
                    }

                    String text = m.getPSSysResourceName();
                    if(text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysresourcename", "");
                    }
                }
                else {
                    newValueMap.put("pssysresourceid", getModelUniqueTag("PSSYSRESOURCE", (String)objValue, resFolder));
                }
            }
        }
        if(!newValueMap.containsKey("pssysuniresid")) {
            Object objValue =  m.getPSSysUniResId() ;
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSUNIRES", 1);
                if(modelNode != null && modelNode.key.equals(objValue)) {
                    if(modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDBPART_PSSYSUNIRES_PSSYSUNIRESID")) {
                            newValueMap.put("pssysuniresid", "<PSSYSUNIRES>");
                        }
                        else {
                            newValueMap.put("pssysuniresid", "");
                        }
                    }
                    else {
                        newValueMap.put("pssysuniresid", "<PSSYSUNIRES>");
                    }

                    String text = m.getPSSysUniResName();
                    if(text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysuniresname", "");
                    }
                }
                else {
                    newValueMap.put("pssysuniresid", getModelUniqueTag("PSSYSUNIRES", (String)objValue, resFolder));
                }
            }
        }
        // The base fill runs after every override is in the map, and it receives the map to apply.
        super.onFillModel(data, m, resFolder, newValueMap);
    }

    /**
     * Clears only the dashboard and parent-part id and name on the entity, and only when the id
     * equals the key of the last exported node of that type. The other references are left to the
     * map-based overload above.
     */
    @Override
    protected void onFillModel(PSSysDBPart m) throws Exception {
        Object objValue = null;
    	objValue =  m.getPSSysDashboardId() ;  //系统数据看板
    	if(!ObjectUtils.isEmpty(objValue)) {
    		ModelNode modelNode = this.getLastExportModel("PSSYSDASHBOARD", 1);
    		if(modelNode != null && modelNode.key.equals(objValue)) {
    			m.resetPSSysDashboardId();
    	  		m.resetPSSysDashboardName();  //系统数据看板名称
    		}
        }
    	objValue =  m.getPPSSysDBPartId() ;  //父部件
    	if(!ObjectUtils.isEmpty(objValue)) {
    		ModelNode modelNode = this.getLastExportModel("PSSYSDBPART", 1);
    		if(modelNode != null && modelNode.key.equals(objValue)) {
    			m.resetPPSSysDBPartId();
    	  		m.resetPPSSysDBPartName();  //父部件名称
    		}
        }
    	super.onFillModel(m);
    }


    
    /**
     * The parent part takes priority, so a part with both a parent and a dashboard reports the
     * parent relation. ObjectUtils.isEmpty treats null and "" as unset.
     */
    @Override
    public String getModelResScopeDER(PSSysDBPart m) throws Exception {
    	 String pickupValue = null;
    	 pickupValue =  m.getPPSSysDBPartId() ;  //父部件
         if(!ObjectUtils.isEmpty(pickupValue)){
             return "DER1N_PSSYSDBPART_PSSYSDBPART_PPSSYSDBPARTID";
         }

         pickupValue =  m.getPSSysDashboardId() ;  //系统数据看板
         if(!ObjectUtils.isEmpty(pickupValue)){
             return "DER1N_PSSYSDBPART_PSSYSDASHBOARD_PSSYSDASHBOARDID";
         }

 		return super.getModelResScopeDER(m);
 	}

    
    @Override
    public String getModelTag(PSSysDBPart m) {
    	 // A non-empty part name is the tag; a null or empty name falls back to the base tag.
    	 if (!ObjectUtils.isEmpty(m.getPSSysDBPartName())) {
    		 return m.getPSSysDBPartName();
    	 }
		return super.getModelTag(m);
	}


    /**
     * Tries to find the model by taking the tag as the part name, and if that fails restores the
     * entity and defers to the base lookup.
     */
    @Override
    public boolean getModel(PSSysDBPart m , String tag) throws Exception {

    	//  以模型标识获取模型实体
    	Map<String, Object> backup = new LinkedHashMap<String, Object>();
		// The attribute map is copied first, because setting the name and calling select change m.
		// A null map leaves the backup empty.
		if (m.any()!= null)
			backup.putAll(m.any());
		
		m.setPSSysDBPartName(tag);
		// On a match, select has filled m, and true is returned without calling the base.
		if (this.select(m, true))
			return true;
		
		// After a miss, every field is reset and the saved attributes are put back, so the base
		// lookup starts from the caller's original entity.
		m.resetAll(true);
		m.putAll(backup);
		
		return super.getModel(m, tag);
	}
    
    /**
     * Mode 1 passes at once and skips the base check. In other modes, a part that has a parent but
     * no dashboard id gets <PSSYSDASHBOARD> in data, unless data already holds pssysdashboardid.
     * For example, with a parent P1, no dashboard and no pssysdashboardid key, data gains that
     * placeholder before the base check runs.
     */
    @Override
    protected boolean testCompileCurModel(PSSysDBPart m, Map<String, Object> data, String folder, String resFolder, int compileMode) throws Exception {
        //模式1直接通过
        if(compileMode == 1) {
            return true;
        }

        boolean bFillNext = false;

        if (!ObjectUtils.isEmpty(m.getPPSSysDBPartId()) ) {
            bFillNext = true;
        }


        if (!ObjectUtils.isEmpty(m.getPSSysDashboardId()) ) {
            bFillNext = true;
        }
        else if(bFillNext && !data.containsKey("pssysdashboardid")) {
             data.put("pssysdashboardid", "<PSSYSDASHBOARD>");
        }

        return super.testCompileCurModel(m, data, folder, resFolder, compileMode);
    }

    /**
     * Only the child-part relation is excluded; every other relation key returns true.
     * isEnableImpExpModelMode and onExportCurModel both read this result for the child-part
     * relation.
     */
    protected boolean isExportRelatedModel(String modelKey) {

		if("DER1N_PSSYSDBPART_PSSYSDBPART_PPSSYSDBPARTID".equals(modelKey) ) {
			//子部件关系不单独导出
			return false;
		}

		return true;
	}
    
    /**
     * Adds nothing to the base export of related models; the child parts are written by
     * onExportCurModel instead.
     */
    @Override
    protected void onExportRelatedModel(PSSysDBPart m, String folder, String resFolder) throws Exception {
    	   
    	super.onExportRelatedModel(m, folder, resFolder);
    }
    
    /**
     * Gathers this part's children, sorts them, and exports them together with the parent. The
     * data comes from a resource file when resFolder is set and from a query otherwise. With the
     * isExportRelatedModel above, the child block runs whatever forceMode is.
     */
    @Override
    protected void onExportCurModel(PSSysDBPart m, Map<String, Object> data, String resFolder, boolean forceMode) throws Exception {
        //子部件不单独导出时，随当前模型一同导出
        if(forceMode || !isExportRelatedModel("DER1N_PSSYSDBPART_PSSYSDBPART_PPSSYSDBPARTID")) {

            //获取 系统部件
            IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDBPART");

            List<Map<String,Object>> list = null;
            if(!ObjectUtils.isEmpty(resFolder)) {
				// With resFolder /r, a / separator and id A, the file read is
				// /r/PSSYSDBPART/PSSYSDBPART#A#ALL.txt. If the file is absent, list stays null and
				// no children are exported.
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSSYSDBPART#%4$s#ALL.txt", resFolder , File.separator, "PSSYSDBPART", m.getId()));
				if (modelFolder.exists()) {
                    list = new ArrayList<Map<String,Object>>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);

					for (String content : modelList) {
						// Blank lines in the file are skipped, and each other line is parsed by
						// fromString into one child's attribute map.
						if (ObjectUtils.isEmpty(content)) {
							continue;
						}
                        Map item = this.fromString(content);
						list.add(item);
					}

				}
			}
            else {
                // The query path selects the parts whose parent-part field equals this part's id.
                IPSModelFilter filter = service.createFilter();
                filter.setFieldCond("ppssysdbpartid", "EQ", m.getId());

                List<PSSysDBPart> list2 = service.select(filter);
                if (!ObjectUtils.isEmpty(list2)) {
                    list = new ArrayList<Map<String,Object>>();
                    // The child service gives a scope of PSSYSDBPART#<parent id> whenever the
                    // parent is set. Only children whose scope equals this string are kept, and
                    // any other scope is dropped.
                    String resScope = String.format("PSSYSDBPART#%1$s", m.getId());
                    for (PSSysDBPart item : list2) {
                    	String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
                    	if (resScope.equals(resScope2)) {
                    		list.add(item.any());
                    	}
                    }
                }
            }

            //执行 系统部件集合，系统部件->系统部件
            if(!ObjectUtils.isEmpty(list)) {

                //获取模型复数名称
                String modelNames = service.getModelName(false);
                  //按序列排序
                Collections.sort(list, new Comparator<Map<String,Object>>() {
                    // Sorts by ordervalue, counting a missing value as 1000, then by part name
                    // through compareString. For example, values 20 and missing compare as 20 -
                    // 1000, so the part with 20 comes first. A non-numeric ordervalue throws
                    // NumberFormatException and ends the export.
                    @Override
                    public int compare(Map<String,Object> o1, Map<String,Object> o2) {
                        int nOrderValue1 = 1000;
                        int nOrderValue2 = 1000;
                        if(o1.get("ordervalue") != null){
                            nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
                        }
                        if(o2.get("ordervalue") != null){
                            nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
                        }
                        int nRet = nOrderValue1 - nOrderValue2;
                        if(nRet != 0) {
                            return nRet;
                        }
                        String strName1 = (String) o1.get("pssysdbpartname");
		                String strName2 = (String) o2.get("pssysdbpartname");
		                return PSModelLiteServiceBase.compareString(strName1,strName2, false);
                    }
                });

                 //输出到资源目录
                if(!ObjectUtils.isEmpty(resFolder)) {
                    // Each child is copied into a new entity with ordervalue reset, so the
                    // exported child carries no order field and the list order stands in for it.
                    // onCompileRelatedModel assigns 10, 20, 30 from that order on import. The
                    // exported maps are stored in data under the lower-case plural model name.
                    List<Map<String,Object>> list2 = new ArrayList<Map<String,Object>>();
                    for (Map<String,Object> item : list) {
                        PSSysDBPart psModel = new PSSysDBPart();
                        psModel.putAll(item);	
                         //重置序列字段
                        psModel.reset("ordervalue");
                          //执行输出模型操作
                        list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
                    }
                    //加入模型集合
                    data.put(modelNames.toLowerCase(), list2);
                }
                else {
                    // Without a resource folder, each child is exported in memory and appended to
                    // this part's child collection, in sorted order.
                    for (Map<String,Object> item : list) {

                        PSSysDBPart psModel = new PSSysDBPart();
                        psModel.putAll(item);	
                         //重置序列字段
                        psModel.reset("ordervalue");
                          //执行输出模型操作
                       ((IPSModelLiteService)service).exportModel(psModel);
                        //添加子模型
                        m.getPSSysDBPartsIf().add(psModel);
                    }
                }
            }
        }

        // The base export runs after the children are placed in data or in the child collection.
        super.onExportCurModel(m, data, resFolder, forceMode);
    }
    
    

    /**
     * Clears this part's children before the base empty runs. It selects the parts whose parent is
     * this part's id and keeps those whose scope matches PSSYSDBPART#<id>.
     */
    @Override
    protected void onEmptyModel(PSSysDBPart m) throws Exception {
        //  执行 子模型操作

        //获取系统部件模型服务
        IPSModelService  service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDBPART");
        IPSModelFilter filter = service.createFilter();
        filter.setFieldCond("ppssysdbpartid", "EQ", m.getId());

        List<PSSysDBPart> list = service.select(filter);
        String resScope = String.format("PSSYSDBPART#%1$s", m.getId());
        for (PSSysDBPart item : list) {
        	String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
        	// Each matching child goes to emptyModel and then has its PSSYSDBPART record deleted
        	// from storage by id, in that order.
        	if (compareString(resScope, resScope2, false) == 0) {
        		((IPSModelLiteService)service).emptyModel(item);
        		 PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSSYSDBPART", item.getId());
        	}
            
        }
        super.onEmptyModel(m);
    }

    /**
     * Reports a related model type as contained when the PSSYSDBPART service contains it at
     * pathLevel; otherwise the base decides.
     */
    @Override
    protected boolean onContainsRelatedModel(final String modelType, int pathLevel) throws Exception{
        //获取 系统部件服务对象
        IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDBPART") ;
        if(service.containsModel(modelType, pathLevel)) {
            return true;
        }

        return super.onContainsRelatedModel(modelType ,  pathLevel);
    }


    @Override
    protected IPSModel onGetRelatedModel(PSSysDBPart m, final String modelType, final String modelTag) throws Exception{

        //构建临时子实体对象
        PSSysDBPart item = new PSSysDBPart();
        // The probe entity has only its parent-part id set, to this part's id, so the child
        // service searches among this part's children for modelType and modelTag.
        item.setPPSSysDBPartId(m.getId());
        //获取 系统部件服务对象
        IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDBPART") ;
        
        IPSModel iPSModel = service.getModel(item, modelType, modelTag);
        // A null result from the child service falls through to the base lookup.
        if(iPSModel != null) {
            return iPSModel;
        }

        return super.onGetRelatedModel(m, modelType, modelTag);
    }

    /**
     * Compiles the children from one of two sources. The first is a list in data under the
     * lower-case plural name. Otherwise each subfolder under resFolder/<plural name> is compiled.
     * In both cases the child gets this part's id and name as its parent id and name.
     */
    @Override
    protected void onCompileRelatedModel(PSSysDBPart m, Map<String, Object> data, String folder, String resFolder, int compileMode) throws Exception {
       //获取 系统部件
        IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDBPART");

        //执行 系统部件
        List list = null;

        //获取模型复数名称
        String modelsName = service.getModelName(false);
        // Order values are assigned in list order and grow by 10: three elements get 10, 20 and
        // 30. Export resets ordervalue and sorts, so a round trip keeps the relative order.
        int orderValue = 0;
        if(data != null) {
            Object obj =  data.get(modelsName.toLowerCase());
            // A null data map, or a value that is not a List, sends compilation to the folder
            // branch.
            if(obj instanceof List) {
                list = (List)obj;
            }
        }
        if(list != null) {
            for(int i = 0 ; i < list.size() ; i ++) {
                Object obj = list.get(i);
                PSSysDBPart psModel = this.fromObject(obj, PSSysDBPart.class);
                //设置父模型属性
                psModel.setPPSSysDBPartId(m.getPSSysDBPartId());
                psModel.setPPSSysDBPartName(m.getPSSysDBPartName());
                 //设置子模型的序列值
                orderValue += 10;
                psModel.setOrderValue(orderValue);
                ((IPSModelLiteService)service).compileModel(psModel, (Map)obj , folder ,null, compileMode);
            }
        }
        else {
            //从文件系统编译模型
            String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);  //获取目录
            // With resFolder /r and a plural name PSSYSDBPARTS, children are read from
            // /r/PSSYSDBPARTS; if that path does not exist, no child is compiled.
            File modelFolder = new File(modelPath);
            if(modelFolder.exists()) {
                 //获取子目录集合
                File files[] = modelFolder.listFiles();
                // Only subdirectories are compiled, each with its canonical path as the resource
                // folder and null data, and plain files are ignored. listFiles gives no set order,
                // and this branch sets no ordervalue.
                for(File file : files) {
                    if(file.isDirectory()) {
                          //构建临时实体
                        PSSysDBPart psModel = new PSSysDBPart(); 
                          //执行导入模型
                        psModel.setPPSSysDBPartId(m.getPSSysDBPartId());
                        psModel.setPPSSysDBPartName(m.getPSSysDBPartName());
                        ((IPSModelLiteService)service).compileModel(psModel, null, folder , file.getCanonicalPath(), compileMode);										
                    }
                }
            }
        }

        super.onCompileRelatedModel(m, data, folder ,resFolder, compileMode);
    }
    
    /**
     * Returns the scope string that export and onEmptyModel compare against. A part with parent P1
     * gives PSSYSDBPART#P1, and that takes precedence over the dashboard. A part with only
     * dashboard D1 gives PSSYSDASHBOARD#D1, and with neither set the base decides.
     */
    @Override
    public String getModelResScope(PSSysDBPart m) throws Exception {

        String pickupValue = null;
        pickupValue =  m.getPPSSysDBPartId() ;  //父部件
        if(!ObjectUtils.isEmpty(pickupValue)){
            return String.format("PSSYSDBPART#%1$s", pickupValue );
        }

        pickupValue =  m.getPSSysDashboardId() ;  //系统数据看板
        if(!ObjectUtils.isEmpty(pickupValue)){
            return String.format("PSSYSDASHBOARD#%1$s", pickupValue );
        }


        return super.getModelResScope(m);
    }

    @Override
    public boolean testModelRef(PSSysDBPart m) throws Exception {
    	// Accepts every entity without checking any of its references.
    	return true;
    }
}
