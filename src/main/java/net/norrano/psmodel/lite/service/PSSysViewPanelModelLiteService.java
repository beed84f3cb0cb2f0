/*
 * Serves the view panel model to the generic lite model service base, with references to a dynamic
 * model, a panel item and a panel. In data mode, onFillModelKey resolves each non-empty reference
 * into a model key and copies the matching name from the last compiled node. For the dynamic model
 * in simple import/export mode, it reads the name from the current session's model storage
 * instead. On export, the map-based onFillModel blanks the model's own id and rewrites each
 * reference as a placeholder, an empty string or a unique tag. The panel id alone sets the
 * resource scope and DER name, and lookups by tag go through the code name first.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysViewPanelModel;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSSysViewPanelModelLiteService extends PSModelLiteServiceBase<PSSysViewPanelModel, PSModelFilter>{
	
	
    private final static Log log = LogFactory.getLog(PSSysViewPanelModelLiteService.class);
	
	public PSSysViewPanelModelLiteService() {
		super();
	}
	
	@Override
	public PSSysViewPanelModel createDomain() {
		return new PSSysViewPanelModel();
	}
	
	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}
	
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSVIEWPANELMODEL" : "PSSYSVIEWPANELMODELS";
	}
	

	@Override
	protected void onFillModelKey(PSSysViewPanelModel m, Map<String, Object> data,String folder,String resFolder,
	        boolean dataMode) throws Exception{
		// Outside data mode no reference is resolved here.
		if(dataMode)
		{
			String pssysdynamodelid = m.getPSSysDynaModelId();
			if(StringUtils.hasLength(pssysdynamodelid))
			{
				// Only outside simple import/export mode is the dynamic model id replaced by a
				// resolved key.
				if(!isSimpleImportExportMode())
				{
					try
					{
						// Failures are logged and rethrown with the field name and the raw value.
						m.setPSSysDynaModelId(this.getModelKey("PSSYSDYNAMODEL",pssysdynamodelid, folder, "PSSYSDYNAMODELID"));
					}
					catch (Exception ex) 
					{
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSDYNAMODELID", "系统动态模型", pssysdynamodelid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "系统动态模型", pssysdynamodelid,ex.getMessage()), ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSDYNAMODEL");
					// The name is copied only when the last compiled dynamic model has the same
					// key as the resolved id.
					if(modelNode != null && m.getPSSysDynaModelId().equals(modelNode.key))
					{
						m.setPSSysDynaModelName(modelNode.text);
					}
				}
				else
				{
					try
					{
						// In simple mode the id is kept as it is and only the name is looked up in
						// storage; a failed lookup, including a missing record, is logged and
						// rethrown.
						Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDYNAMODEL", pssysdynamodelid, false);
						m.setPSSysDynaModelName((String)major.get("pssysdynamodelname"));

					}
					catch (Exception ex) 
					{
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSDYNAMODELID", "系统动态模型", pssysdynamodelid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "系统动态模型", pssysdynamodelid,ex.getMessage()), ex);
					}
				}
			}

			String pssysviewpanelitemid = m.getPSSysViewPanelItemId();
			if(StringUtils.hasLength(pssysviewpanelitemid))
			{
				try
        		{
					// The panel item reference is always resolved with getModelKey in data mode,
					// with no simple-mode branch.
					m.setPSSysViewPanelItemId(this.getModelKey("PSSYSVIEWPANELITEM",pssysviewpanelitemid, folder, "PSSYSVIEWPANELITEMID"));
        		}
        		catch (Exception ex) 
        		{
        			log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSVIEWPANELITEMID", "面板项", pssysviewpanelitemid,ex.getMessage()),ex);
        			throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWPANELITEMID", "面板项", pssysviewpanelitemid,ex.getMessage()), ex);
        		}
				ModelNode modelNode = this.getLastCompileModel("PSSYSVIEWPANELITEM");
				// The panel item name is copied only when the last compiled panel item has the
				// resolved key.
				if(modelNode != null && m.getPSSysViewPanelItemId().equals(modelNode.key))
				{
					m.setPSSysViewPanelItemName(modelNode.text);
				}
			}

			String pssysviewpanelid = m.getPSSysViewPanelId();
			if(StringUtils.hasLength(pssysviewpanelid))
			{
				try
        		{
					// The panel reference is resolved the same way as the panel item reference.
					m.setPSSysViewPanelId(this.getModelKey("PSSYSVIEWPANEL",pssysviewpanelid, folder, "PSSYSVIEWPANELID"));
        		}
        		catch (Exception ex) 
        		{
        			log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSVIEWPANELID", "系统面板", pssysviewpanelid,ex.getMessage()),ex);
        			throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWPANELID", "系统面板", pssysviewpanelid,ex.getMessage()), ex);
        		}
				ModelNode modelNode = this.getLastCompileModel("PSSYSVIEWPANEL");
				if(modelNode != null && m.getPSSysViewPanelId().equals(modelNode.key))
				{
					m.setPSSysViewPanelName(modelNode.text);
				}
			}


		}
		// The base class fills its own keys after the three references are handled.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}
	
	@Override
	protected void onFillModel(Map<String, Object> data,PSSysViewPanelModel m,String resFolder,Map<String,String> newValueMap) throws Exception {
		// The model's own id is always blanked in the export map.
		newValueMap.put("pssysviewpanelmodelid", "");
		// Each of the three references is skipped when the map already holds a value for it.
		if(!newValueMap.containsKey("pssysdynamodelid"))
		{
			Object objValue = m.getPSSysDynaModelId();
			if(!ObjectUtils.isEmpty(objValue))
			{
				// When the dynamic model is the last exported one and sits at position 1, the DER
				// name decides the output; since it comes from the panel id, a set panel id yields
				// the panel DER name, which differs from the dynamic-model one, so the placeholder
				// is written.
				ModelNode modelNode = this.getLastExportModel("PSSYSDYNAMODEL", 1);
				if(modelNode != null && modelNode.key.equals(objValue))
		        {
					if(modelNode.pos == 1)
					{
						String derName  = getModelResScopeDER(m) ;
						if(!ObjectUtils.isEmpty(derName) && (!derName.equals("DER1N_PSSYSVIEWPANELMODEL_PSSYSDYNAMODEL_PSSYSDYNAMODELID")))
						{
							newValueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
						}
						else
						{
							newValueMap.put("pssysdynamodelid", "");
						}
				        
					}
					else
					{
						newValueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
					}
					
					String text = m.getPSSysDynaModelName() ;
					// The dynamic model name is dropped from the export when it matches the
					// exported node's text.
					if(text != null && (text.equals(modelNode.text)))
					{
				        newValueMap.put("pssysdynamodelname", "");
					}
		        }
				else
				{
			   	   	// A dynamic model that is not the last exported one is written as its unique
			   	   	// tag within the resource folder.
			   	   	String modelTag = this.getModelUniqueTag("PSSYSDYNAMODEL", (String) objValue, resFolder);
			   	   	newValueMap.put("pssysdynamodelid",  modelTag);
				}
			}
		}
		if(!newValueMap.containsKey("pssysviewpanelitemid"))
		{
			Object objValue = m.getPSSysViewPanelItemId();
			if(!ObjectUtils.isEmpty(objValue))
			{
				ModelNode modelNode = this.getLastExportModel("PSSYSVIEWPANELITEM", 1);
				// At position 1 with the panel id set, the DER name is the panel one, so the panel
				// item also gets its placeholder.
				if(modelNode != null && modelNode.key.equals(objValue))
		        {
					if(modelNode.pos == 1)
					{
						String derName  = getModelResScopeDER(m) ;
						if(!ObjectUtils.isEmpty(derName) && (!derName.equals("DER1N_PSSYSVIEWPANELMODEL_PSSYSVIEWPANELITEM_PSSYSVIEWPANELITEMID")))
						{
							newValueMap.put("pssysviewpanelitemid", "<PSSYSVIEWPANELITEM>");
						}
						else
						{
							newValueMap.put("pssysviewpanelitemid", "");
						}
				        
					}
					else
					{
						newValueMap.put("pssysviewpanelitemid", "<PSSYSVIEWPANELITEM>");
					}
					
					String text = m.getPSSysViewPanelItemName() ;
					if(text != null && (text.equals(modelNode.text)))
					{
				        newValueMap.put("pssysviewpanelitemname", "");
					}
		        }
				else
				{
			   	   	// A panel item that is not the last exported one is written as its unique tag.
			   	   	String modelTag = this.getModelUniqueTag("PSSYSVIEWPANELITEM", (String) objValue, resFolder);
			   	   	newValueMap.put("pssysviewpanelitemid",  modelTag);
				}
			}
		}
		if(!newValueMap.containsKey("pssysviewpanelid"))
		{
			Object objValue = m.getPSSysViewPanelId();
			if(!ObjectUtils.isEmpty(objValue))
			{
				ModelNode modelNode = this.getLastExportModel("PSSYSVIEWPANEL", 1);
				// At position 1 the panel id is blank whenever it is set, because the DER name
				// then equals the panel DER name.
				if(modelNode != null && modelNode.key.equals(objValue))
		        {
					if(modelNode.pos == 1)
					{
						String derName  = getModelResScopeDER(m) ;
						if(!ObjectUtils.isEmpty(derName) && (!derName.equals("DER1N_PSSYSVIEWPANELMODEL_PSSYSVIEWPANEL_PSSYSVIEWPANELID")))
						{
							newValueMap.put("pssysviewpanelid", "<PSSYSVIEWPANEL>");
						}
						else
						{
							newValueMap.put("pssysviewpanelid", "");
						}
				        
					}
					else
					{
						newValueMap.put("pssysviewpanelid", "<PSSYSVIEWPANEL>");
					}
					
					String text = m.getPSSysViewPanelName() ;
					if(text != null && (text.equals(modelNode.text)))
					{
				        newValueMap.put("pssysviewpanelname", "");
					}
		        }
				else
				{
			   	   	// A panel that is not the last exported one is written as its unique tag.
			   	   	String modelTag = this.getModelUniqueTag("PSSYSVIEWPANEL", (String) objValue, resFolder);
			   	   	newValueMap.put("pssysviewpanelid",  modelTag);
				}
			}
		}
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	
	
	@Override
	protected void onFillModel(PSSysViewPanelModel m) throws Exception {
		Object objValue = null;

		
		// The panel item and panel id and name are cleared when each matches its last exported
		// model; the dynamic model reference is not touched here.
		objValue = m.getPSSysViewPanelItemId();
		if(!ObjectUtils.isEmpty(objValue))
		{
			ModelNode modelNode = this.getLastExportModel("PSSYSVIEWPANELITEM", 1);
			if(modelNode != null && modelNode.key.equals(objValue))
	        {
				m.resetPSSysViewPanelItemId();
				m.resetPSSysViewPanelItemName();
				
	        }
		}

		objValue = m.getPSSysViewPanelId();
		if(!ObjectUtils.isEmpty(objValue))
		{
			ModelNode modelNode = this.getLastExportModel("PSSYSVIEWPANEL", 1);
			if(modelNode != null && modelNode.key.equals(objValue))
	        {
				m.resetPSSysViewPanelId();
				m.resetPSSysViewPanelName();
				
	        }
		}
		
		
		super.onFillModel(m);
	}
	
	
	@Override
	public String getModelResScopeDER(PSSysViewPanelModel m) throws Exception {
		String pickupValue = null;

		
		pickupValue = m.getPSSysViewPanelId();
		// Only the panel id selects a DER name here; the dynamic model and panel item ids play no
		// part.
		if(!ObjectUtils.isEmpty(pickupValue))
			return "DER1N_PSSYSVIEWPANELMODEL_PSSYSVIEWPANEL_PSSYSVIEWPANELID";
		return super.getModelResScopeDER(m);
	}
	
	
	@Override
	public String getModelTag(PSSysViewPanelModel m) {
		// The code name is tried first and the model name second; if both are empty, the base
		// class supplies the tag.
		if(!ObjectUtils.isEmpty(m.getCodeName()))
			return m.getCodeName();
		else
		if(!ObjectUtils.isEmpty(m.getPSSysViewPanelModelName()))
			return m.getPSSysViewPanelModelName();
		else
		if(!ObjectUtils.isEmpty(m.getCodeName()))
			return m.getCodeName();
		return super.getModelTag(m);
	}
	@Override
	public boolean getModel(PSSysViewPanelModel m,String tag) throws Exception {
		// The tag is tried as a code name first; if no record is found, m is reset and restored
		// from the backup before the base lookup runs.
		Map<String,Object> backup  = new LinkedHashMap<String,Object>();
		if(m.any() != null)
			backup.putAll(m.any());
		m.setCodeName(tag);
		if (this.select(m, true))
			return true;
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
	
	@Override
	protected boolean testCompileCurModel(PSSysViewPanelModel m, Map<String, Object> data,String folder, String resFolder, int mode) throws Exception {
		// Mode 1 always answers true here, unlike the other modes, which defer to the base class.
		if(mode == 1)
			return true;
		return super.testCompileCurModel(m, data,folder,resFolder, mode);
	}
	
	
	
	
	@Override
	public String getModelResScope(PSSysViewPanelModel m) throws Exception  {
	   	String pickupValue = null;
	   	
	   	pickupValue = m.getPSSysViewPanelId();
	   	if(!ObjectUtils.isEmpty(pickupValue))
	   	{
	   		// For example, panel id "P7" gives scope "PSSYSVIEWPANEL#P7".
	   		return String.format("PSSYSVIEWPANEL#%1$s", pickupValue);
	   	}
	   	
		return super.getModelResScope(m);
	}
	
	
	@Override
	public boolean testModelRef(PSSysViewPanelModel m) throws Exception  {
		// Always reports that the model is referenced.
		return true;
	}
}
