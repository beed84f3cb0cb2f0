/*
 * Converts workflow link condition records between stored form and exported form, rewriting their
 * three references and nesting child conditions under their parent condition. On compile,
 * onFillModelKey turns exported references for the target field, parent condition and workflow
 * link back into model keys and names, and onCompileRelatedModel compiles the child conditions
 * found in the data or in subfolders. On export, onFillModel replaces each reference with an empty
 * value, a placeholder or a unique tag, and onExportCurModel collects the children from a resource
 * file or from storage, sorts them and writes them into the parent. getModelResScope and
 * getModelResScopeDER settle scope with the same precedence (parent condition, then workflow
 * link), and the export and empty steps use that scope to decide which records count as children.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSWFLinkCond;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.IPSModelFilter;
import net.norrano.psmodel.core.util.IPSModelService;
import net.norrano.psmodel.core.util.PSModelFilter;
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
 * 流程连接条件模型轻量服务
 *
 */
public class PSWFLinkCondLiteService extends PSModelLiteServiceBase<PSWFLinkCond,PSModelFilter>{

	private static final Log log = LogFactory.getLog(PSWFLinkCondLiteService.class) ;

	@Override
	public PSWFLinkCond createDomain() {
		return new PSWFLinkCond();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean bSingle) {
		if(bSingle) {
			return "PSWFLINKCOND";
		}
		else {
			return "PSWFLINKCONDS";
		}

	}

		@Override
	protected boolean isEnableImpExpModelMode() {
		// isExportRelatedModel returns false for this relation name, so as written this method
		// returns true and the base result is never consulted.
		if(!isExportRelatedModel("DER1N_PSWFLINKCOND_PSWFLINKCOND_PPSWFLINKCONDID")){
			return true;
		}
		return super.isEnableImpExpModelMode();
	}

	@Override
	protected void onFillModelKey(PSWFLinkCond m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {

		// Keys and names are resolved here only when dataMode is true. Otherwise only the base
		// step runs.
		if(dataMode) {
			//计算目标属性
			String dstpsdefid = m.getDstPSDEFId();
			// A null or empty target field id skips both resolution and the name lookup.
			if(StringUtils.hasLength(dstpsdefid)) {
			       // In full mode the exported reference is turned into a key. In simple mode the
			       // id is kept as it is and only the display name is read from storage.
			       if(!isSimpleImportExportMode()){
						try {
				            m.setDstPSDEFId(getModelKey("PSDEFIELD", dstpsdefid, folder, "DSTPSDEFID"));
						}
						catch(Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","DSTPSDEFID","目标属性",dstpsdefid,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","DSTPSDEFID","目标属性",dstpsdefid,ex.getMessage()),ex);
						}
					    //取最近编译的目标属性名称
					    ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					    // The name is copied only when the last compiled PSDEFIELD node has
					    // exactly the resolved key, so a node left over from an unrelated compile
					    // cannot overwrite the name.
					    if(modelNode != null && m.getDstPSDEFId().equals(modelNode.key)) {
					    	m.setDstPSDEFName(modelNode.text);
					    }

			       }
			       else{
			    	   //计算关系模型名
			    	   try{
			    		   // Any exception from the storage lookup, the missing-record case or the
			    		   // cast is logged and rethrown, wrapped with the property code, label
			    		   // and value.
			    		   Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", dstpsdefid, false);
					       m.setDstPSDEFName((String) major.get("psdefieldname"));
			    	   }
					   catch(Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","DSTPSDEFID","目标属性",dstpsdefid,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","DSTPSDEFID","目标属性",dstpsdefid,ex.getMessage()),ex);
					   }
			       }
			}
			//计算父条件
			String ppswflinkcondid = m.getPPSWFLinkCondId();
            // Unlike the target field, the parent condition and workflow link are resolved through
            // getModelKey in both simple and full modes.
            if(StringUtils.hasLength(ppswflinkcondid)) {
			    	   //计算父模型名
					try {
			            m.setPPSWFLinkCondId(getModelKey("PSWFLINKCOND", ppswflinkcondid, folder, "PPSWFLINKCONDID"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PPSWFLINKCONDID","父条件",ppswflinkcondid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PPSWFLINKCONDID","父条件",ppswflinkcondid,ex.getMessage()),ex);
					}
			    	   
					//取最近编译的父模型名称
					ModelNode modelNode = getLastCompileModel("PSWFLINKCOND");
					if(modelNode != null && m.getPPSWFLinkCondId().equals(modelNode.key)) {
						m.setPPSWFLinkCondName(modelNode.text);
					}
			}
			//计算流程连接
			String pswflinkid = m.getPSWFLinkId();
            if(StringUtils.hasLength(pswflinkid)) {
			    	   //计算父模型名
					try {
			            m.setPSWFLinkId(getModelKey("PSWFLINK", pswflinkid, folder, "PSWFLINKID"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSWFLINKID","流程连接",pswflinkid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSWFLINKID","流程连接",pswflinkid,ex.getMessage()),ex);
					}
			    	   
					//取最近编译的父模型名称
					ModelNode modelNode = getLastCompileModel("PSWFLINK");
					if(modelNode != null && m.getPSWFLinkId().equals(modelNode.key)) {
						m.setPSWFLinkName(modelNode.text);
					}
			}
		}

		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}
	
	@Override
	protected void onFillModel(Map<String, Object> data, PSWFLinkCond m, String resFolder, Map<String, String> modelMap) throws Exception {

		// In modelMap an empty value marks a field whose value is implied, a value like
		// <PSDEFIELD> points at the last exported node of that type, and any other value is a
		// unique tag.
		modelMap.put("pswflinkcondid","");

		//填充引用实体属性模型名
		if(!modelMap.containsKey("dstpsdefid")) {
			Object objValue = m.getDstPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				// Worked case: target id F1, last exported level-1 PSDEFIELD node has key F1 and
				// pos 1, and the parent condition is set. Scope DER is then the parent relation,
				// which differs, so the map gets <PSDEFIELD>.
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName)) {
							if(!derName.equals("DER1N_PSWFLINKCOND_PSDEFIELD_DSTPSDEFID")) {
								modelMap.put("dstpsdefid", "<PSDEFIELD>");
							}
							else {
								modelMap.put("dstpsdefid", "");
							}
						}
						else {
							modelMap.put("dstpsdefid", "");
						}
					}
					else {
						modelMap.put("dstpsdefid", "<PSDEFIELD>");
					}
					String text = m.getDstPSDEFName();
					// The name is blanked only when it equals the node text, because compile
					// refills it from the last compiled node of the same type.
					if(text !=null && text.equals(modelNode.text)) {
						modelMap.put("dstpsdefname", "");
					}
				}
				else {
					// A reference that is not the last exported node is written as a unique tag
					// resolved against resFolder.
					modelMap.put("dstpsdefid", this.getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));

				}
			}
		}

		//填充父条件模型名
		if(!modelMap.containsKey("ppswflinkcondid")) {
			Object objValue = m.getPPSWFLinkCondId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSWFLINKCOND",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName)) {
							if(!derName.equals("DER1N_PSWFLINKCOND_PSWFLINKCOND_PPSWFLINKCONDID")) {
								modelMap.put("ppswflinkcondid", "<PSWFLINKCOND>");
							}
							else {
								modelMap.put("ppswflinkcondid", "");
							}
						}
						else {
							modelMap.put("ppswflinkcondid", "");
						}
					}
					else {
						modelMap.put("ppswflinkcondid", "<PSWFLINKCOND>");
					}
					String text = m.getPPSWFLinkCondName();
					if(text !=null && text.equals(modelNode.text)) {
						modelMap.put("ppswflinkcondname", "");
					}
				}
				else {
					modelMap.put("ppswflinkcondid", this.getModelUniqueTag("PSWFLINKCOND", (String)objValue, resFolder));

				}
			}
		}

		//填充流程连接模型名
		if(!modelMap.containsKey("pswflinkid")) {
			Object objValue = m.getPSWFLinkId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSWFLINK",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName)) {
							if(!derName.equals("DER1N_PSWFLINKCOND_PSWFLINK_PSWFLINKID")) {
								modelMap.put("pswflinkid", "<PSWFLINK>");
							}
							else {
								modelMap.put("pswflinkid", "");
							}
						}
						else {
							modelMap.put("pswflinkid", "");
						}
					}
					else {
						modelMap.put("pswflinkid", "<PSWFLINK>");
					}
					String text = m.getPSWFLinkName();
					if(text !=null && text.equals(modelNode.text)) {
						modelMap.put("pswflinkname", "");
					}
				}
				else {
					modelMap.put("pswflinkid", this.getModelUniqueTag("PSWFLINK", (String)objValue, resFolder));

				}
			}
		}

	   super.onFillModel(data, m, resFolder, modelMap);
	}

	@Override
	protected void onFillModel(PSWFLinkCond m) throws Exception {

		// The parent condition and workflow link are cleared, id and name, when they equal the
		// last exported level-1 node of their type. The target field reference is not touched
		// here.
		Object objValue = null;
		//父条件
		objValue = m.getPPSWFLinkCondId();
		if(!ObjectUtils.isEmpty(objValue)) {
			ModelNode modelNode = getLastExportModel("PSWFLINKCOND",1);
			if(modelNode != null && modelNode.key.equals(objValue)) {
				m.resetPPSWFLinkCondId();
				m.resetPPSWFLinkCondName();
			}
		}
		//流程连接
		objValue = m.getPSWFLinkId();
		if(!ObjectUtils.isEmpty(objValue)) {
			ModelNode modelNode = getLastExportModel("PSWFLINK",1);
			if(modelNode != null && modelNode.key.equals(objValue)) {
				m.resetPSWFLinkId();
				m.resetPSWFLinkName();
			}
		}
		super.onFillModel(m);
	}

	@Override
	public String getModelResScopeDER(PSWFLinkCond model) throws Exception{
		// The parent condition wins over the workflow link: with both set, the parent relation
		// name is returned and the link is ignored.
		String pickupValue = null;
		//父条件
	    pickupValue = model.getPPSWFLinkCondId();
	    if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSWFLINKCOND_PSWFLINKCOND_PPSWFLINKCONDID";
		}
		//流程连接
	    pickupValue = model.getPSWFLinkId();
	    if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSWFLINKCOND_PSWFLINK_PSWFLINKID";
		}
		return super.getModelResScopeDER(model);
	}

	@Override
	public String getModelTag(PSWFLinkCond m) {
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSWFLinkCond m,String strModelTag) throws Exception {
		Map<String,Object> origin = new LinkedHashMap<String, Object>();
		if(m.any() != null) {
			origin.putAll(m.any());
		}
		return super.getModel(m,strModelTag);
	}
	
	@Override
	protected boolean testCompileCurModel(PSWFLinkCond m,Map<String,Object> data, String folder, String resFolder,int mode) throws Exception {
		
		// Mode 1 accepts the record at once, without the parent and link checks or the base test.
		if(mode == 1) {
			return true;
		}
		
		// Worked case: parent C1 is set, link is empty, and data has no pswflinkid. fillNext
		// becomes true and data gets <PSWFLINK> before the base test runs.
		boolean fillNext = false;
		//父条件
	    if(!ObjectUtils.isEmpty(m.getPPSWFLinkCondId())) {
	    	fillNext = true;
		}
		//流程连接
	    if(!ObjectUtils.isEmpty(m.getPSWFLinkId())) {
	    	fillNext = true;
	    }
            else if(fillNext){
	    	   if(!data.containsKey("pswflinkid"))
	    	   data.put("pswflinkid", "<PSWFLINK>");
		}
		return super.testCompileCurModel(m,data,folder,resFolder,mode);
	}
	

	/**
    * 指定实体关系是否导出关系模型数据
    */
    protected boolean isExportRelatedModel(String strDERName) {
		// Only the parent-condition relation is excluded. Any other name, including null, returns
		// true.
		if("DER1N_PSWFLINKCOND_PSWFLINKCOND_PPSWFLINKCONDID".equals(strDERName))
			return false;
    	return true;
    }

    @Override
	protected void onExportRelatedModel(PSWFLinkCond m,String folder,String resFolder) throws Exception {
           super.onExportRelatedModel(m,folder,resFolder);
	}

	@Override
	protected void onExportCurModel(PSWFLinkCond m,Map<String,Object> data,String resFolder,boolean must) throws Exception {
         // Child conditions are written inline into the parent's data, not as separately exported
         // related models. With isExportRelatedModel as written here, this block runs whatever
         // must is.
         if(must || !isExportRelatedModel("DER1N_PSWFLINKCOND_PSWFLINKCOND_PPSWFLINKCONDID")) {
             // Children are read from one of two sources. With a resource folder, they come from a
             // text file holding one serialized record per non-empty line. Without one, they come
             // from storage records whose ppswflinkcondid equals this id.
             IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSWFLINKCOND");
			List<Map<String,Object>> list = null;

			if(!ObjectUtils.isEmpty(resFolder)) {
				// Example: resFolder /r, id A and separator / give
				// /r/PSWFLINKCOND/PSWFLINKCOND#A#ALL.txt. If the file is absent, list stays null
				// and no children are written.
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSWFLINKCOND#%4$s#ALL.txt",resFolder, File.separator,"PSWFLINKCOND",m.getId()));
				if(modelFolder.exists()){
				    list = new ArrayList<Map<String,Object>>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
				    for(String content : modelList) {
				    	if(ObjectUtils.isEmpty(content))
				    		continue;	
				    	Map item = fromString(content);
				    	list.add(item);
				    }
				}					
			}
			else {
				IPSModelFilter filter = service.createFilter();
				filter.setFieldCond("ppswflinkcondid", "EQ", m.getId());
				List<PSWFLinkCond> list2 = service.select(filter);
				if(!ObjectUtils.isEmpty(list2)) {
				    list = new ArrayList<Map<String,Object>>();
				    // Only selected records whose resource scope string is exactly
				    // PSWFLINKCOND#<this id> are kept.
				    String resScope = String.format("PSWFLINKCOND#%1$s", m.getId());
				    for(PSWFLinkCond item : list2) {
				    	String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
				    	if(resScope.equals(resScope2)) {
				    	    list.add(item.any());
				    	}
				    }
				}
			}
			if(!ObjectUtils.isEmpty(list)) {
			    String modelNames = service.getModelName(false);
				//按排序值及名称排序
				Collections.sort(list, new Comparator<Map<String,Object>>() {
					@Override
					public int compare(Map<String,Object> o1, Map<String,Object> o2) {
						// A missing ordervalue counts as 1000, so a child with ordervalue 10 sorts
						// before one without. Ties fall back to comparing pswflinkcondname, and a
						// non-numeric ordervalue throws NumberFormatException.
						int nOrderValue1 = 1000;
						int nOrderValue2 = 1000;
						if(o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
						}
						if(o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}
						int nRet = nOrderValue1 - nOrderValue2;
						if(nRet != 0)
							return nRet;

						String strName1 = (String)o1.get("pswflinkcondname");
						String strName2 = (String)o2.get("pswflinkcondname");
						return compareString(strName1,strName2,false);
					}
				});
				if(!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String,Object>> list2 = new ArrayList<Map<String,Object>>();
					for(Map<String,Object> item : list) {
						PSWFLinkCond psModel = new PSWFLinkCond();
						psModel.putAll(item);
						// ordervalue is dropped before export because compile reassigns it from
						// list position as 10, 20, 30 and so on.
						psModel.reset("ordervalue");
						list2.add(((IPSModelLiteService)service).exportModel(psModel,resFolder));
					}
					// In file mode the exported maps go under the lowercased plural model name in
					// data, which is the key onCompileRelatedModel reads back. Otherwise the
					// children are attached to m itself.
					data.put(modelNames.toLowerCase(),list2);
				}
				else {
					for(Map<String,Object> item : list) {
						PSWFLinkCond psModel = new PSWFLinkCond();
						psModel.putAll(item);
						psModel.reset("ordervalue");
						((IPSModelLiteService)service).exportModel(psModel);
						m.getPSWFLinkCondsIf().add(psModel);
					}
				}
			}
         }
         super.onExportCurModel(m,data,resFolder,must);

	}

	@Override
	protected void onEmptyModel(PSWFLinkCond m) throws Exception {

			// Each child in this condition's scope is emptied first, which recurses into its own
			// children, and then deleted from storage before the base empty runs.
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSWFLINKCOND");
			IPSModelFilter filter = service.createFilter();

			filter.setFieldCond("ppswflinkcondid", "EQ", m.getId());
			List<PSWFLinkCond> list = service.select(filter);
			String resScope = String.format("PSWFLINKCOND#%1$s", m.getId());
			for(PSWFLinkCond item : list) {
				String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
				if(compareString(resScope, resScope2, false) == 0) {
				  	((IPSModelLiteService)service).emptyModel(item);
				  	//直接删除所有关联子模型
				  	PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSWFLINKCOND", item.getId());
				}
				
			}
			super.onEmptyModel(m);
			
    }

	@Override
	protected boolean onContainsRelatedModel(String modelType,int pathLevel) throws Exception {
		
		   // The model type counts as related if the PSWFLINKCOND service contains it at this path
		   // level. Otherwise the base check decides.
		   IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSWFLINKCOND");
		   if(service.containsModel(modelType,pathLevel)){
    		   return true;
    	   }
    	   return super.onContainsRelatedModel(modelType,pathLevel);
	   }
	
    @Override
	protected IPSModel onGetRelatedModel(PSWFLinkCond m,String modelType,String modelTag) throws Exception {
		   
		   // The probe carries only this condition's id as its parent, so the child service looks
		   // the type and tag up among this condition's children.
		   PSWFLinkCond item = new PSWFLinkCond();
		   item.setPPSWFLinkCondId(m.getId());
		   IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSWFLINKCOND");
		   IPSModel iPSModel = service.getModel(item,modelType,modelTag );
    	   if(iPSModel != null){
    		   return iPSModel;
    	   }
    	   return super.onGetRelatedModel(m,modelType,modelTag);
	   }
    
    @Override
	protected void onCompileRelatedModel(PSWFLinkCond m,Map<String,Object> data, String folder, String resFolder,int mode) throws Exception {
    	
		//子条件
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSWFLINKCOND");
		List list = null;

		// The lowercased plural name is the same data key that onExportCurModel writes, so
		// exported children round-trip through it.
		String modelsName = service.getModelName(false);
		// Children from the data list get ordervalue 10, 20, 30 by position; the third child gets
		// 30. Children compiled from subfolders get no ordervalue here.
		int orderValue = 0;
		
		// A list in data takes precedence; the folder scan runs only when data is null or holds no
		// list under that key.
		if(data != null) {
			Object obj = data.get(modelsName.toLowerCase());
			if(obj instanceof List)
			    list = (List)obj;
		}

		if(list != null) {
			for(int i = 0 ; i < list.size(); i ++){
			    Object obj = list.get(i);
			    PSWFLinkCond psModel = fromObject(obj, PSWFLinkCond.class);
			    // Each child is linked to this condition's id and name before compiling, with a
			    // null resource folder.
			    psModel.setPPSWFLinkCondId(m.getPSWFLinkCondId());
			    psModel.setPPSWFLinkCondName(m.getPSWFLinkCondName());
				orderValue += 10;
				psModel.setOrderValue(orderValue);
			    ((IPSModelLiteService)service).compileModel(psModel,(Map)obj,folder, null,mode);
			}
		}
		else {

			// Each subdirectory of folder/<plural name> is compiled as one child, with the
			// subdirectory's canonical path as its resource folder and no data map.
			String modelPath = String.format("%1$s%2$s%3$s", folder,File.separator,modelsName);
			File modelFolder = new File(modelPath);
			if(modelFolder.exists()){
			      File[] files = modelFolder.listFiles();
			      for(File file : files) {
			      if(file.isDirectory()) {
						PSWFLinkCond psModel = new PSWFLinkCond();
						psModel.setPPSWFLinkCondId(m.getPSWFLinkCondId());
						psModel.setPPSWFLinkCondName(m.getPSWFLinkCondName());
						((IPSModelLiteService)service).compileModel(psModel, null,folder, file.getCanonicalPath(), mode);
			      }
			 }
			}
	   }
		   // The base step runs after the children, whichever source supplied them.
		   super.onCompileRelatedModel(m,data, folder, resFolder,mode);


	}

	   @Override
	   public String getModelResScope(PSWFLinkCond model) throws Exception{
		   String pickupValue = null;
			//父条件
		    pickupValue = model.getPPSWFLinkCondId();
		    // Gives PSWFLINKCOND#<parent id> when a parent is set, else PSWFLINK#<link id>. Export
		    // and empty compare child records against the parent form.
		    if(!ObjectUtils.isEmpty(pickupValue)) {
				return String.format("PSWFLINKCOND#%1$s",pickupValue);
			}
			//流程连接
		    pickupValue = model.getPSWFLinkId();
		    if(!ObjectUtils.isEmpty(pickupValue)) {
			    return String.format("PSWFLINK#%1$s",pickupValue);
			}
			return super.getModelResScope(model);	   
	   }
	   
	   @Override
		public boolean testModelRef(PSWFLinkCond r) throws Exception {
			// Every reference check passes for this model, whatever the record holds.
			return true;
		}
}
