/*
 * Provides the lightweight model service for system dashboards. It builds dashboard domain and
 * filter objects and translates reference ids between stored keys and export tags in both
 * directions. It also carries two child model types, dashboard logic and dashboard parts, through
 * export, compile, empty and lookup by delegating to their services from
 * PSModelLiteServiceFactory. Import-side onFillModelKey resolves references to keys and copies
 * their names, while export-side onFillModel replaces ids with placeholders or unique tags.
 * getModelResScope and getModelResScopeDER both check the entity id before the module id, so the
 * scope string and the DER name chosen for a dashboard always agree.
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
import net.norrano.psmodel.core.domain.PSSysDashboard;
import net.norrano.psmodel.core.domain.PSSysDashboardLogic;
import net.norrano.psmodel.core.filter.PSSysDashboardFilter;
import net.norrano.psmodel.core.service.IPSSysDashboardService;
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
 * 实体[系统仪表盘]轻量级模型服务对象
 *
 */
public class PSSysDashboardLiteService extends net.norrano.psmodel.lite.util.PSModelLiteServiceBase<PSSysDashboard , PSSysDashboardFilter> implements IPSSysDashboardService {
	
	/**
	 * Used only by onFillModelKey, to log a failed reference lookup just before the same message
	 * is rethrown.
	 */
	private static final Log log = LogFactory.getLog(PSSysDashboardLiteService.class);
	
	public PSSysDashboard createDomain() {
        return new PSSysDashboard();
    }

    public PSSysDashboardFilter createFilter() {
        return new PSSysDashboardFilter();
    }
    
    	
    /**
     * Returns the singular tag when single is true, otherwise the plural. The child services'
     * plural names, lower-cased, are the keys of the child lists in the data maps written by
     * onExportCurModel and read by onCompileRelatedModel.
     */
    public String getModelName(boolean single) {
		if(single)
			return "PSSYSDASHBOARD";
		return "PSSYSDASHBOARDS";
	}
    
    /**
     * This class's isExportRelatedModel returns false for both child DER names, so the first check
     * already returns true. The superclass decision is reached only if a subclass makes both child
     * relations exportable.
     */
    @Override
	protected boolean isEnableImpExpModelMode() {
    	// 相关从模型支持简单模式
    	if(!this.isExportRelatedModel("DER1N_PSSYSDASHBOARDLOGIC_PSSYSDASHBOARD_PSSYSDASHBOARDID")) {
    		return true;
    	}
    	if(!this.isExportRelatedModel("DER1N_PSSYSDBPART_PSSYSDASHBOARD_PSSYSDASHBOARDID")) {
    		return true;
    	}
    	return super.isEnableImpExpModelMode();	
    }
    
    @Override
    protected void onFillModelKey(PSSysDashboard m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		if(dataMode) {
			String psctrllogicgroupid = m.getPSCtrlLogicGroupId();
			// hasLength is false for null and "", so an unset reference is left as it is and
			// causes no lookup.
			if(StringUtils.hasLength(psctrllogicgroupid)) {
				if(!this.isSimpleImportExportMode()) {
					try {
						// The converted key overwrites the id on m, so the equality test below
						// compares the node key with the converted value, not the original one.
						m.setPSCtrlLogicGroupId(getModelKey("PSCTRLLOGICGROUP",psctrllogicgroupid,folder, "PSCTRLLOGICGROUPID"));
					}catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLLOGICGROUPID", "界面逻辑组", psctrllogicgroupid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLLOGICGROUPID", "界面逻辑组", psctrllogicgroupid, ex.getMessage()),ex);
					}
					// The name is taken from the last compiled node only when that node's key
					// equals the new id; otherwise m keeps whatever name it already had.
					ModelNode modelNode = this.getLastCompileModel("PSCTRLLOGICGROUP");
					if(modelNode != null && m.getPSCtrlLogicGroupId().equals(modelNode.key)) {
						m.setPSCtrlLogicGroupName(modelNode.text);
					}
				}
				else {
					try {
						// In simple mode the id is not converted. If the record map is missing,
						// the exception from reading it is caught and rethrown like any other
						// lookup failure.
						Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSCTRLLOGICGROUP", psctrllogicgroupid, false);
						m.setPSCtrlLogicGroupName((String)major.get("psctrllogicgroupname"));
					}catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLLOGICGROUPID", "界面逻辑组", psctrllogicgroupid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSCTRLLOGICGROUPID", "界面逻辑组", psctrllogicgroupid, ex.getMessage()),ex);
					}
				}
			}
			// The same resolve-then-name pattern, for the data entity reference and its name.
			String psdeid = m.getPSDEId();
			if(StringUtils.hasLength(psdeid)) {
				if(!this.isSimpleImportExportMode()) {
					try {
						m.setPSDEId(getModelKey("PSDATAENTITY",psdeid,folder, "PSDEID"));
					}catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()),ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDATAENTITY");
					if(modelNode != null && m.getPSDEId().equals(modelNode.key)) {
						m.setPSDEName(modelNode.text);
					}
				}
				else {
					try {
						Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", psdeid, false);
						m.setPSDEName((String)major.get("psdataentityname"));
					}catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()),ex);
					}
				}
			}
			// The same pattern for the module reference.
			String psmoduleid = m.getPSModuleId();
			if(StringUtils.hasLength(psmoduleid)) {
				if(!this.isSimpleImportExportMode()) {
					try {
						m.setPSModuleId(getModelKey("PSMODULE",psmoduleid,folder, "PSMODULEID"));
					}catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()),ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSMODULE");
					if(modelNode != null && m.getPSModuleId().equals(modelNode.key)) {
						m.setPSModuleName(modelNode.text);
					}
				}
				else {
					try {
						Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", psmoduleid, false);
						m.setPSModuleName((String)major.get("psmodulename"));
					}catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()),ex);
					}
				}
			}
			// The same pattern for the css reference.
			String pssyscssid = m.getPSSysCssId();
			if(StringUtils.hasLength(pssyscssid)) {
				if(!this.isSimpleImportExportMode()) {
					try {
						m.setPSSysCssId(getModelKey("PSSYSCSS",pssyscssid,folder, "PSSYSCSSID"));
					}catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "默认样式表", pssyscssid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "默认样式表", pssyscssid, ex.getMessage()),ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSCSS");
					if(modelNode != null && m.getPSSysCssId().equals(modelNode.key)) {
						m.setPSSysCssName(modelNode.text);
					}
				}
				else {
					try {
						Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCSS", pssyscssid, false);
						m.setPSSysCssName((String)major.get("pssyscssname"));
					}catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "默认样式表", pssyscssid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "默认样式表", pssyscssid, ex.getMessage()),ex);
					}
				}
			}
			// The same pattern for the plugin reference.
			String pssyspfpluginid = m.getPSSysPFPluginId();
			if(StringUtils.hasLength(pssyspfpluginid)) {
				if(!this.isSimpleImportExportMode()) {
					try {
						m.setPSSysPFPluginId(getModelKey("PSSYSPFPLUGIN",pssyspfpluginid,folder, "PSSYSPFPLUGINID"));
					}catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()),ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSPFPLUGIN");
					if(modelNode != null && m.getPSSysPFPluginId().equals(modelNode.key)) {
						m.setPSSysPFPluginName(modelNode.text);
					}
				}
				else {
					try {
						Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPFPLUGIN", pssyspfpluginid, false);
						m.setPSSysPFPluginName((String)major.get("pssyspfpluginname"));
					}catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()),ex);
					}
				}
			}
		}
		// The base hook runs last, and it also runs when dataMode is false, in which case no
		// reference above is touched.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}
	
	@Override
	protected void onFillModel(Map<String, Object> data, PSSysDashboard m, String resFolder, Map<String,String> newValueMap) throws Exception {
		// Writes an empty override for the dashboard's own id, so the exported record does not
		// carry it.
		newValueMap.put("pssysdashboardid","");
		// An entry that is already present, set by the caller or a subclass, wins and skips the
		// computation for this reference.
		if(!newValueMap.containsKey("psctrllogicgroupid")) {
			Object objValue = m.getPSCtrlLogicGroupId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSCTRLLOGICGROUP",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					// Example: module id M and entity id E are both set, and the PSMODULE node has
					// key M with pos 1. getModelResScopeDER returns the PSDEID DER name, not the
					// module one, so psmoduleid becomes "<PSMODULE>" instead of being blanked.
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDASHBOARD_PSCTRLLOGICGROUP_PSCTRLLOGICGROUPID")) {
							newValueMap.put("psctrllogicgroupid","<PSCTRLLOGICGROUP>");
						}
						else {
							newValueMap.put("psctrllogicgroupid","");
						}
					}
					else {
						newValueMap.put("psctrllogicgroupid","<PSCTRLLOGICGROUP>");
					}
					// The name is blanked only when it equals the node text; a different name
					// stays in the export.
					String text = m.getPSCtrlLogicGroupName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psctrllogicgroupname","");
					}
				}
				else {
					// There is no matching exported node, so the id is written as a unique tag
					// looked up for PSCTRLLOGICGROUP in resFolder.
					newValueMap.put("psctrllogicgroupid",this.getModelUniqueTag("PSCTRLLOGICGROUP", (String)objValue, resFolder));
				}
			}		
		}
		if(!newValueMap.containsKey("psdeid")) {
			Object objValue = m.getPSDEId();
			if(!ObjectUtils.isEmpty(objValue)) {
				// For a dashboard whose scope comes from its entity id, a matching pos-1 node
				// leads to the blank branch, because getModelResScopeDER returns exactly this
				// reference's DER name.
				ModelNode modelNode = getLastExportModel("PSDATAENTITY",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDASHBOARD_PSDATAENTITY_PSDEID")) {
							newValueMap.put("psdeid","<PSDATAENTITY>");
						}
						else {
							newValueMap.put("psdeid","");
						}
					}
					else {
						newValueMap.put("psdeid","<PSDATAENTITY>");
					}
					String text = m.getPSDEName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdename","");
					}
				}
				else {
					newValueMap.put("psdeid",this.getModelUniqueTag("PSDATAENTITY", (String)objValue, resFolder));
				}
			}		
		}
		if(!newValueMap.containsKey("psmoduleid")) {
			Object objValue = m.getPSModuleId();
			if(!ObjectUtils.isEmpty(objValue)) {
				// Module id is the second scope source, so this blank branch is reached only when
				// the entity id is empty.
				ModelNode modelNode = getLastExportModel("PSMODULE",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDASHBOARD_PSMODULE_PSMODULEID")) {
							newValueMap.put("psmoduleid","<PSMODULE>");
						}
						else {
							newValueMap.put("psmoduleid","");
						}
					}
					else {
						newValueMap.put("psmoduleid","<PSMODULE>");
					}
					String text = m.getPSModuleName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psmodulename","");
					}
				}
				else {
					newValueMap.put("psmoduleid",this.getModelUniqueTag("PSMODULE", (String)objValue, resFolder));
				}
			}		
		}
		if(!newValueMap.containsKey("pssyscssid")) {
			Object objValue = m.getPSSysCssId();
			if(!ObjectUtils.isEmpty(objValue)) {
				// No scope DER in this class names the css reference, so a pos-1 match blanks the
				// id only when getModelResScopeDER returns an empty value.
				ModelNode modelNode = getLastExportModel("PSSYSCSS",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDASHBOARD_PSSYSCSS_PSSYSCSSID")) {
							newValueMap.put("pssyscssid","<PSSYSCSS>");
						}
						else {
							newValueMap.put("pssyscssid","");
						}
					}
					else {
						newValueMap.put("pssyscssid","<PSSYSCSS>");
					}
					String text = m.getPSSysCssName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("pssyscssname","");
					}
				}
				else {
					newValueMap.put("pssyscssid",this.getModelUniqueTag("PSSYSCSS", (String)objValue, resFolder));
				}
			}		
		}
		if(!newValueMap.containsKey("pssyspfpluginid")) {
			Object objValue = m.getPSSysPFPluginId();
			if(!ObjectUtils.isEmpty(objValue)) {
				// The same rule applies to the plugin reference: with entity or module id set, a
				// pos-1 match always yields the placeholder.
				ModelNode modelNode = getLastExportModel("PSSYSPFPLUGIN",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSDASHBOARD_PSSYSPFPLUGIN_PSSYSPFPLUGINID")) {
							newValueMap.put("pssyspfpluginid","<PSSYSPFPLUGIN>");
						}
						else {
							newValueMap.put("pssyspfpluginid","");
						}
					}
					else {
						newValueMap.put("pssyspfpluginid","<PSSYSPFPLUGIN>");
					}
					String text = m.getPSSysPFPluginName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("pssyspfpluginname","");
					}
				}
				else {
					newValueMap.put("pssyspfpluginid",this.getModelUniqueTag("PSSYSPFPLUGIN", (String)objValue, resFolder));
				}
			}		
		}
		// The base hook sees the map only after every reference override above has been added.
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	@Override
	protected void onFillModel(PSSysDashboard m) throws Exception {
		Object objValue = null;
		super.onFillModel(m);
	}
	
	
	
	/**
	 * Returns the DER name of the first non-empty scope source: the entity id before the module
	 * id. With neither set, it defers to the base. onFillModel compares this name with each
	 * reference's own DER to choose between a blank and a placeholder.
	 */
	public String getModelResScopeDER(PSSysDashboard m) throws Exception {
		Object pickupValue = null;
		
		pickupValue =  m.getPSDEId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSSYSDASHBOARD_PSDATAENTITY_PSDEID";
		}
		
		pickupValue =  m.getPSModuleId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSSYSDASHBOARD_PSMODULE_PSMODULEID";
		}
		return super.getModelResScopeDER(m);
	}
	
	@Override
    public String getModelTag(PSSysDashboard m) {
		if(!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		return super.getModelTag(m);
	}	
	
	@Override
	public boolean getModel(PSSysDashboard m, String tag) throws Exception {
		Map<String,Object> backup = new LinkedHashMap<String,Object>();
		if(m.any() != null) {
			backup.putAll(m.any());
		}
		m.setCodeName(tag);
		if(this.select(m, true)) {
			return true;
		}
		// 恢复实体对象
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}	
	
	@Override
	protected boolean testCompileCurModel(PSSysDashboard m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		if(mode == 1) {
			return true;
		}
		return super.testCompileCurModel(m, data, folder, resFolder, mode);	
	}
	
	
	/**
	 * Both child relations return false and every other name returns true. Because of this, the
	 * two child blocks in onExportCurModel run whatever the value of must.
	 */
	protected boolean isExportRelatedModel(String derName) {
		if("DER1N_PSSYSDASHBOARDLOGIC_PSSYSDASHBOARD_PSSYSDASHBOARDID".equals(derName)) {
			return false;
		}
		if("DER1N_PSSYSDBPART_PSSYSDASHBOARD_PSSYSDASHBOARDID".equals(derName)) {
			return false;
		}
		return true;
	}
	
	@Override
	protected void onExportRelatedModel(PSSysDashboard m, String folder, String resFolder) throws Exception {
		super.onExportRelatedModel(m, folder, resFolder);	
	}
	
	@Override
	protected void onExportCurModel(PSSysDashboard m, Map<String, Object> data, String resFolder, boolean must) throws Exception {
		// 导出从数据表数据
    	if(must || !this.isExportRelatedModel("DER1N_PSSYSDASHBOARDLOGIC_PSSYSDASHBOARD_PSSYSDASHBOARDID")) {
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDASHBOARDLOGIC");
		List<Map<String, Object>> list = null;
		if(!ObjectUtils.isEmpty(resFolder)) {
			// Example: with resFolder "/r", a "/" separator and id D1, the file read is
			// "/r/PSSYSDASHBOARDLOGIC/PSSYSDASHBOARD#D1#ALL.txt". If the file is missing, list
			// stays null and nothing is exported for this type.
			File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSSYSDASHBOARD#%4$s#ALL.txt", resFolder,File.separator,"PSSYSDASHBOARDLOGIC",m.getId()));
			if(modelFolder.exists()) {
				list = new ArrayList<Map<String,Object>>();
				List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
				for(String content : modelList) {
					// Blank lines in the file are skipped; each other line is parsed by fromString
					// into one child's field map.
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
			filter.setFieldCond("pssysdashboardid", "EQ", m.getId());
			List<PSSysDashboardLogic> list2 = service.select(filter);
			if(!ObjectUtils.isEmpty(list2)) {
				list = new ArrayList<Map<String,Object>>();
				// Children that point at this dashboard but report a different resource scope are
				// left out, so only children scoped to this dashboard are exported.
				String resScope = String.format("PSSYSDASHBOARD#%1$s", m.getId());
				for(PSSysDashboardLogic item : list2) {
					String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
					if(resScope.equals(resScope2)) {
						list.add(item.any());
					}
				}
			}
		}
		if(!ObjectUtils.isEmpty(list)) {
			String modelNames = service.getModelName(false);
			// A missing ordervalue counts as 1000. For example, 10 against a missing value gives
			// -990, so 10 sorts first. Equal order values fall back to comparing the names. A
			// non-numeric ordervalue throws NumberFormatException and stops the export.
			Collections.sort(list,new Comparator<Map<String,Object>>() {
				@Override
				public int compare(Map<String, Object> o1, Map<String, Object> o2) {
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
					String strName1 = (String)o1.get("pssysdashboardlogicname");
					String strName2 = (String)o2.get("pssysdashboardlogicname");
					
					return PSModelLiteServiceBase.compareString(strName1, strName2, false);
				}
			});
			
			if(!ObjectUtils.isEmpty(resFolder)) {
				List<Map<String,Object>> list2 = new ArrayList<Map<String, Object>>();
				for(Map<String,Object> item : list) {
					// Each raw map is wrapped in a fresh domain object, because exportModel takes
					// a model rather than a map.
					PSSysDashboardLogic psModel = new PSSysDashboardLogic();
					psModel.putAll(item);
					list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));	
				}
				data.put(modelNames.toLowerCase(), list2);
			}
			else {
				for(Map<String,Object> item : list) {
					PSSysDashboardLogic psModel = new PSSysDashboardLogic();
					psModel.putAll(item);
					((IPSModelLiteService)service).exportModel(psModel);
					// Without resFolder, the exported children become part of m itself instead of
					// part of data.
					m.getPSSysDashboardLogicsIf().add(psModel);	
				}
			}
		}
    	}
		// 导出从数据表数据
    	if(must || !this.isExportRelatedModel("DER1N_PSSYSDBPART_PSSYSDASHBOARD_PSSYSDASHBOARDID")) {
		// Parts follow the logic steps, except that each part's ordervalue is cleared before it is
		// exported.
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDBPART");
		List<Map<String, Object>> list = null;
		if(!ObjectUtils.isEmpty(resFolder)) {
			// Same file layout as for logic, with PSSYSDBPART as the type folder.
			File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSSYSDASHBOARD#%4$s#ALL.txt", resFolder,File.separator,"PSSYSDBPART",m.getId()));
			if(modelFolder.exists()) {
				list = new ArrayList<Map<String,Object>>();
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
			filter.setFieldCond("pssysdashboardid", "EQ", m.getId());
			List<PSSysDBPart> list2 = service.select(filter);
			if(!ObjectUtils.isEmpty(list2)) {
				list = new ArrayList<Map<String,Object>>();
				String resScope = String.format("PSSYSDASHBOARD#%1$s", m.getId());
				for(PSSysDBPart item : list2) {
					String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
					if(resScope.equals(resScope2)) {
						list.add(item.any());
					}
				}
			}
		}
		if(!ObjectUtils.isEmpty(list)) {
			String modelNames = service.getModelName(false);
			// Parts are sorted the same way, with ties broken by part name.
			Collections.sort(list,new Comparator<Map<String,Object>>() {
				@Override
				public int compare(Map<String, Object> o1, Map<String, Object> o2) {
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
					String strName1 = (String)o1.get("pssysdbpartname");
					String strName2 = (String)o2.get("pssysdbpartname");
					
					return PSModelLiteServiceBase.compareString(strName1, strName2, false);
				}
			});
			
			if(!ObjectUtils.isEmpty(resFolder)) {
				List<Map<String,Object>> list2 = new ArrayList<Map<String, Object>>();
				for(Map<String,Object> item : list) {
					PSSysDBPart psModel = new PSSysDBPart();
					psModel.putAll(item);
					// Cleared because onCompileRelatedModel gives parts new order values of 10, 20
					// and so on from their list position. The sorted position therefore carries
					// the order.
					psModel.reset("ordervalue");
					list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));	
				}
				data.put(modelNames.toLowerCase(), list2);
			}
			else {
				for(Map<String,Object> item : list) {
					PSSysDBPart psModel = new PSSysDBPart();
					psModel.putAll(item);
					psModel.reset("ordervalue");
					((IPSModelLiteService)service).exportModel(psModel);
					m.getPSSysDBPartsIf().add(psModel);	
				}
			}
		}
    	}
		// Runs after both child types have been added to data or to m.
		super.onExportCurModel(m, data, resFolder, must);	
	}
	
	@Override
	protected void onEmptyModel(PSSysDashboard m) throws Exception {
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDASHBOARDLOGIC");
		IPSModelFilter filter = service.createFilter();
		filter.setFieldCond("pssysdashboardid", "EQ", m.getId());
		List<PSSysDashboardLogic> list = service.select(filter);
		String resScope = String.format("PSSYSDASHBOARD#%1$s", m.getId());
		for(PSSysDashboardLogic item : list) {
			String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
			if(compareString(resScope,resScope2,false) == 0) {
				((IPSModelLiteService)service).emptyModel(item);
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSSYSDASHBOARDLOGIC", item.getId());
			}
		}
		IPSModelService service1 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDBPART");
		IPSModelFilter filter1 = service1.createFilter();
		filter1.setFieldCond("pssysdashboardid", "EQ", m.getId());
		List<PSSysDBPart> list1 = service1.select(filter1);
		String resScope1 = String.format("PSSYSDASHBOARD#%1$s", m.getId());
		for(PSSysDBPart item : list1) {
			String resScope2 = ((IPSModelLiteService)service1).getModelResScope(item);
			if(compareString(resScope1,resScope2,false) == 0) {
				((IPSModelLiteService)service1).emptyModel(item);
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSSYSDBPART", item.getId());
			}
		}
		super.onEmptyModel(m);
	}
	
	@Override
	protected boolean onContainsRelatedModel(String modelType, int pathLevel) throws Exception {
		// Asks the logic service first, then the parts service, and returns true on the first
		// match. The base is asked only when neither child type contains modelType at pathLevel.
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDASHBOARDLOGIC");
		if(service.containsModel(modelType, pathLevel)) {
			return true;
		}
		IPSModelLiteService service1 = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDBPART");
		if(service1.containsModel(modelType, pathLevel)) {
			return true;
		}
		return super.onContainsRelatedModel(modelType, pathLevel);	
	}
	
	@Override
	protected IPSModel onGetRelatedModel(PSSysDashboard m, String modelType, String modelTag) throws Exception {
		// Builds a probe child that carries only this dashboard's id. The logic service is asked
		// before the parts service, the first non-null model wins, and the base is asked last.
		PSSysDashboardLogic item = new PSSysDashboardLogic();
		item.setPSSysDashboardId(m.getId());
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDASHBOARDLOGIC");
		IPSModel iPSModel = service.getModel(item, modelType, modelTag);
		if(iPSModel != null) {
			return iPSModel;
		}
		PSSysDBPart item1 = new PSSysDBPart();
		item1.setPSSysDashboardId(m.getId());
		IPSModelLiteService service1 = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDBPART");
		IPSModel iPSModel1 = service1.getModel(item1, modelType, modelTag);
		if(iPSModel1 != null) {
			return iPSModel1;
		}
		return super.onGetRelatedModel(m, modelType, modelTag);
	}
	
	@Override
	protected void onCompileRelatedModel(PSSysDashboard m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {

		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDASHBOARDLOGIC");
		List list = null;
		String modelsName = service.getModelName(false);
		if(data != null) {
			Object obj = data.get(modelsName.toLowerCase());
			// A missing key, or a value that is not a List, sends this type to the folder branch.
			if(obj instanceof List) {
				list = (List)obj;
			}
		}
		if(list != null) {
			for(int i = 0; i < list.size(); i++) {
				Object obj = list.get(i);
				PSSysDashboardLogic psModel = fromObject(obj, PSSysDashboardLogic.class);
				psModel.setPSSysDashboardId(m.getPSSysDashboardId());
				psModel.setPSSysDashboardName(m.getPSSysDashboardName());
				((IPSModelLiteService)service).compileModel(psModel, (Map)obj, folder, null, mode);
			}
		}	
		else {
			String modelPath = String.format("%1$s%2$s%3$s", resFolder,File.separator,modelsName);
			File modelFolder = new File(modelPath);	
			if(modelFolder.exists()) {
				File[] files = modelFolder.listFiles();
				// Plain files in the folder are ignored. listFiles gives no guaranteed order, so
				// the order in which children are compiled follows the file system.
				for(File file : files) {
					if(file.isDirectory()) {
						PSSysDashboardLogic psModel = new PSSysDashboardLogic();
						psModel.setPSSysDashboardId(m.getPSSysDashboardId());
						psModel.setPSSysDashboardName(m.getPSSysDashboardName());
						((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
					}
				}
			}
		}
		

		IPSModelService service1 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSDBPART");
		List list1 = null;
		String modelsName1 = service1.getModelName(false);
		// The counter starts at 0 on each call, so parts from the data list are numbered 10, 20,
		// 30 in list order. For example, the third part gets 30. Parts compiled from folders get
		// no order value here.
		int orderValue = 0;
		if(data != null) {
			Object obj = data.get(modelsName1.toLowerCase());
			if(obj instanceof List) {
				list1 = (List)obj;
			}
		}
		if(list1 != null) {
			for(int i = 0; i < list1.size(); i++) {
				Object obj = list1.get(i);
				PSSysDBPart psModel = fromObject(obj, PSSysDBPart.class);
				psModel.setPSSysDashboardId(m.getPSSysDashboardId());
				psModel.setPSSysDashboardName(m.getPSSysDashboardName());
				orderValue += 10;
				psModel.setOrderValue(orderValue);
				((IPSModelLiteService)service1).compileModel(psModel, (Map)obj, folder, null, mode);
			}
		}	
		else {
			String modelPath = String.format("%1$s%2$s%3$s", resFolder,File.separator,modelsName1);
			File modelFolder = new File(modelPath);	
			if(modelFolder.exists()) {
				File[] files = modelFolder.listFiles();
				for(File file : files) {
					if(file.isDirectory()) {
						PSSysDBPart psModel = new PSSysDBPart();
						psModel.setPSSysDashboardId(m.getPSSysDashboardId());
						psModel.setPSSysDashboardName(m.getPSSysDashboardName());
						((IPSModelLiteService)service1).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
					}
				}
			}
		}
		

		super.onCompileRelatedModel(m, data, folder, resFolder, mode);	
	}
	
	
	@Override
	public String getModelResScope(PSSysDashboard m) throws Exception {
		Object pickupValue = null;
		
		pickupValue =  m.getPSDEId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDATAENTITY#%1$s", pickupValue);
		}

		pickupValue =  m.getPSModuleId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSMODULE#%1$s", pickupValue);
		}

		return super.getModelResScope(m);
	}
	
	/**
	 * Accepts every dashboard: m is not inspected and the result is always true.
	 */
	public boolean testModelRef(PSSysDashboard m) throws Exception {
		
		return true;
	}
	

}
