/*
 * Maps PSDEMSField domain objects to and from stored model data, and resolves references to an
 * entity field (PSDEFIELD) and a main state (PSDEMAINSTATE). onFillModelKey replaces each
 * reference id with a computed model key and takes names from the last compiled nodes. onFillModel
 * writes a blank, a placeholder or a unique tag for each reference into newValueMap. A non-empty
 * PSDEMSId sets both the resource scope and the scope DER name, and onFillModel checks that DER
 * name when choosing between blank and placeholder.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDEMSField;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSDEMSFieldLiteService
		extends PSModelLiteServiceBase<PSDEMSField, net.norrano.psmodel.core.util.PSModelFilter> {

			/**
			 * Logs each failed key computation before it is rethrown wrapped.
			 */
			private static final Log log = LogFactory.getLog(PSDEMSFieldLiteService.class);

			public PSDEMSFieldLiteService() {

			}

			@Override
			public PSDEMSField createDomain() {
				return new PSDEMSField();
			}

			@Override
			public net.norrano.psmodel.core.util.PSModelFilter createFilter() {
				return new net.norrano.psmodel.core.util.PSModelFilter();
			}

			@Override
			public String getModelName(boolean bSingle) {
				// The flag picks the singular model name when true and the plural otherwise.
				if(bSingle)
					return "PSDEMSFIELD";
				return "PSDEMSFIELDS";
			}

					//实体主状态
					public static final String NF_PSDEMSID = "PSDEMSID";
					//实体属性
					public static final String NF_PSDEFID = "PSDEFID";

			/**
			 * Keys are replaced only when dataMode is true. The PSDEFIELD key is computed only
			 * outside simple import/export mode. PSDEMSId is resolved in both modes. The base
			 * class runs afterwards on the replaced keys.
			 */
			@Override
			protected void onFillModelKey(PSDEMSField domain,  Map<String, Object> data, String baseFolder, String resFolder,boolean dataMode) throws Exception {
				//替换计算主键
				if(dataMode) {
								//实体属性
				String psdefid = domain.getPSDEFId();
				// A null or empty field id skips field resolution entirely.
				if(StringUtils.hasLength(psdefid)){
					if(!this.isSimpleImportExportMode()){
						try{
							// The field id is replaced by the computed key. On failure the
							// attribute code, its label and the original value are logged and put
							// in the rethrown message.
							domain.setPSDEFId(getModelKey("PSDEFIELD", psdefid,baseFolder , NF_PSDEFID));
						}
						catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", NF_PSDEFID , "实体属性",psdefid, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", NF_PSDEFID , "实体属性",psdefid, ex.getMessage()),ex);
						}
						// The field name is set only if the new id equals the key of the last
						// compiled PSDEFIELD node.
						ModelNode modelNode = getLastCompileModel("PSDEFIELD");
						if(modelNode != null){
							if (domain.getPSDEFId().equals(modelNode.key)){
								domain.setPSDEFName(modelNode.text);
							}
						}
					}
					else{
						try{
							// Simple mode keeps the id and only reads the name from the stored
							// PSDEFIELD item's "psdefieldname" entry.
							Map<String,Object> dataItem = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD",psdefid,false);
							domain.setPSDEFName((String)dataItem.get("psdefieldname"));
						}
						catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", NF_PSDEFID , "实体属性",psdefid, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", NF_PSDEFID , "实体属性",psdefid, ex.getMessage()),ex);
						}
					}
				}
								//实体主状态
				String psdemsid = domain.getPSDEMSId();
				// The main-state id is resolved in both modes, unlike the field id above.
				if(StringUtils.hasLength(psdemsid)){
					try{
						domain.setPSDEMSId(getModelKey("PSDEMAINSTATE", psdemsid,baseFolder , NF_PSDEMSID));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", NF_PSDEMSID , "实体主状态",psdemsid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", NF_PSDEMSID , "实体主状态",psdemsid, ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEMAINSTATE");
					if(modelNode != null){
						if (domain.getPSDEMSId().equals(modelNode.key)){
							domain.setPSDEMSName(modelNode.text);
						}
					}
				}
				}
				super.onFillModelKey(domain,data, baseFolder, resFolder,dataMode);

			}

			/**
			 * Preset newValueMap entries are left untouched. The psdemsfieldid and dvt entries
			 * are always set to "".
			 */
			@Override
			protected void onFillModel(Map<String, Object> data,PSDEMSField curModel,String resFolder,Map<String,String> newValueMap) throws Exception{
					 //处理标识
					newValueMap.put("psdemsfieldid","");
					newValueMap.put("dvt","");

			//处理默认值属性
			if(curModel.getDefaultValueType()!=null)
				curModel.setDefaultValueType(curModel.getDefaultValueType());
								// 实体属性 
					if(!newValueMap.containsKey("psdefid")){
					Object objValue = curModel.getPSDEFId();
					if(!ObjectUtils.isEmpty(objValue)){
						// Only a reference to the last exported PSDEFIELD node is shortened.
						// Others get the unique tag from getModelUniqueTag.
						ModelNode modelNode = getLastExportModel("PSDEFIELD",1);
						if(modelNode != null && modelNode.key.equals(objValue)){
							// At pos 1 the result is blank only when the DER is empty or equals
							// this reference's own DER. For example, a non-empty PSDEMSId yields
							// the main-state DER, so psdefid becomes "<PSDEFIELD>".
							if(modelNode.pos == 1){
								String derK = getModelResScopeDER(curModel);
								if(!ObjectUtils.isEmpty(derK) && !derK.equals("DER1N_PSDEMSFIELD_PSDEFIELD_PSDEFID")){
									newValueMap.put("psdefid","<PSDEFIELD>");
								}
								else{
									newValueMap.put("psdefid","");
								}
							}
							else
								newValueMap.put("psdefid","<PSDEFIELD>");
							// The field name is blanked only if it equals the node text. A
							// differing name adds no psdefname entry here.
							String text = curModel.getPSDEFName();
							if(text!=null && text.equals(modelNode.text)){
								newValueMap.put("psdefname","");
							}

						}
						else
							newValueMap.put("psdefid",getModelUniqueTag("PSDEFIELD",(String)objValue,resFolder));
					}

				}
								 // 实体主状态 
					if(!newValueMap.containsKey("psdemsid")){
					Object objValue = curModel.getPSDEMSId();
					if(!ObjectUtils.isEmpty(objValue)){
						ModelNode modelNode = getLastExportModel("PSDEMAINSTATE",1);
						if(modelNode != null && modelNode.key.equals(objValue)){
							// Reaching here means PSDEMSId is non-empty, so getModelResScopeDER
							// returns the very string tested below, and at pos 1 psdemsid is
							// always blank.
							if(modelNode.pos == 1){
								String derK = getModelResScopeDER(curModel);
								if(!ObjectUtils.isEmpty(derK) && !derK.equals("DER1N_PSDEMSFIELD_PSDEMAINSTATE_PSDEMSID")){
									newValueMap.put("psdemsid","<PSDEMAINSTATE>");
								}
								else{
									newValueMap.put("psdemsid","");
								}
							}
							else
								newValueMap.put("psdemsid","<PSDEMAINSTATE>");
							// A main-state name matching the exported node's text is blanked.
							String text = curModel.getPSDEMSName();
							if(text!=null && text.equals(modelNode.text)){
								newValueMap.put("psdemsname","");
							}

						}
						else
							newValueMap.put("psdemsid",getModelUniqueTag("PSDEMAINSTATE",(String)objValue,resFolder));
					}

				}

				super.onFillModel(data,curModel,resFolder,newValueMap);
				}

				@Override
				protected void onFillModel(PSDEMSField domain) throws Exception{
					 Object objValue = null;
		objValue = domain.getPSDEMSId();
		if(!ObjectUtils.isEmpty(objValue)){
			// If the main state is the last exported PSDEMAINSTATE node, the id and name are both
			// reset before the base class runs.
			ModelNode modelNode = getLastExportModel("PSDEMAINSTATE",1);
			if(modelNode != null && modelNode.key.equals(objValue)){
				domain.resetPSDEMSId();
				domain.resetPSDEMSName();

			}
		}
				super.onFillModel(domain);
				}

	@Override
	public String getModelResScopeDER(PSDEMSField curModel)throws Exception{
		 Object objValue = null;
		objValue = curModel.getPSDEMSId();
		if(!ObjectUtils.isEmpty(objValue)){
			// Any non-empty PSDEMSId selects this DER name. An empty id falls back to the base
			// class.
			return "DER1N_PSDEMSFIELD_PSDEMAINSTATE_PSDEMSID";
		}
		return super.getModelResScopeDER(curModel);
	}


	@Override
	public String getModelTag(PSDEMSField domain) {
		return super.getModelTag(domain);
	}

	@Override
	public boolean getModel(PSDEMSField domain,String tag) throws Exception{
		Map<String,Object> tmpData = new LinkedHashMap<String,Object>();
		if(domain.any() != null)
			tmpData.putAll(domain.any());
		return super.getModel(domain,tag);
	}

	@Override
	protected boolean testCompileCurModel(PSDEMSField domain, Map<String, Object> data, String baseFolder, String resFolder, int mode) throws Exception {
		// Mode 1 skips compiling the current model. Other modes use the base check.
		if(mode == 1){
			return false;
		}
		return super.testCompileCurModel(domain,data,baseFolder,resFolder,mode);
	}

	@Override
	public String getModelResScope(PSDEMSField curModel)throws Exception{
		 Object objValue = null;
		objValue = curModel.getPSDEMSId();
		if(!ObjectUtils.isEmpty(objValue)){
			// Scope joins the type and id with "#". For example, PSDEMSId "MS1" gives
			// "PSDEMAINSTATE#MS1".
			return String.format("PSDEMAINSTATE#%1$s", objValue);
		}
	 return super.getModelResScope(curModel);}



	@Override
	public boolean testModelRef(PSDEMSField domain) throws Exception{
			// Every domain gets false, regardless of its fields.
			return false;
	}
}
