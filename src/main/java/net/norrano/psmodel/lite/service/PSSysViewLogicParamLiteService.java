/*
 * Serves the view-logic parameter model to the generic lite model service base by supplying its
 * domain and filter objects, model names, lookup tag and reference handling. On import in data
 * mode, onFillModelKey turns the stored parent view-logic reference into a model key with
 * getModelKey and copies the parent's name from the last compiled node. On export, the map-based
 * onFillModel blanks the parameter's own id and rewrites the parent reference as a placeholder, an
 * empty string or a unique tag. The resource scope and DER name both come from the parent
 * view-logic id.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysViewLogicParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSSysViewLogicParamLiteService extends PSModelLiteServiceBase<PSSysViewLogicParam, PSModelFilter>{
	
	
    private final static Log log = LogFactory.getLog(PSSysViewLogicParamLiteService.class);
	
	public PSSysViewLogicParamLiteService() {
		super();
	}
	
	@Override
	public PSSysViewLogicParam createDomain() {
		return new PSSysViewLogicParam();
	}
	
	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}
	
	@Override
	public String getModelName(boolean single) {
		// The flag picks the singular or plural model name.
		return single ? "PSSYSVIEWLOGICPARAM" : "PSSYSVIEWLOGICPARAMS";
	}
	

	@Override
	protected void onFillModelKey(PSSysViewLogicParam m, Map<String, Object> data,String folder,String resFolder,
	        boolean dataMode) throws Exception{
		// References are only resolved in data mode; otherwise only the base class fills keys.
		if(dataMode)
		{
			String pssysviewlogicid = m.getPSSysViewLogicId();
			if(StringUtils.hasLength(pssysviewlogicid))
			{
				try
        		{
					// The stored reference is replaced by the key that getModelKey resolves in the
					// given folder; any failure is logged and rethrown with the field name and the
					// raw value.
					m.setPSSysViewLogicId(this.getModelKey("PSSYSVIEWLOGIC",pssysviewlogicid, folder, "PSSYSVIEWLOGICID"));
        		}
        		catch (Exception ex) 
        		{
        			log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSVIEWLOGICID", "系统界面逻辑", pssysviewlogicid,ex.getMessage()),ex);
        			throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWLOGICID", "系统界面逻辑", pssysviewlogicid,ex.getMessage()), ex);
        		}
				// The name is taken from the last compiled view-logic node only when that node's
				// key matches the resolved id, so a name for a different parent is never copied.
				ModelNode modelNode = this.getLastCompileModel("PSSYSVIEWLOGIC");
				if(modelNode != null && m.getPSSysViewLogicId().equals(modelNode.key))
				{
					m.setPSSysViewLogicName(modelNode.text);
				}
			}


		}
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}
	
	@Override
	protected void onFillModel(Map<String, Object> data,PSSysViewLogicParam m,String resFolder,Map<String,String> newValueMap) throws Exception {
		// The parameter's own id is always blanked in the export map before the parent reference
		// is handled.
		newValueMap.put("pssysviewlogicparamid", "");
		// A value already in the map for the parent id is left as it is.
		if(!newValueMap.containsKey("pssysviewlogicid"))
		{
			Object objValue = m.getPSSysViewLogicId();
			if(!ObjectUtils.isEmpty(objValue))
			{
				// When the parent is the last exported view logic, its id becomes a placeholder or
				// an empty string rather than a tag; at position 1 it is blank when this model's
				// DER name is empty or is the parent DER name, which holds whenever the parent id
				// is set.
				ModelNode modelNode = this.getLastExportModel("PSSYSVIEWLOGIC", 1);
				if(modelNode != null && modelNode.key.equals(objValue))
		        {
					if(modelNode.pos == 1)
					{
						String derName  = getModelResScopeDER(m) ;
						if(!ObjectUtils.isEmpty(derName) && (!derName.equals("DER1N_PSSYSVIEWLOGICPARAM_PSSYSVIEWLOGIC_PSSYSVIEWLOGICID")))
						{
							newValueMap.put("pssysviewlogicid", "<PSSYSVIEWLOGIC>");
						}
						else
						{
							newValueMap.put("pssysviewlogicid", "");
						}
				        
					}
					else
					{
						newValueMap.put("pssysviewlogicid", "<PSSYSVIEWLOGIC>");
					}
					
					String text = m.getPSSysViewLogicName() ;
					// The parent name is dropped from the export only when it equals the exported
					// node's text.
					if(text != null && (text.equals(modelNode.text)))
					{
				        newValueMap.put("pssysviewlogicname", "");
					}
		        }
				else
				{
			   	   	// A parent that is not the last exported model is written as its unique tag
			   	   	// within the resource folder.
			   	   	String modelTag = this.getModelUniqueTag("PSSYSVIEWLOGIC", (String) objValue, resFolder);
			   	   	newValueMap.put("pssysviewlogicid",  modelTag);
				}
			}
		}
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	
	@Override
	protected void onFillModel(PSSysViewLogicParam m) throws Exception {
		Object objValue = null;

		
		objValue = m.getPSSysViewLogicId();
		if(!ObjectUtils.isEmpty(objValue))
		{
			ModelNode modelNode = this.getLastExportModel("PSSYSVIEWLOGIC", 1);
			// Clears the id and name on the domain object itself when the parent is the last
			// exported view logic.
			if(modelNode != null && modelNode.key.equals(objValue))
	        {
				m.resetPSSysViewLogicId();
				m.resetPSSysViewLogicName();
				
	        }
		}

		
		
		super.onFillModel(m);
	}
	
	
	@Override
	public String getModelResScopeDER(PSSysViewLogicParam m) throws Exception {
		String pickupValue = null;

		
		pickupValue = m.getPSSysViewLogicId();
		// Any non-empty parent id selects the fixed DER name; otherwise the base class decides.
		if(!ObjectUtils.isEmpty(pickupValue))
			return "DER1N_PSSYSVIEWLOGICPARAM_PSSYSVIEWLOGIC_PSSYSVIEWLOGICID";
		return super.getModelResScopeDER(m);
	}
	
	@Override
	public String getModelTag(PSSysViewLogicParam m) {
		// The parameter name is the tag when set; otherwise the base class supplies it.
		if(!ObjectUtils.isEmpty(m.getPSSysViewLogicParamName()))
			return m.getPSSysViewLogicParamName();
		return super.getModelTag(m);
	}
	@Override
	public boolean getModel(PSSysViewLogicParam m,String tag) throws Exception {
		// The lookup by name may change m, so its original values are reset and restored before
		// the base lookup runs.
		Map<String,Object> backup  = new LinkedHashMap<String,Object>();
		if(m.any() != null)
			backup.putAll(m.any());
		m.setPSSysViewLogicParamName(tag);
		if (this.select(m, true))
			return true;
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
	
	@Override
	protected boolean testCompileCurModel(PSSysViewLogicParam m, Map<String, Object> data,String folder, String resFolder, int mode) throws Exception {
		// Mode 1 always answers false here; other modes defer to the base class.
		if(mode == 1)
			return false;
		return super.testCompileCurModel(m, data,folder,resFolder, mode);
	}
	
	
	
	
	@Override
	public String getModelResScope(PSSysViewLogicParam m) throws Exception  {
	   	String pickupValue = null;
	   	
	   	pickupValue = m.getPSSysViewLogicId();
	   	if(!ObjectUtils.isEmpty(pickupValue))
	   	{
	   		// For example, parent id "A1" gives scope "PSSYSVIEWLOGIC#A1".
	   		return String.format("PSSYSVIEWLOGIC#%1$s", pickupValue);
	   	}
	   	
		return super.getModelResScope(m);
	}
	
	
	@Override
	public boolean testModelRef(PSSysViewLogicParam m) throws Exception  {
		// Always reports no model reference.
		return false;
	}
}
