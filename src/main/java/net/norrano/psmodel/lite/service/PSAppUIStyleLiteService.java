/*
 * Maps the app UI style entity onto the lightweight model service. It creates domain and filter
 * objects, names the model, and adapts the base class's import, export and lookup hooks to the
 * style's two references, a root app view and a system app. On import in data mode, onFillModelKey
 * turns each reference id into a resolved key and fills in its display name. On export,
 * onFillModel rewrites those references as tags or placeholders before the base class writes the
 * rest. The system app id drives both getModelResScopeDER and getModelResScope, and getModelTag
 * and getModel share one tag order: package name first, then UI style.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSAppUIStyle;
import net.norrano.psmodel.core.filter.PSAppUIStyleFilter;
import net.norrano.psmodel.core.service.IPSAppUIStyleService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 实体服务对象[PSAppUIStyle] 轻量模式 
 */
public class PSAppUIStyleLiteService extends PSModelLiteServiceBase<PSAppUIStyle,PSAppUIStyleFilter> implements IPSAppUIStyleService{
	private static final Log log =  LogFactory.getLog(PSAppUIStyleLiteService.class);
    /**
     * 新建实体对象
     * @return
     */
	@Override
	public PSAppUIStyle createDomain() {
		return new PSAppUIStyle();
	}
	
    /**
     * 新建实体搜索对象
     * @return
     */
	@Override
	public PSAppUIStyleFilter createFilter() {
		return new PSAppUIStyleFilter();
	}
	/**
	 * 获取实体名称
	 */
	@Override
	public String getModelName(boolean single) {
		if (single) {
			return "PSAPPUISTYLE";
		}
		else {
		    return "PSAPPUISTYLES";		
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
	protected void onFillModelKey(PSAppUIStyle  m,Map<String, Object> data,String folder,String resFolder, boolean dataMode) throws Exception {
		
		// References are resolved only in data mode; in either mode the model then goes on to the
		// base class.
		if(dataMode) {
			String rootpsappviewid = (String)m.getRootPSAppViewId();
			if(StringUtils.hasLength(rootpsappviewid)) {
				
				// In full mode the stored id is replaced by the key that getModelKey resolves
				// within folder. The name is taken from the last compiled app view only when that
				// node's key equals the resolved id, so a different compiled node never supplies
				// the name.
				if(!isSimpleImportExportMode()) {
				
					try {
						m.setRootPSAppViewId( (String) getModelKey("PSAPPVIEW", rootpsappviewid, folder, "ROOTPSAPPVIEWID"));
					} catch (Exception ex) {
						// A failure is logged and rethrown with the property code, its label and
						// the raw value, so one bad reference aborts the whole fill.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","ROOTPSAPPVIEWID","根应用视图",rootpsappviewid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","ROOTPSAPPVIEWID","根应用视图",rootpsappviewid,ex.getMessage()),ex);
					}
				
					ModelNode modelNode = getLastCompileModel("PSAPPVIEW");
					if(modelNode!=null ) {
						if(m.getRootPSAppViewId().equals(modelNode.key)) {
							m.setRootPSAppViewName(modelNode.text);
						}
					}
					
				}else {
					
					// Simple import/export mode skips key resolution and keeps the id as given. It
					// reads the view record straight from the session's model storage and copies
					// its psappviewname.
					try {
				        Map<String,Object> major = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSAPPVIEW", rootpsappviewid, false);				
					    m.setRootPSAppViewName((String)major.get("psappviewname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","ROOTPSAPPVIEWID","根应用视图",rootpsappviewid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","ROOTPSAPPVIEWID","根应用视图",rootpsappviewid,ex.getMessage()),ex);
					}
				
				}
				
			}
			// The system app reference follows the same two paths as the root view, using PSSYSAPP
			// and pssysappname.
			String pssysappid = (String)m.getPSSysAppId();
			if(StringUtils.hasLength(pssysappid)) {
				
				if(!isSimpleImportExportMode()) {
				
					try {
						m.setPSSysAppId( (String) getModelKey("PSSYSAPP", pssysappid, folder, "PSSYSAPPID"));
					} catch (Exception ex) {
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
		// The base class runs only after both references are resolved, so it sees the final ids.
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
    protected void onFillModel(Map<String, Object> data, PSAppUIStyle m,String resFolder, Map<String,String> newValueMap) throws Exception {
		// The style's own id is always exported as an empty string.
		newValueMap.put("psappuistyleid","");
		
		// A value the caller already put in newValueMap wins; a reference is rewritten only when
		// its key is absent and the id is non-empty.
		if(!newValueMap.containsKey("rootpsappviewid")) {
			Object objValue = m.getRootPSAppViewId();
			if(!ObjectUtils.isEmpty(objValue)) {
		  		ModelNode modelNode = getLastExportModel("PSAPPVIEW",1);
		   		if(modelNode!=null && modelNode.key.equals(objValue)) {
		   			// The view may match the node last exported at level 1, and that node may sit
		   			// at pos 1. In that case the id is blanked only when the scope relation is
		   			// this very view relation; otherwise it becomes the literal placeholder
		   			// <PSAPPVIEW>. Example: with a system app id set, getModelResScopeDER returns
		   			// the system app relation, which never equals the view relation, so
		   			// rootpsappviewid becomes <PSAPPVIEW>.
		   			if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName)) {
							if(!derName.equals("DER1N_PSAPPUISTYLE_PSAPPVIEW_ROOTPSAPPVIEWID")) {
				   			   	newValueMap.put("rootpsappviewid", "<PSAPPVIEW>");
							}
							else {
				   			   	newValueMap.put("rootpsappviewid", "");		
							}
						}
						else {
					   		newValueMap.put("rootpsappviewid", "");		
						}
					}
		   			else {
		   			   	newValueMap.put("rootpsappviewid", "<PSAPPVIEW>");		   				
		   			}
		   			// A name identical to the matched node's text is exported as empty.
		   			String text = m.getRootPSAppViewName();
		   			if(text!=null) {
		   				if(text.equals(modelNode.text)) {
		   					newValueMap.put("rootpsappviewname", "");
		   				}
		   			}
		   		}
		   		else {
		   			// A view that is not the matched node is written as the unique tag that
		   			// getModelUniqueTag builds for it within resFolder.
		   			String mtag = getModelUniqueTag("PSAPPVIEW",(String)objValue, resFolder);
		   		    newValueMap.put("rootpsappviewid", mtag);					   			
		   		}
			}
		}

		// The system app follows the same rules. Here the id is already non-empty, so at pos 1
		// getModelResScopeDER always returns DER1N_PSAPPUISTYLE_PSSYSAPP_PSSYSAPPID, the
		// comparison matches, and pssysappid is always exported as empty.
		if(!newValueMap.containsKey("pssysappid")) {
			Object objValue = m.getPSSysAppId();
			if(!ObjectUtils.isEmpty(objValue)) {
		  		ModelNode modelNode = getLastExportModel("PSSYSAPP",1);
		   		if(modelNode!=null && modelNode.key.equals(objValue)) {
		   			if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName)) {
							if(!derName.equals("DER1N_PSAPPUISTYLE_PSSYSAPP_PSSYSAPPID")) {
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
		   			String text = m.getPSSysAppName();
		   			if(text!=null) {
		   				if(text.equals(modelNode.text)) {
		   					newValueMap.put("pssysappname", "");
		   				}
		   			}
		   		}
		   		else {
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
    protected void onFillModel(PSAppUIStyle m) throws Exception {
	
	Object objValue = null;

	super.onFillModel(m);	
	}
	
	/**
	 * 获取当前模型称范围DER
	 * @param m
	 * @return
	 */
    @Override
	public String getModelResScopeDER(PSAppUIStyle m) throws Exception {
	    
		String pickupValue = null;
		pickupValue = m.getPSSysAppId();
		// A non-empty system app id fixes the scope relation; without one, the base class decides.
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSAPPUISTYLE_PSSYSAPP_PSSYSAPPID";
		}

		return super.getModelResScopeDER(m);
	}  
	
	
	/**
	 * 获取模型标识
	 * @param m
	 * @return
	 */
    @Override
	public String getModelTag(PSAppUIStyle m) {
		// The package name takes priority over the UI style, the same order getModel tries.
		if(!ObjectUtils.isEmpty(m.getAppPKGName())) {
			return m.getAppPKGName();
		}
		if(!ObjectUtils.isEmpty(m.getUIStyle())) {
			return m.getUIStyle();
		}
		return super.getModelTag(m);
	}
	
	/**
	 * 重置模型，根据标识
	 * @param m
	 * @throws Exception
	 */
	@Override
	public boolean getModel(PSAppUIStyle m,String tag) throws Exception {

		// Fields are backed up first because a failed select leaves the tried lookup value set on
		// m. Resetting and restoring them gives each later attempt the caller's original fields.
		Map<String,Object> backup = new LinkedHashMap<String, Object>();
		if(m.any()!=null) backup.putAll(m.any());
		
		m.setAppPKGName(tag);
		if(select(m,true)) {
			return true;
		}		
		
		m.resetAll(true);
		m.putAll(backup);

		m.setUIStyle(tag);
		if(select(m,true)) {
			return true;
		}
		
		m.resetAll(true);
		m.putAll(backup);
		
		return super.getModel(m, tag);
	}
	
	@Override
	protected boolean testCompileCurModel(PSAppUIStyle m,Map<String, Object> data, String folder, String resFolder,int mode) throws Exception {
	
		// Mode 1 always reports false without consulting the base class; other modes defer to it.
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
	public String getModelResScope(PSAppUIStyle m) throws Exception {
		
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
	public boolean testModelRef(PSAppUIStyle m) throws Exception {
		
		//不检查
		return false;
	}
}
