/*
 * Maps the app UI theme entity onto the lightweight model service; its only reference is a system
 * app. On data-mode import, onFillModelKey resolves that id and fills in its name, then hands over
 * to the base class. On export, onFillModel rewrites the id as an empty value, the <PSSYSAPP>
 * placeholder or a unique tag. The system app id drives both the resource scope and its relation
 * name, and the theme tag alone identifies a model for getModelTag and getModel.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSAppUITheme;
import net.norrano.psmodel.core.filter.PSAppUIThemeFilter;
import net.norrano.psmodel.core.service.IPSAppUIThemeService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 实体服务对象[PSAppUITheme] 轻量模式 
 */
public class PSAppUIThemeLiteService extends PSModelLiteServiceBase<PSAppUITheme,PSAppUIThemeFilter> implements IPSAppUIThemeService{
	private static final Log log =  LogFactory.getLog(PSAppUIThemeLiteService.class);
    /**
     * 新建实体对象
     * @return
     */
	@Override
	public PSAppUITheme createDomain() {
		return new PSAppUITheme();
	}
	
    /**
     * 新建实体搜索对象
     * @return
     */
	@Override
	public PSAppUIThemeFilter createFilter() {
		return new PSAppUIThemeFilter();
	}
	/**
	 * 获取实体名称
	 */
	@Override
	public String getModelName(boolean single) {
		if (single) {
			return "PSAPPUITHEME";
		}
		else {
		    return "PSAPPUITHEMES";		
		}
	}    

 	/**
 	 * 填充实体模型键
 	 * @param m
 	 * @param data
 	 * @param folder
 	 * @param resFolder
 	 * @param dataMode
 	 * @throws Exception
 	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void onFillModelKey(PSAppUITheme  m,Map<String, Object> data,String folder,String resFolder, boolean dataMode) throws Exception {
		
		// The system app reference is resolved only in data mode; in either mode the model then
		// goes on to the base class.
		if(dataMode) {
			String pssysappid = (String)m.getPSSysAppId();
			if(StringUtils.hasLength(pssysappid)) {
				
				// In full mode the id is replaced by the key that getModelKey resolves within
				// folder. The name is copied from the last compiled system app only when that
				// node's key equals the resolved id.
				if(!isSimpleImportExportMode()) {
				
					try {
						m.setPSSysAppId( (String) getModelKey("PSSYSAPP", pssysappid, folder, "PSSYSAPPID"));
					} catch (Exception ex) {
						// A failure is logged and rethrown with the property code, label and raw
						// value, which aborts the fill.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSAPPID","系统应用",pssysappid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSAPPID","系统应用",pssysappid,ex.getMessage()),ex);
					}
				
					ModelNode modelNode = getLastCompileModel("PSSYSAPP");
					if(modelNode!=null ) {
						if(m.getPSSysAppId().equals(modelNode.key)) {
							m.setPSSysAppName(modelNode.text);
						}
					}
					
				}else {
					
					// Simple import/export mode keeps the id unchanged and reads pssysappname from
					// the record in the session's model storage.
					try {
				        Map<String,Object> major = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSAPP", pssysappid, false);				
					    m.setPSSysAppName((String)major.get("pssysappname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSAPPID","系统应用",pssysappid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSAPPID","系统应用",pssysappid,ex.getMessage()),ex);
					}
				
				}
				
			}
						
		}				
		// Runs after resolution, so the base class sees the final id.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);

	}
	
 	/**
 	 * 填充实体模型
 	 * @param data
 	 * @param m
 	 * @param resFolder
 	 * @param newValueMap
 	 * @throws Exception
 	 */
	@Override
    protected void onFillModel(Map<String, Object> data, PSAppUITheme m,String resFolder, Map<String,String> newValueMap) throws Exception {
		// The theme's own id is always exported as an empty string.
		newValueMap.put("psappuithemeid","");
		

		// Only applies when the caller has not already set pssysappid. With a non-empty id at pos
		// 1, getModelResScopeDER always returns DER1N_PSAPPUITHEME_PSSYSAPP_PSSYSAPPID, so the id
		// is exported as empty. At any other pos it becomes <PSSYSAPP>.
		if(!newValueMap.containsKey("pssysappid")) {
			Object objValue = m.getPSSysAppId();
			if(!ObjectUtils.isEmpty(objValue)) {
		  		ModelNode modelNode = getLastExportModel("PSSYSAPP",1);
		   		if(modelNode!=null && modelNode.key.equals(objValue)) {
		   			if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName)) {
							if(!derName.equals("DER1N_PSAPPUITHEME_PSSYSAPP_PSSYSAPPID")) {
				   			   	newValueMap.put("pssysappid", "<PSSYSAPP>");
							}
							else {
				   			   	newValueMap.put("pssysappid", "");		
							}
						}
						else {
					   		newValueMap.put("pssysappid", "");		
						}
					}
		   			else {
		   			   	newValueMap.put("pssysappid", "<PSSYSAPP>");		   				
		   			}
		   			// A name identical to the matched node's text is exported as empty.
		   			String text = m.getPSSysAppName();
		   			if(text!=null) {
		   				if(text.equals(modelNode.text)) {
		   					newValueMap.put("pssysappname", "");
		   				}
		   			}
		   		}
		   		else {
		   			// A system app that is not the last exported level-1 node is written as its
		   			// unique tag within resFolder.
		   			String mtag = getModelUniqueTag("PSSYSAPP",(String)objValue, resFolder);
		   		    newValueMap.put("pssysappid", mtag);					   			
		   		}
			}
		}
			
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
 	/**
 	 * 自动填充实体属性
 	 * @param m
 	 * @throws Exception
 	 */
	@Override
    protected void onFillModel(PSAppUITheme m) throws Exception {
	
	Object objValue = null;

	super.onFillModel(m);	
	}
	
	/**
	 * 获取当前模型称范围DER
	 * @param m
	 * @return
	 */
    @Override
	public String getModelResScopeDER(PSAppUITheme m) throws Exception {
	    
		String pickupValue = null;
		pickupValue = m.getPSSysAppId();
		// A non-empty system app id fixes the scope relation; without one, the base class decides.
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSAPPUITHEME_PSSYSAPP_PSSYSAPPID";
		}

		return super.getModelResScopeDER(m);
	}  
	
	
	/**
	 * 获取模型标识
	 * @param m
	 * @return
	 */
    @Override
	public String getModelTag(PSAppUITheme m) {
		// The theme tag is the only field checked here; an empty tag falls back to the base class.
		if(!ObjectUtils.isEmpty(m.getThemeTag())) {
			return m.getThemeTag();
		}
		return super.getModelTag(m);
	}
	
	/**
	 * 重置模型，根据标识
	 * @param m
	 * @throws Exception
	 */
	@Override
	public boolean getModel(PSAppUITheme m,String tag) throws Exception {

		// The backup lets m be restored to the caller's fields after a failed select on the theme
		// tag, before the base lookup runs.
		Map<String,Object> backup = new LinkedHashMap<String, Object>();
		if(m.any()!=null) backup.putAll(m.any());
		
		m.setThemeTag(tag);
		if(select(m,true)) {
			return true;
		}		
		
		m.resetAll(true);
		m.putAll(backup);
		
		return super.getModel(m, tag);
	}
	
	@Override
	protected boolean testCompileCurModel(PSAppUITheme m,Map<String, Object> data, String folder, String resFolder,int mode) throws Exception {
	
		// Mode 1 always reports false; other modes defer to the base class.
		if(mode == 1){
			return false;
		}
		
		return super.testCompileCurModel(m, data, folder, resFolder,mode);
	}  
	

	/**
	 * 获取当前模型的资源范围
	 * @param m
	 * @return
	 * @throws Exception
	 */
	@Override
	public String getModelResScope(PSAppUITheme m) throws Exception {
		
		String scopeValue = null;
		scopeValue = m.getPSSysAppId();
		// Example: system app id A1 gives the scope PSSYSAPP#A1.
		if(!ObjectUtils.isEmpty(scopeValue)) {
			return String.format("PSSYSAPP#%1$s", scopeValue);
		}
		
		return super.getModelResScope(m);
	}
	
	/**
	 * 检测模型引用
	 * @param m
	 * @return
	 * @throws Exception
	 */
	@Override
	public boolean testModelRef(PSAppUITheme m) throws Exception {
		
		//不检查
		return false;
	}
}
