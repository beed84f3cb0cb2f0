/*
 * Maps system content records between stored model data and exported files, handling three
 * references: module, content category and dynamic model. During the data pass, onFillModelKey
 * resolves each non-empty reference id and copies the referenced name, either from the last
 * compiled model or, in simple import/export mode, from session storage. onFillModel then rewrites
 * those references for export, writing a placeholder, an empty value or a unique tag depending on
 * the last exported node. getModelResScope and getModelResScopeDER scope a content record under
 * its category when one is set, and getModel looks records up by code name.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysContent;
import net.norrano.psmodel.core.filter.PSSysContentFilter;
import net.norrano.psmodel.core.service.IPSSysContentService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * The fill hooks call their super method last, so the base class sees the values rewritten here.
 */
public class PSSysContentLiteService  extends PSModelLiteServiceBase<PSSysContent,PSSysContentFilter> implements IPSSysContentService{

	/**
	 * Used only in the catch blocks, to log a failed lookup before it is rethrown.
	 */
	private final static Log log = LogFactory.getLog(PSSysContentLiteService.class);
	public PSSysContentLiteService() {
		
	}
	
	@Override
	public PSSysContent createDomain() {
		return new PSSysContent();
	}
	
	@Override
	public PSSysContentFilter createFilter() {
		return new PSSysContentFilter();
	}
	
	/**
	 * Singular name when single is true, plural otherwise; for example false gives PSSYSCONTENTS.
	 */
	@Override
	public String getModelName(boolean single) {
		if(single)
		{
			return "PSSYSCONTENT";
		}
		else
		{
			return "PSSYSCONTENTS";
		}
	}
	
	@Override
	protected void onFillModelKey(PSSysContent m, Map<String, Object> data, String folder,String resFolder,boolean dataMode) throws Exception {
		// References are rewritten only in the data pass; otherwise the method goes straight to
		// the base implementation. Each of the three blocks below follows the same pattern and
		// skips a null or empty id.
		if(dataMode)
		{
			{
			//PSMODULEID
			String psmoduleid = m.getPSModuleId();
			if (StringUtils.hasLength(psmoduleid))
			{
				// Outside simple import/export mode the id is replaced by the key getModelKey
				// derives for the folder, and the name is then taken from the last compiled
				// PSMODULE node.
				if(!isSimpleImportExportMode())
				{
				try
				{
					m.setPSModuleId(getModelKey("PSMODULE", psmoduleid,folder,"PSMODULEID"));
				}
				catch(Exception ex)
				{
					// The failure is logged and rethrown, wrapped with the property code, its
					// label and the raw id, so the caller's exception names the reference that
					// could not be resolved.
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID","系统模块",psmoduleid , ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID","系统模块",psmoduleid , ex.getMessage()),ex);						
				}

				// The name is copied only when the compiled node's key equals the resolved id, so
				// a node for a different module leaves the name unchanged.
				PSModelLiteServiceBase<PSSysContent,PSSysContentFilter>.ModelNode modelNode = this.getLastCompileModel("PSMODULE");
				if(modelNode != null && m.getPSModuleId().equals(modelNode.key)) {
					m.setPSModuleName(modelNode.text);
				}
				}
				else
				{
				try
				{
					// In simple mode the id is kept as it is; the referenced record is read from
					// the current session's model storage and its psmodulename copied. A failed
					// read or cast is caught below and rethrown the same way as on the key path.
					Map<String, Object> majorData=PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", psmoduleid,false);
					m.setPSModuleName((String)majorData.get("psmodulename"));
				}
				catch(Exception ex)
				{
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID","系统模块",psmoduleid , ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID","系统模块",psmoduleid , ex.getMessage()),ex);						
				}
				}
			}
			}
			{
			//PSSYSCONTENTCATID
			String pssyscontentcatid = m.getPSSysContentCatId();
			// Same resolution as the module block, applied to the content category reference and
			// its name.
			if (StringUtils.hasLength(pssyscontentcatid))
			{
				if(!isSimpleImportExportMode())
				{
				try
				{
					m.setPSSysContentCatId(getModelKey("PSSYSCONTENTCAT", pssyscontentcatid,folder,"PSSYSCONTENTCATID"));
				}
				catch(Exception ex)
				{
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCONTENTCATID","系统内容分类",pssyscontentcatid , ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCONTENTCATID","系统内容分类",pssyscontentcatid , ex.getMessage()),ex);						
				}

				PSModelLiteServiceBase<PSSysContent,PSSysContentFilter>.ModelNode modelNode = this.getLastCompileModel("PSSYSCONTENTCAT");
				if(modelNode != null && m.getPSSysContentCatId().equals(modelNode.key)) {
					m.setPSSysContentCatName(modelNode.text);
				}
				}
				else
				{
				try
				{
					Map<String, Object> majorData=PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCONTENTCAT", pssyscontentcatid,false);
					m.setPSSysContentCatName((String)majorData.get("pssyscontentcatname"));
				}
				catch(Exception ex)
				{
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCONTENTCATID","系统内容分类",pssyscontentcatid , ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCONTENTCATID","系统内容分类",pssyscontentcatid , ex.getMessage()),ex);						
				}
				}
			}
			}
			{
			//PSSYSDYNAMODELID
			String pssysdynamodelid = m.getPSSysDynaModelId();
			// Same pattern for the dynamic model reference and its name.
			if (StringUtils.hasLength(pssysdynamodelid))
			{
				if(!isSimpleImportExportMode())
				{
				try
				{
					m.setPSSysDynaModelId(getModelKey("PSSYSDYNAMODEL", pssysdynamodelid,folder,"PSSYSDYNAMODELID"));
				}
				catch(Exception ex)
				{
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID","动态系统模型",pssysdynamodelid , ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID","动态系统模型",pssysdynamodelid , ex.getMessage()),ex);						
				}

				PSModelLiteServiceBase<PSSysContent,PSSysContentFilter>.ModelNode modelNode = this.getLastCompileModel("PSSYSDYNAMODEL");
				if(modelNode != null && m.getPSSysDynaModelId().equals(modelNode.key)) {
					m.setPSSysDynaModelName(modelNode.text);
				}
				}
				else
				{
				try
				{
					Map<String, Object> majorData=PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDYNAMODEL", pssysdynamodelid,false);
					m.setPSSysDynaModelName((String)majorData.get("pssysdynamodelname"));
				}
				catch(Exception ex)
				{
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID","动态系统模型",pssysdynamodelid , ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID","动态系统模型",pssysdynamodelid , ex.getMessage()),ex);						
				}
				}
			}
			}
		}
		// Runs for both passes, after any references have been resolved.
		super.onFillModelKey(m, data, folder, resFolder,dataMode);
		return ;
	}
	
	@Override
	protected void onFillModel(Map<String,Object> data, PSSysContent m,String resFolder,Map<String,String> newValueMap) throws Exception {
	
		// The record's own id is always blanked in the export values before the references are
		// processed.
		newValueMap.put("pssyscontentid","");
		
		// A reference the caller has already put in newValueMap is left untouched; otherwise a
		// non-empty module id is compared with the last exported PSMODULE node at level 1.
		if(!newValueMap.containsKey("psmoduleid")) {
			Object objValue=m.getPSModuleId();
			if(!ObjectUtils.isEmpty(objValue)) {
				//判断是否存在模型导出范围内
				PSModelLiteServiceBase<PSSysContent,PSSysContentFilter>.ModelNode modelNode = this.getLastExportModel("PSMODULE",1);
				//存在模型导出范围内
				if(modelNode!=null && modelNode.key.equals(objValue)) {
					// At pos 1 the scope DER decides the value. Example: with a category set,
					// getModelResScopeDER returns the category DER, which differs from the module
					// DER, so psmoduleid becomes <PSMODULE>.
					if(modelNode.pos==1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSCONTENT_PSMODULE_PSMODULEID")) {
							newValueMap.put("psmoduleid","<PSMODULE>");
						}else {
							newValueMap.put("psmoduleid","");
						}
					}
					else {
						// Any other pos value gets the placeholder.
						newValueMap.put("psmoduleid","<PSMODULE>");
					}
					
					// The name is blanked only when it equals the exported node's text, so a
					// differing name is kept in the output.
					String text = m.getPSModuleName();
					if(text!=null && text.equals(modelNode.text)) {
						newValueMap.put("psmodulename","");
					}
				}
				else {
					// A module that is not the last exported node is written as its unique tag for
					// resFolder instead of its raw id.
					newValueMap.put("psmoduleid",this.getModelUniqueTag("PSMODULE", (String)objValue,resFolder));
				}
			}
		}
		
		if(!newValueMap.containsKey("pssyscontentcatid")) {
			Object objValue=m.getPSSysContentCatId();
			if(!ObjectUtils.isEmpty(objValue)) {
				//判断是否存在模型导出范围内
				PSModelLiteServiceBase<PSSysContent,PSSysContentFilter>.ModelNode modelNode = this.getLastExportModel("PSSYSCONTENTCAT",1);
				//存在模型导出范围内
				if(modelNode!=null && modelNode.key.equals(objValue)) {
					// Example: with a category set and the category node at pos 1, the returned
					// DER is exactly the category DER, so pssyscontentcatid is written empty.
					if(modelNode.pos==1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSCONTENT_PSSYSCONTENTCAT_PSSYSCONTENTCATID")) {
							newValueMap.put("pssyscontentcatid","<PSSYSCONTENTCAT>");
						}else {
							newValueMap.put("pssyscontentcatid","");
						}
					}
					else {
						newValueMap.put("pssyscontentcatid","<PSSYSCONTENTCAT>");
					}
					
					String text = m.getPSSysContentCatName();
					if(text!=null && text.equals(modelNode.text)) {
						newValueMap.put("pssyscontentcatname","");
					}
				}
				else {
					newValueMap.put("pssyscontentcatid",this.getModelUniqueTag("PSSYSCONTENTCAT", (String)objValue,resFolder));
				}
			}
		}
		
		if(!newValueMap.containsKey("pssysdynamodelid")) {
			Object objValue=m.getPSSysDynaModelId();
			if(!ObjectUtils.isEmpty(objValue)) {
				//判断是否存在模型导出范围内
				PSModelLiteServiceBase<PSSysContent,PSSysContentFilter>.ModelNode modelNode = this.getLastExportModel("PSSYSDYNAMODEL",1);
				//存在模型导出范围内
				if(modelNode!=null && modelNode.key.equals(objValue)) {
					// The DER this class returns never equals the dynamic model DER, so at pos 1
					// with a category set this reference gets the placeholder.
					if(modelNode.pos==1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSCONTENT_PSSYSDYNAMODEL_PSSYSDYNAMODELID")) {
							newValueMap.put("pssysdynamodelid","<PSSYSDYNAMODEL>");
						}else {
							newValueMap.put("pssysdynamodelid","");
						}
					}
					else {
						newValueMap.put("pssysdynamodelid","<PSSYSDYNAMODEL>");
					}
					
					String text = m.getPSSysDynaModelName();
					if(text!=null && text.equals(modelNode.text)) {
						newValueMap.put("pssysdynamodelname","");
					}
				}
				else {
					newValueMap.put("pssysdynamodelid",this.getModelUniqueTag("PSSYSDYNAMODEL", (String)objValue,resFolder));
				}
			}
		}
		
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	
	@Override
	protected void onFillModel(PSSysContent m) throws Exception{
		Object objValue=null;		
		// No extra handling here; only the base fill runs.
		super.onFillModel(m);
	}
	
	/**
	 * Returns the category relation's DER name when the record has a content category, else the
	 * base result; onFillModel compares it with each reference's own DER.
	 */
	public String getModelResScopeDER(PSSysContent m) throws Exception
	{
		String pickupValue = null;
				pickupValue = m.getPSSysContentCatId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSSYSCONTENT_PSSYSCONTENTCAT_PSSYSCONTENTCATID";
		}
		return super.getModelResScopeDER(m);
	}
	
	@Override
	public String getModelTag(net.norrano.psmodel.core.domain.PSSysContent m) {
		// Prefers the code name, then the content name, then the base tag; getModel searches by
		// code name, which matches the first choice.
		if(!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		if(!ObjectUtils.isEmpty(m.getPSSysContentName())) {
			return m.getPSSysContentName();
		}
		if(!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		
		return super.getModelTag(m);
	}
	
	@Override
	public boolean getModel(net.norrano.psmodel.core.domain.PSSysContent m,String strTag) throws Exception {
		// The extra values are copied first because setting the code name and selecting overwrite
		// fields of m.
		Map<String,Object> backup=new LinkedHashMap<>();
		if(m.any()!=null) {
			backup.putAll(m.any());
		}
		m.setCodeName(strTag);
		// Looks for an existing record whose code name equals the tag.
		if(this.select(m, true)){
			return true;
		}
		// On a miss the model is cleared and its earlier values restored, so the base lookup
		// starts from the caller's state rather than from the failed search.
		m.resetAll(true);
		m.putAll(backup);
		
		return super.getModel(m,strTag);
	}
	//判断是否编译指定模型
	@Override
	protected boolean testCompileCurModel(PSSysContent m, Map<String,Object> data, String folder,String resFolder,int mode) throws Exception{
		// Mode 1 never compiles this model.
		if(mode==1){
			return false;
		}
		// Other modes use the base decision.
		return super.testCompileCurModel(m, data, folder, resFolder,mode);
	}
	
	/**
	 * Scopes the record under its category, for example category id abc gives PSSYSCONTENTCAT#abc;
	 * without a category the base scope is used.
	 */
	public String getModelResScope(net.norrano.psmodel.core.domain.PSSysContent m) throws Exception
	{
		String pickupValue = null;

		pickupValue = m.getPSSysContentCatId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSCONTENTCAT#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
	
	
	/**
	 * Always reports no model reference for content records.
	 */
	@Override
	public boolean testModelRef(net.norrano.psmodel.core.domain.PSSysContent m) throws Exception {
		return false;
	}
}
