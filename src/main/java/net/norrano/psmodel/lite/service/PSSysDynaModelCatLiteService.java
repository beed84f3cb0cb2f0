/*
 * Provides the model service for system dynamic-model categories: it creates their domain and
 * filter objects and handles one reference, the owning module. onFillModelKey rewrites the module
 * id, or fills the module name, when models are read in data mode. onFillModel turns the id into a
 * placeholder, a blank or a unique tag when models are exported. The scope methods place a
 * category under its module whenever the module id is non-empty, and the export placeholder choice
 * depends on that.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysDynaModelCat;
import net.norrano.psmodel.core.filter.PSSysDynaModelCatFilter;
import net.norrano.psmodel.core.service.IPSSysDynaModelCatService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 系统动态模型类别模型对象
 */
public class PSSysDynaModelCatLiteService extends PSModelLiteServiceBase<PSSysDynaModelCat, PSSysDynaModelCatFilter> implements IPSSysDynaModelCatService {

	public PSSysDynaModelCatLiteService() {
	}

	/**
	 * Logs a failed module conversion just before the same message is rethrown.
	 */
	private final static Log log = LogFactory.getLog(PSSysDynaModelCatLiteService.class);
	
	@Override
	public PSSysDynaModelCat createDomain() {
		return new PSSysDynaModelCat();
	}

	@Override
	public PSSysDynaModelCatFilter createFilter() {
		return new PSSysDynaModelCatFilter();
	}

	@Override
	public String getModelName(boolean bSingle) {
		if(bSingle) {
			return "PSSYSDYNAMODELCAT";
		}
		else {
			return "PSSYSDYNAMODELCATS";
		}
	}

	@Override
	protected void onFillModelKey(PSSysDynaModelCat m, Map<String, Object> data, String szFilePath, String szResFolder, boolean dataMode) throws Exception  {
		// Outside data mode the module id is passed to the base untouched.
		if(dataMode) {
			String psmoduleid = m.getPSModuleId();
			if(StringUtils.hasLength(psmoduleid)) {
				// In full mode the id becomes getModelKey's value. The name is copied from the
				// last compiled module node only when its key equals that value.
				if(!this.isSimpleImportExportMode()) {
					//从主键替换成唯一值
					try {
						m.setPSModuleId(this.getModelKey("PSMODULE", psmoduleid, szFilePath, "PSMODULEID"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" , "PSMODULEID" , "系统模块" , psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" , "PSMODULEID" , "系统模块" , psmoduleid, ex.getMessage()), ex);
					}
					
					ModelNode modelNode = getLastCompileModel("PSMODULE");
					if(modelNode != null && m.getPSModuleId().equals(modelNode.key)) {
						m.setPSModuleName(modelNode.text);
					}
				}
				else {
					//计算额外变量
					try {
						// In simple mode only the name is set, from the stored module record's
						// "psmodulename" entry.
						Map<String, Object> mapOwner = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", psmoduleid, false);
						m.setPSModuleName((String) mapOwner.get("psmodulename"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" , "PSMODULEID" , "系统模块" , psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" , "PSMODULEID" , "系统模块" , psmoduleid, ex.getMessage()), ex);
						
					}
				}
			}
		}
		super.onFillModelKey(m,  data, szFilePath, szResFolder, dataMode);
	}

	@Override
	protected void onFillModel(Map<String, Object> data, PSSysDynaModelCat m, String szResFolder, Map<String, String> newValueMap) throws Exception  {
		// The category's own id is always entered as an empty string.
		newValueMap.put("pssysdynamodelcatid", "");
		Object objValue = null;
		
		// If the caller already put a module entry it wins. An empty module id writes nothing.
		if(!newValueMap.containsKey("psmoduleid")) {
			objValue =  m.getPSModuleId();
			if(ObjectUtils.isEmpty(objValue)) {
			}
			else {
				ModelNode modelNode = getLastExportModel("PSMODULE" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					
					// A category with a module id gets the module DER as its scope, so a match at
					// position 1 writes "". "<PSMODULE>" is written only for a different,
					// non-empty scope or any other position.
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if((!ObjectUtils.isEmpty(derName)) && (!derName.equals("DER1N_PSSYSDYNAMODELCAT_PSMODULE_PSMODULEID"))) {
							newValueMap.put("psmoduleid", "<PSMODULE>");
						}
						else {
							newValueMap.put("psmoduleid", "");
						}
					}
					else {
						newValueMap.put("psmoduleid", "<PSMODULE>");
					}
		
					
					// The name entry is blanked when it repeats the node text.
					String text = m.getPSModuleName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psmodulename", "");
					}
				}
				else {
					// Without a matching exported module node, the id becomes the unique tag for
					// szResFolder.
					newValueMap.put("psmoduleid", this.getModelUniqueTag("PSMODULE", (String)objValue, szResFolder));
				}
				
			}
		}
		
		super.onFillModel(data, m, szResFolder, newValueMap);
	}
	
	@Override
	protected void onFillModel(PSSysDynaModelCat m) throws Exception {
		Object objValue = null;
		super.onFillModel(m);
	}

	@Override
	public String getModelResScopeDER(PSSysDynaModelCat m) throws Exception {
		// Runs once. A set module id chooses the module relation; otherwise the base decides.
		String pickupValue = null;
		do {
			pickupValue = (String) m.getPSModuleId();
			if(!ObjectUtils.isEmpty(pickupValue)) {
				return "DER1N_PSSYSDYNAMODELCAT_PSMODULE_PSMODULEID";
			}
		}while(false);
		
		return super.getModelResScopeDER(m);
	}

	@Override
	public String getModelTag(PSSysDynaModelCat m) {
		if(!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		if(!ObjectUtils.isEmpty(m.getPSSysDynaModelCatName())) {
			return m.getPSSysDynaModelCatName();
		}
		if(!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSSysDynaModelCat m, String szTag) throws Exception {
		// The extension fields are saved so that a failed lookup can put m back as it came.
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		if(m.any()!=null) {
			backup.putAll(m.any());
		}	
		
		m.setCodeName(szTag);	
		if(this.select(m,true)) {
			return true;
		}
		
		// On a miss the code name set above is undone before the base lookup runs.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, szTag);
	}

	@Override
	protected boolean testCompileCurModel(PSSysDynaModelCat m, Map<String, Object> data, String szFilePath, String szResFolder, int mode) throws Exception {
		// Mode 1 is always accepted without asking the base.
		if(mode == 1) {
			return true;
		}
		return super.testCompileCurModel(m, data, szFilePath, szResFolder, mode);
	}

	@Override
	public String getModelResScope(PSSysDynaModelCat m) throws Exception {
		
		String pickupValue = null;
		do {
			pickupValue = (String) m.getPSModuleId();
			if(!ObjectUtils.isEmpty(pickupValue)) {
				return String.format("PSMODULE#%1$s",pickupValue);
			}
		}while(false);
		
		return super.getModelResScope(m);
	}

	@Override
	public boolean testModelRef(PSSysDynaModelCat m) throws Exception {
		return true;
	}

}
