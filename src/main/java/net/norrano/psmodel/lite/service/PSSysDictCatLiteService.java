/*
 * Provides the model service for system dictionary categories: it creates the domain and filter
 * objects and converts the category's module and dynamic-model references while models are
 * compiled and exported. On input, onFillModelKey swaps the stored reference ids for the values
 * returned by getModelKey, or reads the module and dynamic-model names from model storage. On
 * output, onFillModel writes placeholders, blanks or unique tags into newValueMap.
 * getModelResScopeDER and getModelResScope place a category under its module whenever a module id
 * is set. The export placeholder logic relies on that scope choice.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysDictCat;
import net.norrano.psmodel.core.filter.PSSysDictCatFilter;
import net.norrano.psmodel.core.service.IPSSysDictCatService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 系统代码表类别模型对象
 */
public class PSSysDictCatLiteService extends PSModelLiteServiceBase<PSSysDictCat, PSSysDictCatFilter> implements IPSSysDictCatService {

	public PSSysDictCatLiteService() {
	}

	/**
	 * Used only to record a failed reference conversion before the error is rethrown with the same
	 * message.
	 */
	private final static Log log = LogFactory.getLog(PSSysDictCatLiteService.class);
	
	@Override
	public PSSysDictCat createDomain() {
		return new PSSysDictCat();
	}

	@Override
	public PSSysDictCatFilter createFilter() {
		return new PSSysDictCatFilter();
	}

	@Override
	public String getModelName(boolean bSingle) {
		if(bSingle) {
			return "PSSYSDICTCAT";
		}
		else {
			return "PSSYSDICTCATS";
		}
	}

	@Override
	protected void onFillModelKey(PSSysDictCat m, Map<String, Object> data, String szFilePath, String szResFolder, boolean dataMode) throws Exception  {
		// References are converted only in data mode. Otherwise the model goes straight to the
		// base unchanged.
		if(dataMode) {
			String psmoduleid = m.getPSModuleId();
			if(StringUtils.hasLength(psmoduleid)) {
				// In full mode the raw module id is replaced by the value from getModelKey. The
				// module name is then copied from the last compiled PSMODULE node only if that
				// node's key equals the new value.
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
						// In simple mode the id is left as is. Only the module name is filled,
						// from the stored module record's "psmodulename" entry.
						Map<String, Object> mapOwner = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", psmoduleid, false);
						m.setPSModuleName((String) mapOwner.get("psmodulename"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" , "PSMODULEID" , "系统模块" , psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" , "PSMODULEID" , "系统模块" , psmoduleid, ex.getMessage()), ex);
						
					}
				}
			}

			// The dynamic-model reference goes through the same two branches. This happens
			// independently of whether a module id was present.
			String pssysdynamodelid = m.getPSSysDynaModelId();
			if(StringUtils.hasLength(pssysdynamodelid)) {
				if(!this.isSimpleImportExportMode()) {
					//从主键替换成唯一值
					try {
						m.setPSSysDynaModelId(this.getModelKey("PSSYSDYNAMODEL", pssysdynamodelid, szFilePath, "PSSYSDYNAMODELID"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" , "PSSYSDYNAMODELID" , "系统动态模型" , pssysdynamodelid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" , "PSSYSDYNAMODELID" , "系统动态模型" , pssysdynamodelid, ex.getMessage()), ex);
					}
					
					ModelNode modelNode = getLastCompileModel("PSSYSDYNAMODEL");
					if(modelNode != null && m.getPSSysDynaModelId().equals(modelNode.key)) {
						m.setPSSysDynaModelName(modelNode.text);
					}
				}
				else {
					//计算额外变量
					try {
						Map<String, Object> mapOwner = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDYNAMODEL", pssysdynamodelid, false);
						m.setPSSysDynaModelName((String) mapOwner.get("pssysdynamodelname"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" , "PSSYSDYNAMODELID" , "系统动态模型" , pssysdynamodelid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" , "PSSYSDYNAMODELID" , "系统动态模型" , pssysdynamodelid, ex.getMessage()), ex);
						
					}
				}
			}
		}
		// Runs in both passes alike, after the ids above have been
		// rewritten.
		super.onFillModelKey(m,  data, szFilePath, szResFolder, dataMode);
	}

	@Override
	protected void onFillModel(Map<String, Object> data, PSSysDictCat m, String szResFolder, Map<String, String> newValueMap) throws Exception  {
		// The category's own id entry is always put as an empty string, before any reference
		// entries.
		newValueMap.put("pssysdictcatid", "");
		Object objValue = null;
		
		// A reference entry already put by the caller is kept untouched. An empty module id adds
		// no entry at all.
		if(!newValueMap.containsKey("psmoduleid")) {
			objValue =  m.getPSModuleId();
			if(ObjectUtils.isEmpty(objValue)) {
			}
			else {
				ModelNode modelNode = getLastExportModel("PSMODULE" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					
					// When the reference matches the last exported module node at position 1, the
					// scope decides the output. A category with a module id gets the module DER as
					// its scope, so psmoduleid becomes "". A different non-empty DER gives
					// "<PSMODULE>" instead.
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if((!ObjectUtils.isEmpty(derName)) && (!derName.equals("DER1N_PSSYSDICTCAT_PSMODULE_PSMODULEID"))) {
							newValueMap.put("psmoduleid", "<PSMODULE>");
						}
						else {
							newValueMap.put("psmoduleid", "");
						}
					}
					else {
						newValueMap.put("psmoduleid", "<PSMODULE>");
					}
		
					
					// The name entry is blanked only when it equals the matching node's text. A
					// differing name is left for the base to write.
					String text = m.getPSModuleName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psmodulename", "");
					}
				}
				else {
					// A reference that does not match the last exported node is written as the
					// unique tag resolved against szResFolder.
					newValueMap.put("psmoduleid", this.getModelUniqueTag("PSMODULE", (String)objValue, szResFolder));
				}
				
			}
		}
		
		if(!newValueMap.containsKey("pssysdynamodelid")) {
			objValue =  m.getPSSysDynaModelId();
			if(ObjectUtils.isEmpty(objValue)) {
			}
			else {
				ModelNode modelNode = getLastExportModel("PSSYSDYNAMODEL" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						// getModelResScopeDER looks only at the module id. So when a module id is
						// set, derName is the module DER, and pssysdynamodelid becomes
						// "<PSSYSDYNAMODEL>". The "" branch is reached only when the base scope is
						// empty or equal to this relation.
						if((!ObjectUtils.isEmpty(derName)) && (!derName.equals("DER1N_PSSYSDICTCAT_PSSYSDYNAMODEL_PSSYSDYNAMODELID"))) {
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
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("pssysdynamodelname", "");
					}
				}
				else {
					newValueMap.put("pssysdynamodelid", this.getModelUniqueTag("PSSYSDYNAMODEL", (String)objValue, szResFolder));
				}
				
			}
		}
		
		
		super.onFillModel(data, m, szResFolder, newValueMap);
	}
	
	@Override
	protected void onFillModel(PSSysDictCat m) throws Exception {
		Object objValue = null;
		super.onFillModel(m);
	}

	@Override
	public String getModelResScopeDER(PSSysDictCat m) throws Exception {
		String pickupValue = null;
		do {
			pickupValue = (String) m.getPSModuleId();
			if(!ObjectUtils.isEmpty(pickupValue)) {
				return "DER1N_PSSYSDICTCAT_PSMODULE_PSMODULEID";
			}
		}while(false);
		
		return super.getModelResScopeDER(m);
	}

	@Override
	public String getModelTag(PSSysDictCat m) {
		if(!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		if(!ObjectUtils.isEmpty(m.getPSSysDictCatName())) {
			return m.getPSSysDictCatName();
		}
		if(!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSSysDictCat m, String szTag) throws Exception {
		// The extension fields are copied first. This lets a failed code-name lookup leave the
		// object exactly as it was handed in.
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		if(m.any()!=null) {
			backup.putAll(m.any());
		}	
		
		m.setCodeName(szTag);	
		// The lookup is a select on code name alone. On a hit, m already holds the found record.
		if(this.select(m,true)) {
			return true;
		}
		
		// On a miss the object is cleared and refilled from the backup, so the base lookup does
		// not see the code name set above.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, szTag);
	}

	@Override
	protected boolean testCompileCurModel(PSSysDictCat m, Map<String, Object> data, String szFilePath, String szResFolder, int mode) throws Exception {
		// Mode 1 is always accepted without asking the base.
		if(mode == 1) {
			return true;
		}
		return super.testCompileCurModel(m, data, szFilePath, szResFolder, mode);
	}

	@Override
	public String getModelResScope(PSSysDictCat m) throws Exception {
		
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
	public boolean testModelRef(PSSysDictCat m) throws Exception {
		return true;
	}

}
