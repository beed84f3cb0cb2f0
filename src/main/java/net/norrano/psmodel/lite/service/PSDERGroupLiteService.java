/*
 * Serves entity-relation group models for import, export, compile and deletion, and carries each
 * group's detail records of type PSDERGroupDetail along with it. On import, onFillModelKey turns
 * four reference ids into stored keys and fills their display names. On export, onFillModel turns
 * the same ids into placeholders or unique tags. Detail records are exported inside the group by
 * onExportCurModel, compiled from either an inline list or a subfolder by onCompileRelatedModel,
 * and deleted by onEmptyModel. Both resource-scope methods pick the entity id first, then the
 * module id, before falling back to the base class.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDERGroup;
import net.norrano.psmodel.core.domain.PSDERGroupDetail;
import net.norrano.psmodel.core.filter.PSDERGroupFilter;
import net.norrano.psmodel.core.service.IPSDERGroupService;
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
 * 实体关系组模型对象服务
 */
public class PSDERGroupLiteService extends PSModelLiteServiceBase<PSDERGroup, PSDERGroupFilter> implements IPSDERGroupService{
	/**
	 * Each reference lookup in onFillModelKey logs its failure here before rethrowing it.
	 */
	private static final Log log = LogFactory.getLog(PSDERGroupLiteService.class);
	
	@Override
    public PSDERGroup createDomain(){
        return new PSDERGroup();
    }
	
	@Override
	public PSDERGroupFilter createFilter() {
		return new PSDERGroupFilter();
	}
	
	@Override
	public String getModelName(boolean single) {
		// The single name is used for one record and the plural name for collections of records.
		if (single) {
			return "PSDERGROUP";
		} else {
			return "PSDERGROUPS";
		}
	}
	
	@Override
	protected boolean isEnableImpExpModelMode() {
		// isExportRelatedModel below answers false for the detail relation, so this returns true,
		// and the base answer is reached only if that override changes.
		if (!isExportRelatedModel("DER1N_PSDERGROUPDETAIL_PSDERGROUP_PSDERGROUPID")) {
			return true;
		}
		return super.isEnableImpExpModelMode();
	}
	
	@SuppressWarnings({"rawtypes", "unchecked"})
	protected void onFillModelKey(PSDERGroup m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		// Reference ids are translated only in data mode; otherwise the model goes to the base
		// class unchanged.
		if (dataMode) {
			String psdeid = m.getPSDEId();
			if(StringUtils.hasLength(psdeid)){
				// Full mode maps the raw id to a stored key through getModelKey and takes the name
				// from the last compiled model. Simple mode keeps the id as it is and reads the
				// name from session storage.
				if (!isSimpleImportExportMode()) {
					try {
						m.setPSDEId(getModelKey("PSDATAENTITY", psdeid, folder, "PSDEID"));
					} catch (Exception ex) {
						// The same message is logged and rethrown, wrapping the cause, so the
						// caller sees the property, its label and the raw value.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
					}
					// PSDATAENTITYNAME
					ModelNode modelNode = getLastCompileModel("PSDATAENTITY");
					// The name is copied only when the freshly resolved id equals that node's key;
					// otherwise the existing name is left as it was.
					if (modelNode != null && m.getPSDEId().equals(modelNode.key)) {
						m.setPSDEName(modelNode.text);
					}
				}
				else{
					try{
						// If storage returns null, the following get throws, and that lands in the
						// catch below, as does a failed cast of the name.
						Map major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", psdeid, false);
						m.setPSDEName((String)major.get("psdataentityname"));
					}catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
					}
				}
			}
			// Module reference, handled with the same two paths as the entity reference.
			String psmoduleid = m.getPSModuleId();
			if(StringUtils.hasLength(psmoduleid)){
				if (!isSimpleImportExportMode()) {
					try {
						m.setPSModuleId(getModelKey("PSMODULE", psmoduleid, folder, "PSMODULEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
					}
					// PSMODULENAME
					ModelNode modelNode = getLastCompileModel("PSMODULE");
					if (modelNode != null && m.getPSModuleId().equals(modelNode.key)) {
						m.setPSModuleName(modelNode.text);
					}
				}
				else{
					try{
						Map major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", psmoduleid, false);
						m.setPSModuleName((String)major.get("psmodulename"));
					}catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
					}
				}
			}
			// The initial dynamic model and the dynamic model below both resolve against
			// PSSYSDYNAMODEL, so both compare against the same last compiled node.
			String initpssysdynamodelid = m.getInitPSSysDynaModelId();
			if(StringUtils.hasLength(initpssysdynamodelid)){
				if (!isSimpleImportExportMode()) {
					try {
						m.setInitPSSysDynaModelId(getModelKey("PSSYSDYNAMODEL", initpssysdynamodelid, folder, "INITPSSYSDYNAMODELID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "INITPSSYSDYNAMODELID", "初始化模型", initpssysdynamodelid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "INITPSSYSDYNAMODELID", "初始化模型", initpssysdynamodelid, ex.getMessage()), ex);
					}
					// INITPSSYSDYNAMODELNAME
					ModelNode modelNode = getLastCompileModel("PSSYSDYNAMODEL");
					if (modelNode != null && m.getInitPSSysDynaModelId().equals(modelNode.key)) {
						m.setInitPSSysDynaModelName(modelNode.text);
					}
				}
				else{
					try{
						Map major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDYNAMODEL", initpssysdynamodelid, false);
						m.setInitPSSysDynaModelName((String)major.get("pssysdynamodelname"));
					}catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "INITPSSYSDYNAMODELID", "初始化模型", initpssysdynamodelid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "INITPSSYSDYNAMODELID", "初始化模型", initpssysdynamodelid, ex.getMessage()), ex);
					}
				}
			}
			String pssysdynamodelid = m.getPSSysDynaModelId();
			if(StringUtils.hasLength(pssysdynamodelid)){
				if (!isSimpleImportExportMode()) {
					try {
						m.setPSSysDynaModelId(getModelKey("PSSYSDYNAMODEL", pssysdynamodelid, folder, "PSSYSDYNAMODELID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态模型", pssysdynamodelid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态模型", pssysdynamodelid, ex.getMessage()), ex);
					}
					// PSSYSDYNAMODELNAME
					ModelNode modelNode = getLastCompileModel("PSSYSDYNAMODEL");
					if (modelNode != null && m.getPSSysDynaModelId().equals(modelNode.key)) {
						m.setPSSysDynaModelName(modelNode.text);
					}
				}
				else{
					try{
						Map major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDYNAMODEL", pssysdynamodelid, false);
						m.setPSSysDynaModelName((String)major.get("pssysdynamodelname"));
					}catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态模型", pssysdynamodelid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态模型", pssysdynamodelid, ex.getMessage()), ex);
					}
				}
			}
		}
		// The base class runs after the ids are translated, so it sees the resolved keys.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}
	
	
	/**
	 * 填充模型对象
	 * 
	 * @param data
	 * @param m
	 * @param resFolder
	 * @param newValueMap
	 * @throws Exception 
	 */
	protected void onFillModel(Map<String, Object> data, PSDERGroup m, String resFolder, Map<String, String> newValueMap) throws Exception {
		// The group's own id is blanked in the exported values.
		newValueMap.put("psdergroupid", "");
    	// A field already present in newValueMap has been decided by the caller and is not
    	// rewritten.
    	if(!newValueMap.containsKey("psdeid")){
    		Object objValue = m.getPSDEId();
    		if (!ObjectUtils.isEmpty(objValue)) {
    			// When the last exported entity is the one referenced, the id is written as "" or
    			// "<PSDATAENTITY>" rather than as a tag, because the reference points at the
    			// enclosing export.
    			ModelNode modelNode = getLastExportModel("PSDATAENTITY", 1);
    			if (modelNode != null && modelNode.key.equals(objValue)) {
    				// At position 1 the placeholder is written only if the group's scope relation
    				// is a different one. Example: a group with both an entity and a module id has
    				// the entity relation as its scope, so a matching module at position 1 gets
    				// "<PSMODULE>".
    				if (modelNode.pos == 1) {
    					String derName = getModelResScopeDER(m);
    					// 资源范围关系不是当前关系时设置实例关系标记
        				if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDERGROUP_PSDATAENTITY_PSDEID")) {
        					newValueMap.put("psdeid", "<PSDATAENTITY>");
        				}
        				else {
        					newValueMap.put("psdeid", "");
        				}
    				}
    				else {
    					newValueMap.put("psdeid", "<PSDATAENTITY>");
    				}
    				// A name equal to the node text is blanked; on import, onFillModelKey restores
    				// it from the compiled node.
    				String text = m.getPSDEName();
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdename", "");
					}
    			}
    			else {
    				// A reference to anything else becomes that model's unique tag, resolved
    				// within resFolder.
    				newValueMap.put("psdeid", getModelUniqueTag("PSDATAENTITY", (String)objValue, resFolder));
    			}
    		}
    	}
    	if(!newValueMap.containsKey("psmoduleid")){
    		Object objValue = m.getPSModuleId();
    		if (!ObjectUtils.isEmpty(objValue)) {
    			// Module reference, treated the same way with its own relation name.
    			ModelNode modelNode = getLastExportModel("PSMODULE", 1);
    			if (modelNode != null && modelNode.key.equals(objValue)) {
    				if (modelNode.pos == 1) {
    					String derName = getModelResScopeDER(m);
    					// 资源范围关系不是当前关系时设置实例关系标记
        				if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDERGROUP_PSMODULE_PSMODULEID")) {
        					newValueMap.put("psmoduleid", "<PSMODULE>");
        				}
        				else {
        					newValueMap.put("psmoduleid", "");
        				}
    				}
    				else {
    					newValueMap.put("psmoduleid", "<PSMODULE>");
    				}
    				String text = m.getPSModuleName();
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("psmodulename", "");
					}
    			}
    			else {
    				newValueMap.put("psmoduleid", getModelUniqueTag("PSMODULE", (String)objValue, resFolder));
    			}
    		}
    	}
    	if(!newValueMap.containsKey("initpssysdynamodelid")){
    		Object objValue = m.getInitPSSysDynaModelId();
    		if (!ObjectUtils.isEmpty(objValue)) {
    			// Both dynamic-model fields check against the last exported PSSYSDYNAMODEL at
    			// position 1.
    			ModelNode modelNode = getLastExportModel("PSSYSDYNAMODEL", 1);
    			if (modelNode != null && modelNode.key.equals(objValue)) {
    				if (modelNode.pos == 1) {
    					String derName = getModelResScopeDER(m);
    					// 资源范围关系不是当前关系时设置实例关系标记
        				if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDERGROUP_PSSYSDYNAMODEL_INITPSSYSDYNAMODELID")) {
        					newValueMap.put("initpssysdynamodelid", "<PSSYSDYNAMODEL>");
        				}
        				else {
        					newValueMap.put("initpssysdynamodelid", "");
        				}
    				}
    				else {
    					newValueMap.put("initpssysdynamodelid", "<PSSYSDYNAMODEL>");
    				}
    				String text = m.getInitPSSysDynaModelName();
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("initpssysdynamodelname", "");
					}
    			}
    			else {
    				newValueMap.put("initpssysdynamodelid", getModelUniqueTag("PSSYSDYNAMODEL", (String)objValue, resFolder));
    			}
    		}
    	}
    	if(!newValueMap.containsKey("pssysdynamodelid")){
    		Object objValue = m.getPSSysDynaModelId();
    		if (!ObjectUtils.isEmpty(objValue)) {
    			ModelNode modelNode = getLastExportModel("PSSYSDYNAMODEL", 1);
    			if (modelNode != null && modelNode.key.equals(objValue)) {
    				if (modelNode.pos == 1) {
    					String derName = getModelResScopeDER(m);
    					// 资源范围关系不是当前关系时设置实例关系标记
        				if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDERGROUP_PSSYSDYNAMODEL_PSSYSDYNAMODELID")) {
        					newValueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
        				}
        				else {
        					newValueMap.put("pssysdynamodelid", "");
        				}
    				}
    				else {
    					newValueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
    				}
    				String text = m.getPSSysDynaModelName();
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("pssysdynamodelname", "");
					}
    			}
    			else {
    				newValueMap.put("pssysdynamodelid", getModelUniqueTag("PSSYSDYNAMODEL", (String)objValue, resFolder));
    			}
    		}
    	}
        // The base class fills the remaining fields after these reference rules.
        super.onFillModel(data,m, resFolder, newValueMap);
	}

	/**
	 * 填充模型对象
	 * 
	 * @param m
	 * @throws Exception 
	 */
	protected void onFillModel(PSDERGroup m) throws Exception {
		Object objValue = null;
		super.onFillModel(m);
	}

	/**
	 * The entity relation wins over the module relation, matching the order used in
	 * getModelResScope.
	 */
	public String getModelResScopeDER(PSDERGroup m) throws Exception {
		String pickupValue = null;
    	pickupValue = m.getPSDEId();
    	if (!ObjectUtils.isEmpty(pickupValue)) {
    		return "DER1N_PSDERGROUP_PSDATAENTITY_PSDEID";
    	}
    	pickupValue = m.getPSModuleId();
    	if (!ObjectUtils.isEmpty(pickupValue)) {
    		return "DER1N_PSDERGROUP_PSMODULE_PSMODULEID";
    	}
    	return super.getModelResScopeDER(m);
	}
    
    /**
     * 获取模型标记
     */
    public String getModelTag(PSDERGroup m) {
    	// The tag is the code name if set, otherwise the group name, otherwise the base class's
    	// tag.
    	if (!ObjectUtils.isEmpty(m.getCodeName())) {
    		return m.getCodeName();
    	}
    	if (!ObjectUtils.isEmpty(m.getPSDERGroupName())) {
    		return m.getPSDERGroupName();
    	}
    	if (!ObjectUtils.isEmpty(m.getCodeName())) {
    		return m.getCodeName();
    	}
    	return super.getModelTag(m);
    }
    
    /**
     * 获取模型
     * 
     */
    public boolean getModel(PSDERGroup m, String tag) throws Exception {
    	// The current field values are saved so they can be restored if the lookup by code name
    	// finds nothing.
    	Map<String, Object> backup = new LinkedHashMap<>();
    	if (m.any() != null) {
    		backup.putAll(m.any());
    	}
    	// The tag is tried as a code name first.
    	m.setCodeName(tag);
    	if (select(m, true)) {
    		return true;
    	}
    	// After a failed select the model is cleared and refilled with the saved values, so the
    	// base lookup sees the caller's fields and not the tag.
    	m.resetAll(true);
    	m.putAll(backup);
    	return super.getModel(m, tag);
    }
    
	/**
	 * 是否存在模型数据
	 * 
	 * @param m
	 * @param data
	 * @param folder
	 * @param resFolder
	 * @param mode
	 * @return
	 * @throws Exception 
	 */
	protected boolean testCompileCurModel(PSDERGroup m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		// Mode 1 treats the current model as present without checking data.
		if (mode == 1) {
			return true;
		}
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}
	
	/**
	 * 是否导出关联模型
	 * 
	 * @param derName
	 * @return
	 */
	protected boolean isExportRelatedModel(String derName) {
		// Only the detail relation is reported as not exported separately; its records travel
		// inside the group instead.
		if ("DER1N_PSDERGROUPDETAIL_PSDERGROUP_PSDERGROUPID".equals(derName)) {
			return false;
		}
		return true;
	}
	
	/**
	 * 导出关联全部模型
	 * 
	 * @param m
	 * @param folder
	 * @param resFolder
	 * @throws Exception 
	 */
	protected void onExportRelatedModel(PSDERGroup m, String folder, String resFolder) throws Exception {
		super.onExportRelatedModel(m, folder, resFolder);
	}
	
	
	/**
	 * 导出当前模型
	 * 
	 * @param m
	 * @param data
	 * @param resFolder
	 * @param must 是否导出全部模型
	 * @throws Exception 
	 */
	protected void onExportCurModel(PSDERGroup m, Map<String, Object> data, String resFolder, boolean must) throws Exception {
		// 关系组明细 DER1N_PSDERGROUPDETAIL_PSDERGROUP_PSDERGROUPID
		if (must || !isExportRelatedModel("DER1N_PSDERGROUPDETAIL_PSDERGROUP_PSDERGROUPID")) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDERGROUPDETAIL");
			List<Map<String, Object>> list = null;
			// With a resource folder, details are read from one file, one serialized record per
			// non-empty line. Example: group id G1 reads
			// "<resFolder>/PSDERGROUPDETAIL/PSDERGROUP#G1#ALL.txt". If the file is absent, list
			// stays null and no details are exported.
			if (!ObjectUtils.isEmpty(resFolder)) {
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSDERGROUP#%4$s#ALL.txt",resFolder,File.separator,"PSDERGROUPDETAIL",m.getId()));
				if (modelFolder.exists()) {
					list = new ArrayList<>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for (String content : modelList) {
						if (ObjectUtils.isEmpty(content)) {
							continue;
						}
						Map item = fromString(content);
						list.add(item);
					}
				}
			}
			else {
				// Without a folder, storage is queried by parent id, and only details whose own
				// scope is exactly "PSDERGROUP#<id>" are kept.
				IPSModelFilter filter = service.createFilter();
				filter.setFieldCond("psdergroupid", "EQ", m.getId());
				List<PSDERGroupDetail> list2 = service.select(filter);
				if (!ObjectUtils.isEmpty(list2)) {
					list = new ArrayList<>();
					String resScope = String.format("PSDERGROUP#%1$s", m.getId());
					for (PSDERGroupDetail item : list2) {
						String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
						if (resScope.equals(resScope2)) {
							list.add(item.any());
						}
					}
				}
			}
			if (!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
				// Details sort by ascending ordervalue, with a missing value counted as 1000, and
				// ties break on name. Example: ordervalue 5 against a missing value gives 5 - 1000
				// = -995, so the first sorts earlier. A non-numeric ordervalue makes
				// Integer.valueOf throw.
				Collections.sort(list, new Comparator<Map<String, Object>>() {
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
						String strName1 = (String)o1.get("psdergroupdetailname");
						String strName2 = (String)o2.get("psdergroupdetailname");
						return compareString(strName1, strName2, false);
					}
				});
				// With a folder, each detail's exported map goes into data under the detail
				// service's lowercase plural name, the key onCompileRelatedModel reads back.
				// Without one, each detail is exported in place and attached to the group's detail
				// list.
				if (!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String, Object>> list2 = new ArrayList<>();
					for (Map<String, Object> item : list) {
						PSDERGroupDetail psModel = new PSDERGroupDetail();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
					}
					data.put(modelNames.toLowerCase(), list2);
				}
				else {
					for (Map<String, Object> item : list) {
						PSDERGroupDetail psModel = new PSDERGroupDetail();
						psModel.putAll(item);
						((IPSModelLiteService)service).exportModel(psModel);
						m.getPSDERGroupDetailsIf().add(psModel);
					}
				}
			}
		}
		// The base class exports the group's own fields after its details.
		super.onExportCurModel(m, data, resFolder, must);
	}
	
	/**
	 * 清空当前模型
	 * 
	 * @param m
	 * @throws Exception 
	 */
	protected void onEmptyModel(PSDERGroup m) throws Exception{
		// Only details scoped to this group are removed. Each is emptied through its own service
		// before its storage record is deleted, so its own children are handled while the record
		// still exists.
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDERGROUPDETAIL");
		IPSModelFilter filter = service.createFilter();
		filter.setFieldCond("psdergroupid", "EQ", m.getId());
		List<PSDERGroupDetail> list = service.select(filter);
		String resScope = String.format("PSDERGROUP#%1$s", m.getId());
		for (PSDERGroupDetail item : list) {
			String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
			if (compareString(resScope, resScope2, false) == 0) {
				((IPSModelLiteService)service).emptyModel(item);
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSDERGROUPDETAIL", item.getId());
			}
		}
		super.onEmptyModel(m);
	}
	
	/**
	 * 是否存在关联模型
	 * 
	 * @param modelType
	 * @param pathLevel
	 * @return
	 * @throws Exception 
	 */
	protected boolean onContainsRelatedModel(String modelType, int pathLevel) throws Exception {
		// The detail service is asked first; the base class answers only if no detail contains the
		// model type.
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDERGROUPDETAIL");
		if (service.containsModel(modelType, pathLevel)) {
			return true;
		}
		return super.onContainsRelatedModel(modelType, pathLevel);
	}
	
	/**
	 * 获取关联模型对象
	 * 
	 * @param m
	 * @param modelType
	 * @param modelTag
	 * @return IPSModel
	 * @throws Exception 
	 */
	protected IPSModel onGetRelatedModel(PSDERGroup m, String modelType, String modelTag) throws Exception {
		// A probe detail carrying only the parent id scopes the lookup to this group's details.
		PSDERGroupDetail item = new PSDERGroupDetail();
		item.setPSDERGroupId(m.getId());
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDERGROUPDETAIL");
		IPSModel iPSModel = ((IPSModelLiteService)service).getModel(item, modelType, modelTag);
		if (iPSModel != null) {
			return iPSModel;
		}
		return super.onGetRelatedModel(m, modelType, modelTag);
	}
	
	/**
	 * 编译关联模型
	 * 
	 * @param m
	 * @param data
	 * @param folder
	 * @param resFolder
	 * @param mode
	 * @throws Exception 
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	protected void onCompileRelatedModel(PSDERGroup m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		// 关系组明细 DER1N_PSDERGROUPDETAIL_PSDERGROUP_PSDERGROUPID
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDERGROUPDETAIL");
		List list = null;
		// The lowercase plural name is the same key onExportCurModel writes inline details under.
		String modelsName = service.getModelName(false);
		if (data != null) {
			Object obj = data.get(modelsName.toLowerCase());
			if (obj instanceof List) {
				list = (List) obj;
			}
		}
		// Inline details are compiled with a null resource folder; otherwise each subdirectory of
		// "<resFolder>/<plural name>" is compiled as one detail with null data.
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				Object obj = list.get(i);
				PSDERGroupDetail psModel = fromObject(obj, PSDERGroupDetail.class);
				// Each detail takes its parent's id and name before compiling, so its link to the
				// group comes from the group and not from its own data.
				psModel.setPSDERGroupId(m.getPSDERGroupId());
				psModel.setPSDERGroupName(m.getPSDERGroupName());
				((IPSModelLiteService)service).compileModel(psModel, (Map)obj, folder, null, mode);
			}
		}
		else {
			String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
			File modelFolder = new File(modelPath);
			if(modelFolder.exists()) {
				File[] files = modelFolder.listFiles();
				for (File file : files) {
					// Plain files in the detail folder are skipped; only directories are treated
					// as detail records.
					if (file.isDirectory()) {
						PSDERGroupDetail psModel = new PSDERGroupDetail();
						psModel.setPSDERGroupId(m.getPSDERGroupId());
						psModel.setPSDERGroupName(m.getPSDERGroupName());
						((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
					}
				}
			}
		}
		// The base class compiles the group's other relations after the details.
		super.onCompileRelatedModel(m, data, folder, resFolder, mode);
	}

	/**
	 * Example: entity id E1 gives "PSDATAENTITY#E1"; with no entity id, module id M1 gives
	 * "PSMODULE#M1".
	 */
	public String getModelResScope(PSDERGroup m) throws Exception {
		String pickupValue = null;
    	pickupValue = m.getPSDEId();
    	if (!ObjectUtils.isEmpty(pickupValue)) {
    		return String.format("PSDATAENTITY#%1$s", pickupValue);
    	}
    	pickupValue = m.getPSModuleId();
    	if (!ObjectUtils.isEmpty(pickupValue)) {
    		return String.format("PSMODULE#%1$s", pickupValue);
    	}
    	return super.getModelResScope(m);
	}
	
	/**
	 * 是否测试引用
	 * 
	 * @param m
	 * @return
	 * @throws Exception
	 */
	public boolean testModelRef(PSDERGroup m) throws Exception {
		// A reference test is requested for every group, whatever its fields.
		return true;
	}
}
