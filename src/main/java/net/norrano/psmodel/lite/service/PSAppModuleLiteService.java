/*
 * Supplies the lite model service for application modules: it creates module domain and filter
 * objects and hooks into the base class's fill, compile, export and lookup steps. During compile,
 * onFillModelKey resolves the menu, module and system-app references and copies their names.
 * onCompileRelatedModel then compiles child entities, six view kinds and workflows, taken either
 * from the data map or from subfolders of resFolder. During export, isExportRelatedModel compares
 * the current export level with a threshold for each relation. That decides whether children are
 * written as separate folders (onExportRelatedModel) or embedded, sorted, into the module's data
 * map (onExportCurModel). Every child service comes from PSModelLiteServiceFactory.getCurrent(),
 * and the lookup hooks ask the children in a fixed order, returning the first hit.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSAppDEView;
import net.norrano.psmodel.core.domain.PSAppDataEntity;
import net.norrano.psmodel.core.domain.PSAppDynaDEView;
import net.norrano.psmodel.core.domain.PSAppIndexView;
import net.norrano.psmodel.core.domain.PSAppModule;
import net.norrano.psmodel.core.domain.PSAppPanelView;
import net.norrano.psmodel.core.domain.PSAppPortalView;
import net.norrano.psmodel.core.domain.PSAppUtilView;
import net.norrano.psmodel.core.domain.PSAppView;
import net.norrano.psmodel.core.domain.PSAppWF;
import net.norrano.psmodel.core.filter.PSAppModuleFilter;
import net.norrano.psmodel.core.service.IPSAppModuleService;
import net.norrano.psmodel.core.util.IPSModel;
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
 * Binds the base lite service to PSAppModule domains and PSAppModuleFilter filters and exposes it
 * through IPSAppModuleService.
 */
public class PSAppModuleLiteService extends PSModelLiteServiceBase<PSAppModule, PSAppModuleFilter> implements IPSAppModuleService{

	/**
	 * Used only in onFillModelKey, which logs each reference failure with its stack trace before
	 * rethrowing it.
	 */
	private static final Log log = LogFactory.getLog(PSAppModuleLiteService.class);

	@Override
	public PSAppModule createDomain() {
		// Returns a new, empty module on every call; no instance is shared between callers.
		return new PSAppModule();
	}
	
	@Override
	public PSAppModuleFilter createFilter() {
		return new PSAppModuleFilter();
	}

	/**
	 * Gives the singular code for one module and the plural code for the collection. For child
	 * services, this class uses the plural name as a folder name and, lowercased, as a key in the
	 * data map.
	 */
	@Override
    public String getModelName(boolean bSingle) {
    	if(bSingle){
    		return "PSAPPMODULE";
    	}
    	else{
    		return "PSAPPMODULES";
    	}
    }

	
    /**
     * Returns the base setting unchanged.
     */
    @Override
    protected boolean isEnableImpExpModelMode() {
    	return super.isEnableImpExpModelMode();
    }

    /**
     * In the data pass, rewrites each non-empty reference id (PSAPPMENU, PSMODULE, PSSYSAPP) and
     * fills the matching display name. Outside the data pass this method changes nothing before the
     * base class runs. A failure on any reference is logged and rethrown as a new Exception with
     * the same message and the original as cause, so compiling stops at the first bad reference.
     */
    @Override
	protected void onFillModelKey(PSAppModule m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		if (dataMode) {
			String psappmenuid = m.getPSAppMenuId();
			// A null or zero-length id skips this reference entirely, so neither the id nor the
			// name is touched.
			if (StringUtils.hasLength(psappmenuid)) {

				// Outside simple import/export mode the id is rewritten through getModelKey. In
				// simple mode the id is kept as given, and only the name is read from the stored
				// record.
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSAppMenuId(this.getModelKey("PSAPPMENU", psappmenuid, folder, "PSAPPMENUID"));
					} catch (Exception ex) {
						// The message carries the property code, its type label, the failing id
						// and the cause's message. The same text becomes the message of the new
						// exception.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPMENUID", "应用菜单", psappmenuid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPMENUID", "应用菜单", psappmenuid, ex.getMessage()), ex);
					}
					// The name is copied only when the node that getLastCompileModel returns for
					// PSAPPMENU has a key equal to the id. If the node is null or belongs to
					// another model, the name stays as it was.
					ModelNode modelNode = this.getLastCompileModel("PSAPPMENU");
					// This compares the id after getModelKey has rewritten it, so the check has to
					// stay after the rewrite.
					if (modelNode != null && m.getPSAppMenuId().equals(modelNode.key)) {
						m.setPSAppMenuName(modelNode.text);
					}
				}
				else {
					try {
						// Reads the PSAPPMENU record directly from the current session's model
						// storage, keyed by the unchanged id.
						Map<String, Object> resMap = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSAPPMENU", psappmenuid, false);

						// A ClassCastException when the stored name is not a String is caught by
						// the same wrap-and-rethrow as a failed storage lookup.
						m.setPSAppMenuName((String) resMap.get("psappmenuname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPMENUID", "应用菜单", psappmenuid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPMENUID", "应用菜单", psappmenuid, ex.getMessage()), ex);
					}

				}
			}

			// Handles the PSMODULE reference and the psmodulename field the same two ways as the
			// menu reference.
			String psmoduleid = m.getPSModuleId();
			if (StringUtils.hasLength(psmoduleid)) {

				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSModuleId(this.getModelKey("PSMODULE", psmoduleid, folder, "PSMODULEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSMODULE");
					if (modelNode != null && m.getPSModuleId().equals(modelNode.key)) {
						m.setPSModuleName(modelNode.text);
					}
				}
				else {
					try {
						Map<String, Object> resMap = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", psmoduleid, false);

						m.setPSModuleName((String) resMap.get("psmodulename"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
					}

				}
			}

			// Handles PSSYSAPP the same way. getModelResScope and getModelResScopeDER both read
			// this id, so any later call to them sees the rewritten value.
			String pssysappid = m.getPSSysAppId();
			if (StringUtils.hasLength(pssysappid)) {

				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSSysAppId(this.getModelKey("PSSYSAPP", pssysappid, folder, "PSSYSAPPID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSAPPID", "系统应用", pssysappid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSAPPID", "系统应用", pssysappid, ex.getMessage()), ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSAPP");
					if (modelNode != null && m.getPSSysAppId().equals(modelNode.key)) {
						m.setPSSysAppName(modelNode.text);
					}
				}
				else {
					try {
						Map<String, Object> resMap = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSAPP", pssysappid, false);

						m.setPSSysAppName((String) resMap.get("pssysappname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSAPPID", "系统应用", pssysappid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSAPPID", "系统应用", pssysappid, ex.getMessage()), ex);
					}

				}
			}
		}

		// The base hook runs last, after this class has rewritten ids and names, in both the data
		// pass and other passes.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

    
    
 	/**
 	 * Writes modelInfoMap entries for the module's three references before the base class fills
 	 * from the map. A key already in the map is left untouched, so a caller can preset any of
 	 * them. For each non-empty id, the code checks whether the node from getLastExportModel(type,
 	 * 1) has the same key. If it does not, the value is the result of getModelUniqueTag. If it
 	 * does, the value is either "" or the type code wrapped in angle brackets.
 	 */
 	@Override
    protected void onFillModel(Map<String, Object> data, PSAppModule m, String resFolder, Map<String,String> modelInfoMap) throws Exception{
    	// The module's own id key is set unconditionally, so it replaces any earlier entry for
    	// that key.
    	modelInfoMap.put("psappmoduleid", "");
    	Object objValue = null;
    	ModelNode modelNode = null;
    	String text = null;
    	if(!modelInfoMap.containsKey("psappmenuid")){
	    	objValue = m.getPSAppMenuId();
	    	if(!ObjectUtils.isEmpty(objValue)){
	    		// Level 1 is passed to getLastExportModel, and the match test below compares the
	    		// node's key, not its text.
	    		modelNode = this.getLastExportModel("PSAPPMENU", 1);
	    		if(modelNode != null && modelNode.key.equals((String) objValue)) {
	    			// Only a node at pos 1 consults the scope relation; any other pos writes
	    			// "<PSAPPMENU>".
	    			if(modelNode.pos == 1){
	    				String derName = this.getModelResScopeDER(m);
				    	   // getModelResScopeDER returns the PSSYSAPP relation whenever PSSysAppId
				    	   // is set. So when a system app is present this test fails for the menu
				    	   // and "<PSAPPMENU>" is written. An empty scope relation, or the menu's
				    	   // own relation, writes "".
				    	   if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSAPPMODULE_PSAPPMENU_PSAPPMENUID")) {   
				    		    modelInfoMap.put("psappmenuid", "");
				    	   }
				    	   else {
				    		    modelInfoMap.put("psappmenuid", "<PSAPPMENU>");
				    	   }
	    			}
	    			else{
	    				modelInfoMap.put("psappmenuid", "<PSAPPMENU>");
	    			}
	    	    	// The name entry is set only when the module's name equals the matched node's
	    	    	// text. A null name or a different text leaves psappmenuname out of the map.
	    	    	text = m.getPSAppMenuName();
	    	    	if (text != null && text.equals(modelNode.text)){
	    	    		modelInfoMap.put("psappmenuname", "");
	    	    	}
	    	    }else {
	    		    // No matching node: the map gets the unique tag computed from the type, the id
	    		    // and resFolder.
	    		    modelInfoMap.put("psappmenuid", this.getModelUniqueTag("PSAPPMENU",(String) objValue, resFolder));
	    	    }
	    	} 
    	} 

    	// Applies the same decision to PSMODULE. When PSSysAppId is set, pos 1 again gives
    	// "<PSMODULE>", because the scope relation is then the system-app one.
    	if(!modelInfoMap.containsKey("psmoduleid")){
	    	objValue = m.getPSModuleId();
	    	if(!ObjectUtils.isEmpty(objValue)){
	    		modelNode = this.getLastExportModel("PSMODULE", 1);
	    		if(modelNode != null && modelNode.key.equals((String) objValue)) {
	    			if(modelNode.pos == 1){
	    				String derName = this.getModelResScopeDER(m);
				    	   if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSAPPMODULE_PSMODULE_PSMODULEID")) {   
				    		    modelInfoMap.put("psmoduleid", "");
				    	   }
				    	   else {
				    		    modelInfoMap.put("psmoduleid", "<PSMODULE>");
				    	   }
	    			}
	    			else{
	    				modelInfoMap.put("psmoduleid", "<PSMODULE>");
	    			}
	    	    	text = m.getPSModuleName();
	    	    	if (text != null && text.equals(modelNode.text)){
	    	    		modelInfoMap.put("psmodulename", "");
	    	    	}
	    	    }else {
	    		    modelInfoMap.put("psmoduleid", this.getModelUniqueTag("PSMODULE",(String) objValue, resFolder));
	    	    }
	    	} 
    	} 

    	// Applies the same decision to PSSYSAPP. Here pos 1 always writes "", because this branch
    	// runs only with PSSysAppId set, and then getModelResScopeDER returns exactly
    	// DER1N_PSAPPMODULE_PSSYSAPP_PSSYSAPPID. For example, id "a1" matching the node at pos 1
    	// gives pssysappid mapped to "".
    	if(!modelInfoMap.containsKey("pssysappid")){
	    	objValue = m.getPSSysAppId();
	    	if(!ObjectUtils.isEmpty(objValue)){
	    		modelNode = this.getLastExportModel("PSSYSAPP", 1);
	    		if(modelNode != null && modelNode.key.equals((String) objValue)) {
	    			if(modelNode.pos == 1){
	    				String derName = this.getModelResScopeDER(m);
				    	   if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSAPPMODULE_PSSYSAPP_PSSYSAPPID")) {   
				    		    modelInfoMap.put("pssysappid", "");
				    	   }
				    	   else {
				    		    modelInfoMap.put("pssysappid", "<PSSYSAPP>");
				    	   }
	    			}
	    			else{
	    				modelInfoMap.put("pssysappid", "<PSSYSAPP>");
	    			}
	    	    	text = m.getPSSysAppName();
	    	    	if (text != null && text.equals(modelNode.text)){
	    	    		modelInfoMap.put("pssysappname", "");
	    	    	}
	    	    }else {
	    		    modelInfoMap.put("pssysappid", this.getModelUniqueTag("PSSYSAPP",(String) objValue, resFolder));
	    	    }
	    	} 
    	} 

    	// Runs after all three references are recorded, so the base class receives the filled-in
    	// map.
    	super.onFillModel(data, m, resFolder, modelInfoMap);
    }


	

	/**
	 * Adds nothing to the base fill for this overload, which takes only the domain object.
	 */
	@Override
    protected void onFillModel(PSAppModule m) throws Exception{
    	Object objValue = null;
    	super.onFillModel(m);
    }

	
	/**
	 * A non-empty PSSysAppId selects the system-app relation as the resource scope; only when the
	 * id is null or empty does the base class decide. onFillModel relies on this value to choose
	 * between "" and a type tag.
	 */
	@Override
    public String getModelResScopeDER(PSAppModule m) throws Exception {
    	String pickupValue = null; 
    	pickupValue = m.getPSSysAppId();
    	if(!ObjectUtils.isEmpty(pickupValue)) {
    		return "DER1N_PSAPPMODULE_PSSYSAPP_PSSYSAPPID";
    	}
    	return super.getModelResScopeDER(m);
    }

	
    /**
     * Returns the base tag unchanged.
     */
    @Override
    public String getModelTag(PSAppModule m) {
    	return super.getModelTag(m);
    }

    /**
     * The lookup by tag and its boolean result come from the base class.
     */
    @Override
    public boolean getModel(PSAppModule m, String tag) throws Exception {
    	
    	//备份any属性
    	Map<String, Object> backup = new LinkedHashMap<>();
    	if(m.any() != null) {
    		backup.putAll(m.any());
    	}
    	return super.getModel(m, tag);
    }
    

    @Override
    protected boolean testCompileCurModel(PSAppModule m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
    	// Mode 1 returns true without asking the base class; every other mode defers to it.
    	if(mode == 1) {
    		return true;
    	}
    	return super.testCompileCurModel(m, data, folder, resFolder, mode);
    }

	/**
	 * Gates each child relation on getExportCurModelLevel. Local entities and views need level 20
	 * or higher, and workflows need 60 or higher. Any other relation name always passes. For
	 * example, at level 30 entities and views pass while workflows do not.
	 */
	protected boolean isExportRelatedModel(String derName) {
		if ("DER1N_PSAPPLOCALDE_PSAPPMODULE_PSAPPMODULEID".equals(derName)) {
			return this.getExportCurModelLevel() >= 20;
		}

		if ("DER1N_PSAPPVIEW_PSAPPMODULE_PSAPPMODULEID".equals(derName)) {
			return this.getExportCurModelLevel() >= 20;
		}

		if ("DER1N_PSAPPWF_PSAPPMODULE_PSAPPMODULEID".equals(derName)) {
			return this.getExportCurModelLevel() >= 60;
		}
		return true;
	}

    /**
     * Writes children stored in resFolder out as separate model folders under folder, one group at
     * a time: entities, the six view kinds, then workflows. Each group reads a flat file at
     * resFolder/<TYPE>/PSAPPMODULE#<module id>#ALL.txt, which holds one serialized model per line.
     * The child service exports each model into folder/<plural name>/<tag folder>. If the file is
     * missing, that group is skipped without error.
     */
    @Override
    protected void onExportRelatedModel(PSAppModule m, String folder, String resFolder) throws Exception {
		if (this.isExportRelatedModel("DER1N_PSAPPLOCALDE_PSAPPMODULE_PSAPPMODULEID")) {
			// With resFolder "/res", module id "m1" and a '/' separator, the path is
			// "/res/PSAPPDATAENTITY/PSAPPMODULE#m1#ALL.txt"; %2$s supplies both separators.
			File modelFile = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPDATAENTITY", "PSAPPMODULE", m.getPSAppModuleId()));
			if (modelFile.exists()) {
				// The child service is fetched only after the file is found, so a module without
				// entities triggers no lookup.
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDATAENTITY");
				String strModelName = service.getModelName(false);
				// The target root is folder plus the child service's plural model name, not
				// lowercased.
				String strModelPath = folder + File.separator + strModelName;
				File modelFolder = new File(strModelPath);
				// Created on first use so each tag subfolder below has a parent.
				if (modelFolder.exists() == false) {
					modelFolder.mkdirs();
				}

				net.norrano.psmodel.core.domain.PSAppDataEntity psModel = null;
				String modelTag = null;
				List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(modelFile);
				for (String content : modelList) {
					// Blank lines are skipped rather than parsed.
					if (ObjectUtils.isEmpty(content))
						continue;

					// fromString turns one line into a typed entity, so that the child service can
					// compute its tag.
					psModel = fromString(content, net.norrano.psmodel.core.domain.PSAppDataEntity.class);
					modelTag = ((IPSModelLiteService) service).getModelTag(psModel);
					// A model whose tag is null or empty aborts the whole export with an exception
					// naming the type and the model id. Models already written from earlier lines
					// remain on disk.
					if (ObjectUtils.isEmpty(modelTag) == true) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSAPPDATAENTITY", psModel.getId()));
					}

					// getModelTagFolderName turns the tag into the subfolder name. That folder is
					// created if needed and passed to exportModel as the destination.
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					modelFolder = new File(strModelPath + File.separator + modelTag);
					if (modelFolder.exists() == false) {
						modelFolder.mkdirs();
					}

					((IPSModelLiteService) service).exportModel(psModel, strModelPath + File.separator + modelTag, resFolder);
				}
			}
		}
			
		// One relation gate covers all six view kinds. Each kind has its own file and child
		// service, processed in the order DEVIEW, DYNADEVIEW, INDEXVIEW, PANELVIEW, PORTALVIEW,
		// UTILVIEW.
		if (this.isExportRelatedModel("DER1N_PSAPPVIEW_PSAPPMODULE_PSAPPMODULEID")) {
			File modelFile = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPDEVIEW", "PSAPPMODULE", m.getPSAppModuleId()));
			if (modelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDEVIEW");
				String strModelName = service.getModelName(false);
				String strModelPath = folder + File.separator + strModelName;
				File modelFolder = new File(strModelPath);
				if (modelFolder.exists() == false) {
					modelFolder.mkdirs();
				}

				net.norrano.psmodel.core.domain.PSAppDEView psModel = null;
				String modelTag = null;
				List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(modelFile);
				for (String content : modelList) {
					if (ObjectUtils.isEmpty(content))
						continue;

					psModel = fromString(content, net.norrano.psmodel.core.domain.PSAppDEView.class);
					modelTag = ((IPSModelLiteService) service).getModelTag(psModel);
					if (ObjectUtils.isEmpty(modelTag) == true) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSAPPDEVIEW", psModel.getId()));
					}

					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					modelFolder = new File(strModelPath + File.separator + modelTag);
					if (modelFolder.exists() == false) {
						modelFolder.mkdirs();
					}

					((IPSModelLiteService) service).exportModel(psModel, strModelPath + File.separator + modelTag, resFolder);
				}
			}
				
				
			// The PSAPPDYNADEVIEW file is checked whether or not the DEVIEW file existed; each
			// view kind is handled on its own.
			File dynaModelFile = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPDYNADEVIEW", "PSAPPMODULE", m.getPSAppModuleId()));
			if(dynaModelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDYNADEVIEW");
				String strModelName = service.getModelName(false);
				String strModelPath = folder + File.separator + strModelName;
				File modelFolder = new File(strModelPath);
				if(modelFolder.exists() == false) {
					modelFolder.mkdirs();
				}
				
				net.norrano.psmodel.core.domain.PSAppDynaDEView psModel = null;
				String modelTag = null;
				List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(dynaModelFile);
				for(String content : modelList) {
					if(ObjectUtils.isEmpty(content)) continue;
					
					psModel = fromString(content, net.norrano.psmodel.core.domain.PSAppDynaDEView.class);
					modelTag = ((IPSModelLiteService)service).getModelTag(psModel);
					if(ObjectUtils.isEmpty(modelTag) == true) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSAPPDYNADEVIEW", psModel.getId()));
					}
					
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					modelFolder = new File(strModelPath + File.separator + modelTag);
					if(modelFolder.exists() == false) {
						modelFolder.mkdirs();
					}
					
					((IPSModelLiteService)service).exportModel(psModel, strModelPath + File.separator + modelTag, resFolder);
				}
			}
				
				
			// dynaModelFile is reused for each remaining view kind; only the type code in the path
			// and the child service change.
			dynaModelFile = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPINDEXVIEW", "PSAPPMODULE", m.getPSAppModuleId()));
			if(dynaModelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPINDEXVIEW");
				String strModelName = service.getModelName(false);
				String strModelPath = folder + File.separator + strModelName;
				File modelFolder = new File(strModelPath);
				if(modelFolder.exists() == false) {
					modelFolder.mkdirs();
				}
				
				net.norrano.psmodel.core.domain.PSAppIndexView psModel = null;
				String modelTag = null;
				List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(dynaModelFile);
				for(String content : modelList) {
					if(ObjectUtils.isEmpty(content)) continue;
					
					psModel = fromString(content, net.norrano.psmodel.core.domain.PSAppIndexView.class);
					modelTag = ((IPSModelLiteService)service).getModelTag(psModel);
					if(ObjectUtils.isEmpty(modelTag) == true) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSAPPINDEXVIEW", psModel.getId()));
					}
					
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					modelFolder = new File(strModelPath + File.separator + modelTag);
					if(modelFolder.exists() == false) {
						modelFolder.mkdirs();
					}
					
					((IPSModelLiteService)service).exportModel(psModel, strModelPath + File.separator + modelTag, resFolder);
				}
			}
				
				
			dynaModelFile = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPPANELVIEW", "PSAPPMODULE", m.getPSAppModuleId()));
			if(dynaModelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPPANELVIEW");
				String strModelName = service.getModelName(false);
				String strModelPath = folder + File.separator + strModelName;
				File modelFolder = new File(strModelPath);
				if(modelFolder.exists() == false) {
					modelFolder.mkdirs();
				}
				
				net.norrano.psmodel.core.domain.PSAppPanelView psModel = null;
				String modelTag = null;
				List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(dynaModelFile);
				for(String content : modelList) {
					if(ObjectUtils.isEmpty(content)) continue;
					
					psModel = fromString(content, net.norrano.psmodel.core.domain.PSAppPanelView.class);
					modelTag = ((IPSModelLiteService)service).getModelTag(psModel);
					if(ObjectUtils.isEmpty(modelTag) == true) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSAPPPANELVIEW", psModel.getId()));
					}
					
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					modelFolder = new File(strModelPath + File.separator + modelTag);
					if(modelFolder.exists() == false) {
						modelFolder.mkdirs();
					}
					
					((IPSModelLiteService)service).exportModel(psModel, strModelPath + File.separator + modelTag, resFolder);
				}
			}
				
				
			dynaModelFile = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPPORTALVIEW", "PSAPPMODULE", m.getPSAppModuleId()));
			if(dynaModelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPPORTALVIEW");
				String strModelName = service.getModelName(false);
				String strModelPath = folder + File.separator + strModelName;
				File modelFolder = new File(strModelPath);
				if(modelFolder.exists() == false) {
					modelFolder.mkdirs();
				}
				
				net.norrano.psmodel.core.domain.PSAppPortalView psModel = null;
				String modelTag = null;
				List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(dynaModelFile);
				for(String content : modelList) {
					if(ObjectUtils.isEmpty(content)) continue;
					
					psModel = fromString(content, net.norrano.psmodel.core.domain.PSAppPortalView.class);
					modelTag = ((IPSModelLiteService)service).getModelTag(psModel);
					if(ObjectUtils.isEmpty(modelTag) == true) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSAPPPORTALVIEW", psModel.getId()));
					}
					
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					modelFolder = new File(strModelPath + File.separator + modelTag);
					if(modelFolder.exists() == false) {
						modelFolder.mkdirs();
					}
					
					((IPSModelLiteService)service).exportModel(psModel, strModelPath + File.separator + modelTag, resFolder);
				}
			}
				
			dynaModelFile = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPUTILVIEW", "PSAPPMODULE", m.getPSAppModuleId()));
			if(dynaModelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPUTILVIEW");
				String strModelName = service.getModelName(false);
				String strModelPath = folder + File.separator + strModelName;
				File modelFolder = new File(strModelPath);
				if(modelFolder.exists() == false) {
					modelFolder.mkdirs();
				}
				
				net.norrano.psmodel.core.domain.PSAppUtilView psModel = null;
				String modelTag = null;
				List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(dynaModelFile);
				for(String content : modelList) {
					if(ObjectUtils.isEmpty(content)) continue;
					
					psModel = fromString(content, net.norrano.psmodel.core.domain.PSAppUtilView.class);
					modelTag = ((IPSModelLiteService)service).getModelTag(psModel);
					if(ObjectUtils.isEmpty(modelTag) == true) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSAPPUTILVIEW", psModel.getId()));
					}
					
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					modelFolder = new File(strModelPath + File.separator + modelTag);
					if(modelFolder.exists() == false) {
						modelFolder.mkdirs();
					}
					
					((IPSModelLiteService)service).exportModel(psModel, strModelPath + File.separator + modelTag, resFolder);
				}
			}
				
		}
			
		// Workflows follow the same file-to-folder steps behind their own level-60 gate.
		if (this.isExportRelatedModel("DER1N_PSAPPWF_PSAPPMODULE_PSAPPMODULEID")) {
			File modelFile = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPWF", "PSAPPMODULE", m.getPSAppModuleId()));
			if (modelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPWF");
				String strModelName = service.getModelName(false);
				String strModelPath = folder + File.separator + strModelName;
				File modelFolder = new File(strModelPath);
				if (modelFolder.exists() == false) {
					modelFolder.mkdirs();
				}

				net.norrano.psmodel.core.domain.PSAppWF psModel = null;
				String modelTag = null;
				List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(modelFile);
				for (String content : modelList) {
					if (ObjectUtils.isEmpty(content))
						continue;

					psModel = fromString(content, net.norrano.psmodel.core.domain.PSAppWF.class);
					modelTag = ((IPSModelLiteService) service).getModelTag(psModel);
					if (ObjectUtils.isEmpty(modelTag) == true) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSAPPWF", psModel.getId()));
					}

					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					modelFolder = new File(strModelPath + File.separator + modelTag);
					if (modelFolder.exists() == false) {
						modelFolder.mkdirs();
					}

					((IPSModelLiteService) service).exportModel(psModel, strModelPath + File.separator + modelTag, resFolder);
				}
			}
		}

		// The base class exports its own related models after all of this class's groups.
		super.onExportRelatedModel(m, folder, resFolder);
	}

    /**
     * Embeds children into the module's data map instead of writing folders. A group is embedded
     * when must is true or when isExportRelatedModel rejects it. So at a given level each group
     * goes either to folders or into data, and must forces embedding as well. Each group reads the
     * same resFolder/<TYPE>/PSAPPMODULE#<id>#ALL.txt file, sorts its rows and stores the exported
     * list under the child's lowercased plural name.
     */
    @Override
    protected void onExportCurModel(PSAppModule m, Map<String, Object> data, String resFolder, boolean must) throws Exception {
        
    	// 处理PSAPPLOCALDEs
    	if (must || !this.isExportRelatedModel("DER1N_PSAPPLOCALDE_PSAPPMODULE_PSAPPMODULEID")) {
    		// The service is fetched before the file check, but it is used only when rows were
    		// read.
    		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDATAENTITY");
        	List<Map<String, Object>> list = null;
        	// With a null or empty resFolder no file is read, list stays null, and this group adds
        	// nothing to data.
        	if(!ObjectUtils.isEmpty(resFolder)) {
        		// Builds the path from m.getId(), whereas onExportRelatedModel builds the same
        		// path from getPSAppModuleId().
        		File modelFolder = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPDATAENTITY", "PSAPPMODULE", m.getId()));
                if(modelFolder.exists()) {
                	// An existing file always yields a non-null list. It can still be empty if
                	// every line is blank, and the check below then skips it.
                	list = new ArrayList<>();
                	Map<String, Object> item = null;
                	List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
                	for(String content : modelList) {
                		if(ObjectUtils.isEmpty(content)) continue;
                		// Rows are read as plain maps rather than typed models, so the comparator
                		// can read the ordervalue and name keys directly.
                		item = fromString(content);
                		list.add(item);
                	}
                }
        	}
        	
        	// A null or empty list ends this group, and data gets no key for it.
        	if(!ObjectUtils.isEmpty(list)) {
            	String modelNames = service.getModelName(false);

            	// Sorts by ascending ordervalue, then by name. A row without ordervalue counts as
            	// 1000, so 5 against a missing value gives 5 - 1000 = -995 and the row with 5
            	// comes first. A non-numeric ordervalue makes Integer.valueOf throw
            	// NumberFormatException out of the sort.
            	Collections.sort(list, new Comparator<Map<String, Object>>() {
    				@Override
    				public int compare(Map<String, Object> o1, Map<String, Object> o2) {
    					int nOrderValue1 = 1000;
    					int nOrderValue2 = 1000;
    					if(o1.get("ordervalue") != null){
    						nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
    					}
    					
    					if(o2.get("ordervalue") != null){
    						nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
    					}

    					int nRet = nOrderValue1 - nOrderValue2;
    					if(nRet != 0){
    						return nRet;
    					}
    					
    					// Rows with equal order values fall back to comparing the
    					// psappdataentityname keys through the base compareString.
    					String strName1 = (String) o1.get("psappdataentityname");
    					String strName2 = (String) o2.get("psappdataentityname");
    					return compareString(strName1, strName2, false);
    					
    				}
            		
            	});
            	
            	// Each sorted row is copied into a fresh typed model and passed to the child's
            	// two-argument exportModel. The returned maps, still in sorted order, form the
            	// embedded list.
            	if(!ObjectUtils.isEmpty(resFolder)) {
            		List<Map<String, Object>> list2 = new ArrayList<>();
            		net.norrano.psmodel.core.domain.PSAppDataEntity psModel = null;
            		for(Map<String, Object> item : list) {
            			psModel = new net.norrano.psmodel.core.domain.PSAppDataEntity();
            			psModel.putAll(item);
            			list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
            		}
            		
            		// The key is the child's plural name lowercased, which is the same key
            		// onCompileRelatedModel reads back.
            		data.put(modelNames.toLowerCase(), list2);
            	}
        	}
		}

		// 处理PSAPPDEVIEWs
		if (must || !this.isExportRelatedModel("DER1N_PSAPPVIEW_PSAPPMODULE_PSAPPMODULEID")) {
			{
				// One of six view blocks, each with the same read, sort and export steps. These
				// blocks skip the resFolder check before exporting, since a non-empty list can
				// only come from a non-empty resFolder.
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDEVIEW");
				List<Map<String, Object>> list = null;
				if (!ObjectUtils.isEmpty(resFolder)) {
					File modelFolder = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPDEVIEW", "PSAPPMODULE", m.getId()));
					if (modelFolder.exists()) {
						list = new ArrayList<>();
						Map<String, Object> item = null;
						List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(modelFolder);
						for (String content : modelList) {
							if (ObjectUtils.isEmpty(content))
								continue;
							item = fromString(content);
							list.add(item);
						}
					}
				}

				if (!ObjectUtils.isEmpty(list)) {
					String modelNames = service.getModelName(false);

					Collections.sort(list, new Comparator<Map<String, Object>>() {
						@Override
						public int compare(Map<String, Object> o1, Map<String, Object> o2) {
							int nOrderValue1 = 1000;
							int nOrderValue2 = 1000;
							if (o1.get("ordervalue") != null) {
								nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
							}

							if (o2.get("ordervalue") != null) {
								nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
							}

							int nRet = nOrderValue1 - nOrderValue2;
							if (nRet != 0) {
								return nRet;
							}

							// For this view kind, ties break on psappdeviewname.
							String strName1 = (String) o1.get("psappdeviewname");
							String strName2 = (String) o2.get("psappdeviewname");
							return compareString(strName1, strName2, false);

						}

					});

					List<Map<String, Object>> list2 = new ArrayList<>();
					net.norrano.psmodel.core.domain.PSAppDEView psModel = null;
					for (Map<String, Object> item : list) {
						psModel = new net.norrano.psmodel.core.domain.PSAppDEView();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}

					// Each view kind has its own key, so a module can carry up to six view lists
					// in data.
					data.put(modelNames.toLowerCase(), list2);
				}
			}

			{
				// Same steps for PSAPPDYNADEVIEW, with ties broken on psappdynadeviewname.
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDYNADEVIEW");
				List<Map<String, Object>> list = null;
				if (!ObjectUtils.isEmpty(resFolder)) {
					File modelFolder = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPDYNADEVIEW", "PSAPPMODULE", m.getId()));
					if (modelFolder.exists()) {
						list = new ArrayList<>();
						Map<String, Object> item = null;
						List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
						for (String content : modelList) {
							if (ObjectUtils.isEmpty(content))
								continue;
							item = fromString(content);
							list.add(item);
						}
					}
				}

				if (!ObjectUtils.isEmpty(list)) {
					String modelNames = service.getModelName(false);

					Collections.sort(list, new Comparator<Map<String, Object>>() {
						@Override
						public int compare(Map<String, Object> o1, Map<String, Object> o2) {
							int nOrderValue1 = 1000;
							int nOrderValue2 = 1000;
							if (o1.get("ordervalue") != null) {
								nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
							}

							if (o2.get("ordervalue") != null) {
								nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
							}

							int nRet = nOrderValue1 - nOrderValue2;
							if (nRet != 0) {
								return nRet;
							}

							String strName1 = (String) o1.get("psappdynadeviewname");
							String strName2 = (String) o2.get("psappdynadeviewname");
							return compareString(strName1, strName2, false);

						}

					});

					List<Map<String, Object>> list2 = new ArrayList<>();
					net.norrano.psmodel.core.domain.PSAppDynaDEView psModel = null;
					for (Map<String, Object> item : list) {
						psModel = new net.norrano.psmodel.core.domain.PSAppDynaDEView();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}

					data.put(modelNames.toLowerCase(), list2);
				}
			}

			{
				// Same steps for PSAPPINDEXVIEW, with ties broken on psappindexviewname.
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPINDEXVIEW");
				List<Map<String, Object>> list = null;
				if (!ObjectUtils.isEmpty(resFolder)) {
					File modelFolder = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPINDEXVIEW", "PSAPPMODULE", m.getId()));
					if (modelFolder.exists()) {
						list = new ArrayList<>();
						Map<String, Object> item = null;
						List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(modelFolder);
						for (String content : modelList) {
							if (ObjectUtils.isEmpty(content))
								continue;
							item = fromString(content);
							list.add(item);
						}
					}
				}

				if (!ObjectUtils.isEmpty(list)) {
					String modelNames = service.getModelName(false);

					Collections.sort(list, new Comparator<Map<String, Object>>() {
						@Override
						public int compare(Map<String, Object> o1, Map<String, Object> o2) {
							int nOrderValue1 = 1000;
							int nOrderValue2 = 1000;
							if (o1.get("ordervalue") != null) {
								nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
							}

							if (o2.get("ordervalue") != null) {
								nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
							}

							int nRet = nOrderValue1 - nOrderValue2;
							if (nRet != 0) {
								return nRet;
							}

							String strName1 = (String) o1.get("psappindexviewname");
							String strName2 = (String) o2.get("psappindexviewname");
							return compareString(strName1, strName2, false);

						}

					});

					List<Map<String, Object>> list2 = new ArrayList<>();
					net.norrano.psmodel.core.domain.PSAppIndexView psModel = null;
					for (Map<String, Object> item : list) {
						psModel = new net.norrano.psmodel.core.domain.PSAppIndexView();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}

					data.put(modelNames.toLowerCase(), list2);
				}
			}

			{
				// Same steps for PSAPPPANELVIEW, with ties broken on psapppanelviewname.
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPPANELVIEW");
				List<Map<String, Object>> list = null;
				if (!ObjectUtils.isEmpty(resFolder)) {
					File modelFolder = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPPANELVIEW", "PSAPPMODULE", m.getId()));
					if (modelFolder.exists()) {
						list = new ArrayList<>();
						Map<String, Object> item = null;
						List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(modelFolder);
						for (String content : modelList) {
							if (ObjectUtils.isEmpty(content))
								continue;
							item = fromString(content);
							list.add(item);
						}
					}
				}

				if (!ObjectUtils.isEmpty(list)) {
					String modelNames = service.getModelName(false);

					Collections.sort(list, new Comparator<Map<String, Object>>() {
						@Override
						public int compare(Map<String, Object> o1, Map<String, Object> o2) {
							int nOrderValue1 = 1000;
							int nOrderValue2 = 1000;
							if (o1.get("ordervalue") != null) {
								nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
							}

							if (o2.get("ordervalue") != null) {
								nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
							}

							int nRet = nOrderValue1 - nOrderValue2;
							if (nRet != 0) {
								return nRet;
							}

							String strName1 = (String) o1.get("psapppanelviewname");
							String strName2 = (String) o2.get("psapppanelviewname");
							return compareString(strName1, strName2, false);

						}

					});

					List<Map<String, Object>> list2 = new ArrayList<>();
					net.norrano.psmodel.core.domain.PSAppPanelView psModel = null;
					for (Map<String, Object> item : list) {
						psModel = new net.norrano.psmodel.core.domain.PSAppPanelView();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}

					data.put(modelNames.toLowerCase(), list2);
				}
			}

			{
				// Same steps for PSAPPPORTALVIEW, with ties broken on psappportalviewname.
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPPORTALVIEW");
				List<Map<String, Object>> list = null;
				if (!ObjectUtils.isEmpty(resFolder)) {
					File modelFolder = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPPORTALVIEW", "PSAPPMODULE", m.getId()));
					if (modelFolder.exists()) {
						list = new ArrayList<>();
						Map<String, Object> item = null;
						List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(modelFolder);
						for (String content : modelList) {
							if (ObjectUtils.isEmpty(content))
								continue;
							item = fromString(content);
							list.add(item);
						}
					}
				}

				if (!ObjectUtils.isEmpty(list)) {
					String modelNames = service.getModelName(false);

					Collections.sort(list, new Comparator<Map<String, Object>>() {
						@Override
						public int compare(Map<String, Object> o1, Map<String, Object> o2) {
							int nOrderValue1 = 1000;
							int nOrderValue2 = 1000;
							if (o1.get("ordervalue") != null) {
								nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
							}

							if (o2.get("ordervalue") != null) {
								nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
							}

							int nRet = nOrderValue1 - nOrderValue2;
							if (nRet != 0) {
								return nRet;
							}

							String strName1 = (String) o1.get("psappportalviewname");
							String strName2 = (String) o2.get("psappportalviewname");
							return compareString(strName1, strName2, false);

						}

					});

					List<Map<String, Object>> list2 = new ArrayList<>();
					net.norrano.psmodel.core.domain.PSAppPortalView psModel = null;
					for (Map<String, Object> item : list) {
						psModel = new net.norrano.psmodel.core.domain.PSAppPortalView();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}

					data.put(modelNames.toLowerCase(), list2);
				}
			}

			{
				// Same steps for PSAPPUTILVIEW, with ties broken on psapputilviewname.
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPUTILVIEW");
				List<Map<String, Object>> list = null;
				if (!ObjectUtils.isEmpty(resFolder)) {
					File modelFolder = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPUTILVIEW", "PSAPPMODULE", m.getId()));
					if (modelFolder.exists()) {
						list = new ArrayList<>();
						Map<String, Object> item = null;
						List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(modelFolder);
						for (String content : modelList) {
							if (ObjectUtils.isEmpty(content))
								continue;
							item = fromString(content);
							list.add(item);
						}
					}
				}

				if (!ObjectUtils.isEmpty(list)) {
					String modelNames = service.getModelName(false);

					Collections.sort(list, new Comparator<Map<String, Object>>() {
						@Override
						public int compare(Map<String, Object> o1, Map<String, Object> o2) {
							int nOrderValue1 = 1000;
							int nOrderValue2 = 1000;
							if (o1.get("ordervalue") != null) {
								nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
							}

							if (o2.get("ordervalue") != null) {
								nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
							}

							int nRet = nOrderValue1 - nOrderValue2;
							if (nRet != 0) {
								return nRet;
							}

							String strName1 = (String) o1.get("psapputilviewname");
							String strName2 = (String) o2.get("psapputilviewname");
							return compareString(strName1, strName2, false);

						}

					});

					List<Map<String, Object>> list2 = new ArrayList<>();
					net.norrano.psmodel.core.domain.PSAppUtilView psModel = null;
					for (Map<String, Object> item : list) {
						psModel = new net.norrano.psmodel.core.domain.PSAppUtilView();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}

					data.put(modelNames.toLowerCase(), list2);
				}
			}

		}

		// PSAPPWFs
		if (must || !this.isExportRelatedModel("DER1N_PSAPPWF_PSAPPMODULE_PSAPPMODULEID")) {
			// Workflows are embedded when must is set or the export level is below 60, with ties
			// broken on psappwfname.
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPWF");
			List<Map<String, Object>> list = null;
			if (!ObjectUtils.isEmpty(resFolder)) {
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$s%4$s#%5$s#ALL.txt", resFolder, File.separator, "PSAPPWF", "PSAPPMODULE", m.getId()));
				if (modelFolder.exists()) {
					list = new ArrayList<>();
					Map<String, Object> item = null;
					List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(modelFolder);
					for (String content : modelList) {
						if (ObjectUtils.isEmpty(content))
							continue;
						item = fromString(content);
						list.add(item);
					}
				}
			}

			if (!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);

				Collections.sort(list, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {
						int nOrderValue1 = 1000;
						int nOrderValue2 = 1000;
						if (o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
						}

						if (o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}

						int nRet = nOrderValue1 - nOrderValue2;
						if (nRet != 0) {
							return nRet;
						}

						String strName1 = (String) o1.get("psappwfname");
						String strName2 = (String) o2.get("psappwfname");
						return compareString(strName1, strName2, false);

					}

				});

				if (!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String, Object>> list2 = new ArrayList<>();
					net.norrano.psmodel.core.domain.PSAppWF psModel = null;
					for (Map<String, Object> item : list) {
						psModel = new net.norrano.psmodel.core.domain.PSAppWF();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}

					data.put(modelNames.toLowerCase(), list2);
				}
			}
		}

		// The base embedding runs last and receives the data map with this class's keys already in
		// place.
		super.onExportCurModel(m, data, resFolder,must);
    }
	

    @Override
    protected void onEmptyModel(PSAppModule m) throws Exception {
    	// Adds nothing to the base empty step.
    	super.onEmptyModel(m);

    }
    
    /**
     * Reports whether any child service holds a model of modelType at pathLevel. It asks, in
     * order: entities, PSAPPVIEW, the six view kinds, then workflows. The first hit returns true
     * and the rest are not asked; the base class decides only when none match.
     */
    @Override
    protected boolean onContainsRelatedModel(String modelType, int pathLevel) throws Exception {
    	
    	{
    		// Each probe casts the factory result to IPSModelLiteService. A service of any other
    		// type would throw ClassCastException before containsModel runs.
    		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDATAENTITY");
    		if(service.containsModel(modelType,pathLevel)) {
    			return true;
    		}
    	}
    	
    	
    	{
    		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPVIEW");
    		if(service.containsModel(modelType,pathLevel)) {
    			return true;
    		}
    	}
    	
    	
    	{
    		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDEVIEW");
    		if(service.containsModel(modelType,pathLevel)) {
    			return true;
    		}
    	}
    	
    	
    	{
    		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDYNADEVIEW");
    		if(service.containsModel(modelType,pathLevel)) {
    			return true;
    		}
    	}
    	
    	
    	{
    		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPINDEXVIEW");
    		if(service.containsModel(modelType,pathLevel)) {
    			return true;
    		}
    	}
    	
    	
    	{
    		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPPANELVIEW");
    		if(service.containsModel(modelType,pathLevel)) {
    			return true;
    		}
    	}
    	
    	
    	{
    		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPPORTALVIEW");
    		if(service.containsModel(modelType,pathLevel)) {
    			return true;
    		}
    	}
    	
    	
    	{
    		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPUTILVIEW");
    		if(service.containsModel(modelType,pathLevel)) {
    			return true;
    		}
    	}
    	
    	
    	{
    		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPWF");
    		if(service.containsModel(modelType,pathLevel)) {
    			return true;
    		}
    	}
    	
    	// Reached only when all nine child services answer false.
    	return super.onContainsRelatedModel(modelType, pathLevel);
    	
    }
    
    /**
     * Looks for a related model of modelType and modelTag among this module's children. Each probe
     * builds a domain object with only the module id set, from m.getId(), and passes it as the
     * filter to that child's getModel. Children are asked in the same nine-service order as
     * onContainsRelatedModel. The first non-null result wins, and the base class is asked only if
     * every child returns null.
     */
    @Override
	protected IPSModel onGetRelatedModel(PSAppModule m,String modelType,String modelTag) throws Exception {
		
    		{
        		PSAppDataEntity filter = new PSAppDataEntity();
        		filter.setPSAppModuleId(m.getId());
        		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDATAENTITY");
        		IPSModel iPSModel = service.getModel(filter, modelType, modelTag);
        		if(iPSModel != null) {
        			return iPSModel;
        		}
        	}
        		
        	
        	
    		{
        		// PSAPPVIEW is consulted here and in onContainsRelatedModel, but not in this
        		// class's export or compile steps.
        		PSAppView filter = new PSAppView();
        		filter.setPSAppModuleId(m.getId());
        		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPVIEW");
        		IPSModel iPSModel = service.getModel(filter, modelType, modelTag);
        		if(iPSModel != null) {
        			return iPSModel;
        		}
        	}
        		
        	
        	
    		{
        		PSAppDEView filter = new PSAppDEView();
        		filter.setPSAppModuleId(m.getId());
        		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDEVIEW");
        		IPSModel iPSModel = service.getModel(filter, modelType, modelTag);
        		if(iPSModel != null) {
        			return iPSModel;
        		}
        	}
        		
        	
        	
    		{
        		PSAppDynaDEView filter = new PSAppDynaDEView();
        		filter.setPSAppModuleId(m.getId());
        		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDYNADEVIEW");
        		IPSModel iPSModel = service.getModel(filter, modelType, modelTag);
        		if(iPSModel != null) {
        			return iPSModel;
        		}
        	}
        		
        	
        	
    		{
        		PSAppIndexView filter = new PSAppIndexView();
        		filter.setPSAppModuleId(m.getId());
        		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPINDEXVIEW");
        		IPSModel iPSModel = service.getModel(filter, modelType, modelTag);
        		if(iPSModel != null) {
        			return iPSModel;
        		}
        	}
        		
        	
        	
    		{
        		PSAppPanelView filter = new PSAppPanelView();
        		filter.setPSAppModuleId(m.getId());
        		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPPANELVIEW");
        		IPSModel iPSModel = service.getModel(filter, modelType, modelTag);
        		if(iPSModel != null) {
        			return iPSModel;
        		}
        	}
        		
        	
        	
    		{
        		PSAppPortalView filter = new PSAppPortalView();
        		filter.setPSAppModuleId(m.getId());
        		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPPORTALVIEW");
        		IPSModel iPSModel = service.getModel(filter, modelType, modelTag);
        		if(iPSModel != null) {
        			return iPSModel;
        		}
        	}
        		
        	
        	
    		{
        		PSAppUtilView filter = new PSAppUtilView();
        		filter.setPSAppModuleId(m.getId());
        		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPUTILVIEW");
        		IPSModel iPSModel = service.getModel(filter, modelType, modelTag);
        		if(iPSModel != null) {
        			return iPSModel;
        		}
        	}
        		
        	
        	
    		{
        		PSAppWF filter = new PSAppWF();
        		filter.setPSAppModuleId(m.getId());
        		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPWF");
        		IPSModel iPSModel = service.getModel(filter, modelType, modelTag);
        		if(iPSModel != null) {
        			return iPSModel;
        		}
        	}
        		
    		
    		// Only reached when none of the nine children returned a model.
    		return super.onGetRelatedModel(m, modelType, modelTag);
    		
		

    }
    
    /**
     * Compiles children in the order entities, six view kinds, then workflows. Each group takes
     * the list found in data under the child's lowercased plural name. Only when no such list
     * exists does it scan resFolder/<plural name> and compile each subdirectory. A group is
     * skipped entirely when isSimpleImportExportMode("") is true, and that check is repeated for
     * each group.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
	protected void onCompileRelatedModel(PSAppModule m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		
    	
    	
    	 if(!this.isSimpleImportExportMode("")) {
    	
    		{
	    		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDATAENTITY");
	    		List list = null;
	    		
	    		String modelsName = service.getModelName(false);
	    		if (data != null) {
	    			// The main key is the lowercased plural name that onExportCurModel writes. For
	    			// entities only, psapplocaldes is accepted as a second key.
	    			Object obj = data.get(modelsName.toLowerCase());
	    			if (obj == null) {
	    				obj = data.get("psapplocaldes");
	    			}
	    			
	    			// A missing key or any non-List value leaves list null and sends control to
	    			// the folder scan. An empty List is used as it is, compiles nothing, and no
	    			// folder scan happens.
	    			if (obj instanceof List) {
	    				list = (List) obj;
	    			}
	    		}
	    		
	    		PSAppDataEntity psModel = null;
	    		if (list != null) {
	    			for (int i = 0; i < list.size(); i++) {
	    				Object obj = list.get(i);
	    				// fromObject turns each row into a typed entity. The raw row is also
	    				// passed as the data map, with resFolder set to null.
	    				psModel = fromObject(obj, PSAppDataEntity.class);
	    				// Entities get this module's id and name set before compiling, replacing
	    				// whatever the row carried.
	    				psModel.setPSAppModuleId(m.getPSAppModuleId());
	    				psModel.setPSAppModuleName(m.getPSAppModuleName());
	    				((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>)obj, folder, null, mode);
	    			}
	    		} else {
	    			// Folder fallback: resFolder/<plural name> is tried first, then
	    			// resFolder/PSAPPLOCALDEs when the first does not exist.
	    			String strModelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
	    			File modelFolder = new File(strModelPath);
	    			if (modelFolder.exists() == false) {
	    				strModelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, "PSAPPLOCALDEs");
	    				modelFolder = new File(strModelPath);
	    			}
	    			if (modelFolder.exists()) {
	    				// Only subdirectories count. Each one is compiled from an empty entity
	    				// that carries the module id and name, with the subdirectory's canonical
	    				// path as its resource folder. Plain files are ignored.
	    				File[] files = modelFolder.listFiles();
	    				for (File file : files) {
	    					if (file.isDirectory()) {
	    						psModel = new PSAppDataEntity();
	    						psModel.setPSAppModuleId(m.getPSAppModuleId());
	    						psModel.setPSAppModuleName(m.getPSAppModuleName());
	    						((IPSModelLiteService) service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
	    					}
	    				}
	    			}
	    		}
	    	}
    	
    	 }
    	
    	
    	 if(!this.isSimpleImportExportMode("")) {
    	
    		{
	    		// Views use the same choice between data and folder, but have no alternate key or
	    		// folder name. Their models do not get the module id or name set before compiling.
	    		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDEVIEW");
	    		List list = null;
	    		
	    		String modelsName = service.getModelName(false);
	    		if (data != null) {
	    			Object obj = data.get(modelsName.toLowerCase());
	    			if (obj instanceof List) {
	    				list = (List) obj;
	    			}
	    		}
	    		
	    		PSAppDEView psModel = null;
	    		if (list != null) {
	    			for (int i = 0; i < list.size(); i++) {
	    				Object obj = list.get(i);
	    				psModel = fromObject(obj, PSAppDEView.class);
	    				((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>)obj, folder, null, mode);
	    			}
	    		} else {
	    			String strModelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
	    			File modelFolder = new File(strModelPath);
	    			if(modelFolder.exists()) {
	    				File[] files = modelFolder.listFiles();
	    				for(File file : files) {
	    					if(file.isDirectory()) {
	    						psModel = new PSAppDEView();
	    			    		((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
	    					}
	    				}
	    			}
	    		}
	    	}
    	
    	 }
    	
    	
    	 if(!this.isSimpleImportExportMode("")) {
    	
    		{
	    		// Same steps as the DEVIEW block, for PSAPPDYNADEVIEW.
	    		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPDYNADEVIEW");
	    		List list = null;
	    		
	    		String modelsName = service.getModelName(false);
	    		if (data != null) {
	    			Object obj = data.get(modelsName.toLowerCase());
	    			if (obj instanceof List) {
	    				list = (List) obj;
	    			}
	    		}
	    		
	    		PSAppDynaDEView psModel = null;
	    		if (list != null) {
	    			for (int i = 0; i < list.size(); i++) {
	    				Object obj = list.get(i);
	    				psModel = fromObject(obj, PSAppDynaDEView.class);
	    				((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>)obj, folder, null, mode);
	    			}
	    		} else {
	    			String strModelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
	    			File modelFolder = new File(strModelPath);
	    			if(modelFolder.exists()) {
	    				File[] files = modelFolder.listFiles();
	    				for(File file : files) {
	    					if(file.isDirectory()) {
	    						psModel = new PSAppDynaDEView();
	    			    		((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
	    					}
	    				}
	    			}
	    		}
	    	}
    	
    	 }
    	
    	
    	 if(!this.isSimpleImportExportMode("")) {
    	
    		{
	    		// Same steps as the DEVIEW block, for PSAPPINDEXVIEW.
	    		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPINDEXVIEW");
	    		List list = null;
	    		
	    		String modelsName = service.getModelName(false);
	    		if (data != null) {
	    			Object obj = data.get(modelsName.toLowerCase());
	    			if (obj instanceof List) {
	    				list = (List) obj;
	    			}
	    		}
	    		
	    		PSAppIndexView psModel = null;
	    		if (list != null) {
	    			for (int i = 0; i < list.size(); i++) {
	    				Object obj = list.get(i);
	    				psModel = fromObject(obj, PSAppIndexView.class);
	    				((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>)obj, folder, null, mode);
	    			}
	    		} else {
	    			String strModelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
	    			File modelFolder = new File(strModelPath);
	    			if(modelFolder.exists()) {
	    				File[] files = modelFolder.listFiles();
	    				for(File file : files) {
	    					if(file.isDirectory()) {
	    						psModel = new PSAppIndexView();
	    			    		((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
	    					}
	    				}
	    			}
	    		}
	    	}
    	
    	 }
    	
    	
    	 if(!this.isSimpleImportExportMode("")) {
    	
    		{
	    		// Same steps as the DEVIEW block, for PSAPPPANELVIEW.
	    		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPPANELVIEW");
	    		List list = null;
	    		
	    		String modelsName = service.getModelName(false);
	    		if (data != null) {
	    			Object obj = data.get(modelsName.toLowerCase());
	    			if (obj instanceof List) {
	    				list = (List) obj;
	    			}
	    		}
	    		
	    		PSAppPanelView psModel = null;
	    		if (list != null) {
	    			for (int i = 0; i < list.size(); i++) {
	    				Object obj = list.get(i);
	    				psModel = fromObject(obj, PSAppPanelView.class);
	    				((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>)obj, folder, null, mode);
	    			}
	    		} else {
	    			String strModelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
	    			File modelFolder = new File(strModelPath);
	    			if(modelFolder.exists()) {
	    				File[] files = modelFolder.listFiles();
	    				for(File file : files) {
	    					if(file.isDirectory()) {
	    						psModel = new PSAppPanelView();
	    			    		((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
	    					}
	    				}
	    			}
	    		}
	    	}
    	
    	 }
    	
    	
    	 if(!this.isSimpleImportExportMode("")) {
    	
    		{
	    		// Same steps as the DEVIEW block, for PSAPPPORTALVIEW.
	    		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPPORTALVIEW");
	    		List list = null;
	    		
	    		String modelsName = service.getModelName(false);
	    		if (data != null) {
	    			Object obj = data.get(modelsName.toLowerCase());
	    			if (obj instanceof List) {
	    				list = (List) obj;
	    			}
	    		}
	    		
	    		PSAppPortalView psModel = null;
	    		if (list != null) {
	    			for (int i = 0; i < list.size(); i++) {
	    				Object obj = list.get(i);
	    				psModel = fromObject(obj, PSAppPortalView.class);
	    				((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>)obj, folder, null, mode);
	    			}
	    		} else {
	    			String strModelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
	    			File modelFolder = new File(strModelPath);
	    			if(modelFolder.exists()) {
	    				File[] files = modelFolder.listFiles();
	    				for(File file : files) {
	    					if(file.isDirectory()) {
	    						psModel = new PSAppPortalView();
	    			    		((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
	    					}
	    				}
	    			}
	    		}
	    	}
    	
    	 }
    	
    	
    	 if(!this.isSimpleImportExportMode("")) {
    	
    		{
	    		// Same steps as the DEVIEW block, for PSAPPUTILVIEW.
	    		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPUTILVIEW");
	    		List list = null;
	    		
	    		String modelsName = service.getModelName(false);
	    		if (data != null) {
	    			Object obj = data.get(modelsName.toLowerCase());
	    			if (obj instanceof List) {
	    				list = (List) obj;
	    			}
	    		}
	    		
	    		PSAppUtilView psModel = null;
	    		if (list != null) {
	    			for (int i = 0; i < list.size(); i++) {
	    				Object obj = list.get(i);
	    				psModel = fromObject(obj, PSAppUtilView.class);
	    				((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>)obj, folder, null, mode);
	    			}
	    		} else {
	    			String strModelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
	    			File modelFolder = new File(strModelPath);
	    			if(modelFolder.exists()) {
	    				File[] files = modelFolder.listFiles();
	    				for(File file : files) {
	    					if(file.isDirectory()) {
	    						psModel = new PSAppUtilView();
	    			    		((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
	    					}
	    				}
	    			}
	    		}
	    	}
    	
    	 }
    	
    	
    	 if(!this.isSimpleImportExportMode("")) {
    	
    		{
	    		// Workflows follow the view steps but, like entities, get the module id and name
	    		// set on each model, in both the data path and the folder path.
	    		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSAPPWF");
	    		List list = null;
	    		
	    		String modelsName = service.getModelName(false);
	    		if (data != null) {
	    			Object obj = data.get(modelsName.toLowerCase());
	    			if (obj instanceof List) {
	    				list = (List) obj;
	    			}
	    		}
	    		
	    		PSAppWF psModel = null;
	    		if (list != null) {
	    			for (int i = 0; i < list.size(); i++) {
	    				Object obj = list.get(i);
	    				psModel = fromObject(obj, PSAppWF.class);
	    				psModel.setPSAppModuleId(m.getPSAppModuleId());
	    				psModel.setPSAppModuleName(m.getPSAppModuleName());
	    				((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>)obj, folder, null, mode);
	    			}
	    		} else {
	    			String strModelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
	    			File modelFolder = new File(strModelPath);
	    			if(modelFolder.exists()) {
	    				File[] files = modelFolder.listFiles();
	    				for(File file : files) {
	    					if(file.isDirectory()) {
	    						psModel = new PSAppWF();
	    						psModel.setPSAppModuleId(m.getPSAppModuleId());
	    						psModel.setPSAppModuleName(m.getPSAppModuleName());
	    			    		((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
	    					}
	    				}
	    			}
	    		}
	    	}
    	
    	 }
    	

    	// The base class compiles its own related models after every child group here.
    	super.onCompileRelatedModel(m, data, folder, resFolder, mode);
    }

    /**
     * A non-empty PSSysAppId gives the scope "PSSYSAPP#" followed by that id, for example
     * "PSSYSAPP#a1" for id "a1"; otherwise the base class decides. getModelResScopeDER picks the
     * system-app relation under the same condition.
     */
    @Override
    public String getModelResScope(PSAppModule m) throws Exception {
    	String pickupValue = null;
    	pickupValue = m.getPSSysAppId();
    	if(!ObjectUtils.isEmpty(pickupValue)) {
    		return String.format("PSSYSAPP#%1$s", pickupValue);
    	}
    	return super.getModelResScope(m);
    }

    @Override
    public boolean testModelRef(PSAppModule m) throws Exception {
    	// Every module passes the reference test, and no field of m is read.
    	return true;
    }
    
}
