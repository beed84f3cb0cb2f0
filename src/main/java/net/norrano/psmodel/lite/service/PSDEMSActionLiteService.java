/*
 * Maps PSDEMSAction domain objects to and from stored model data, and resolves its two references:
 * an entity action (PSDEACTION) and a main state (PSDEMAINSTATE). When keys are filled in,
 * onFillModelKey swaps each reference id for a computed model key and copies the display name from
 * the last compiled node. When values are written out, onFillModel puts a placeholder, a blank or
 * a unique tag into newValueMap for each reference. getModelResScope and getModelResScopeDER both
 * depend on PSDEMSId, and onFillModel asks getModelResScopeDER whether a reference is covered by
 * the resource scope.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDEMSAction;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSDEMSActionLiteService
		extends PSModelLiteServiceBase<PSDEMSAction, net.norrano.psmodel.core.util.PSModelFilter> {

			/**
			 * Logs each key-computation failure just before it is rethrown, so the cause is
			 * recorded even if a caller discards the wrapped exception.
			 */
			private static final Log log = LogFactory.getLog(PSDEMSActionLiteService.class);

			public PSDEMSActionLiteService() {

			}

			@Override
			public PSDEMSAction createDomain() {
				return new PSDEMSAction();
			}

			@Override
			public net.norrano.psmodel.core.util.PSModelFilter createFilter() {
				return new net.norrano.psmodel.core.util.PSModelFilter();
			}

			@Override
			public String getModelName(boolean bSingle) {
				// A true flag gives the singular model name and false gives the plural.
				if(bSingle)
					return "PSDEMSACTION";
				return "PSDEMSACTIONS";
			}

					//实体行为
					public static final String NF_PSDEACTIONID = "PSDEACTIONID";
					//实体主状态
					public static final String NF_PSDEMSID = "PSDEMSID";

			/**
			 * Key replacement runs only when dataMode is true. The PSDEACTION key is computed only
			 * outside simple import/export mode. The PSDEMSId key is computed in both modes. The
			 * base class runs last, so it sees the replaced keys.
			 */
			@Override
			protected void onFillModelKey(PSDEMSAction domain,  Map<String, Object> data, String baseFolder, String resFolder,boolean dataMode) throws Exception {
				//替换计算主键
				if(dataMode) {
								//实体行为
				String psdeactionid = domain.getPSDEActionId();
				// A null or empty action id skips PSDEACTION resolution, and the name is left as
				// it is.
				if(StringUtils.hasLength(psdeactionid)){
					if(!this.isSimpleImportExportMode()){
						try{
							// The stored id is replaced by the computed key. A failure is logged
							// and rethrown with the attribute code, its label and the original
							// value in the message.
							domain.setPSDEActionId(getModelKey("PSDEACTION", psdeactionid,baseFolder , NF_PSDEACTIONID));
						}
						catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", NF_PSDEACTIONID , "实体行为",psdeactionid, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", NF_PSDEACTIONID , "实体行为",psdeactionid, ex.getMessage()),ex);
						}
						// The name is copied only when the replaced id equals the key of the last
						// compiled PSDEACTION node, so a non-matching node leaves the existing
						// name alone.
						ModelNode modelNode = getLastCompileModel("PSDEACTION");
						if(modelNode != null){
							if (domain.getPSDEActionId().equals(modelNode.key)){
								domain.setPSDEActionName(modelNode.text);
							}
						}
					}
					else{
						try{
							// In simple mode the id is kept unchanged, and only the name is looked
							// up, under "psdeactionname" in the stored PSDEACTION item.
							Map<String,Object> dataItem = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION",psdeactionid,false);
							domain.setPSDEActionName((String)dataItem.get("psdeactionname"));
						}
						catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", NF_PSDEACTIONID , "实体行为",psdeactionid, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", NF_PSDEACTIONID , "实体行为",psdeactionid, ex.getMessage()),ex);
						}
					}
				}
								//实体主状态
				String psdemsid = domain.getPSDEMSId();
				// Unlike the action reference, the main-state id is resolved whether or not simple
				// import/export mode is on.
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
			 * Entries already in newValueMap are never overwritten by this method. The
			 * psdemsactionid entry is always set to "".
			 */
			@Override
			protected void onFillModel(Map<String, Object> data,PSDEMSAction curModel,String resFolder,Map<String,String> newValueMap) throws Exception{
					 //处理标识
					newValueMap.put("psdemsactionid","");
								// 实体行为 
					if(!newValueMap.containsKey("psdeactionid")){
					Object objValue = curModel.getPSDEActionId();
					if(!ObjectUtils.isEmpty(objValue)){
						// The reference is shortened only when it points at the last exported
						// PSDEACTION node. Any other value is written as the unique tag from
						// getModelUniqueTag.
						ModelNode modelNode = getLastExportModel("PSDEACTION",1);
						if(modelNode != null && modelNode.key.equals(objValue)){
							// At pos 1 the reference becomes blank only if the scope DER is empty
							// or names this reference itself. For example, with PSDEMSId "MS1" the
							// DER is the main-state name, which differs, so psdeactionid becomes
							// "<PSDEACTION>".
							if(modelNode.pos == 1){
								String derK = getModelResScopeDER(curModel);
								if(!ObjectUtils.isEmpty(derK) && !derK.equals("DER1N_PSDEMSACTION_PSDEACTION_PSDEACTIONID")){
									newValueMap.put("psdeactionid","<PSDEACTION>");
								}
								else{
									newValueMap.put("psdeactionid","");
								}
							}
							else
								newValueMap.put("psdeactionid","<PSDEACTION>");
							// The name is blanked only when it matches the node text, so a renamed
							// action adds no psdeactionname entry here.
							String text = curModel.getPSDEActionName();
							if(text!=null && text.equals(modelNode.text)){
								newValueMap.put("psdeactionname","");
							}

						}
						else
							newValueMap.put("psdeactionid",getModelUniqueTag("PSDEACTION",(String)objValue,resFolder));
					}

				}
								 // 实体主状态 
					if(!newValueMap.containsKey("psdemsid")){
					Object objValue = curModel.getPSDEMSId();
					if(!ObjectUtils.isEmpty(objValue)){
						ModelNode modelNode = getLastExportModel("PSDEMAINSTATE",1);
						if(modelNode != null && modelNode.key.equals(objValue)){
							// This branch runs only with a non-empty PSDEMSId, and then
							// getModelResScopeDER returns exactly the string compared below, so at
							// pos 1 psdemsid is always blank.
							if(modelNode.pos == 1){
								String derK = getModelResScopeDER(curModel);
								if(!ObjectUtils.isEmpty(derK) && !derK.equals("DER1N_PSDEMSACTION_PSDEMAINSTATE_PSDEMSID")){
									newValueMap.put("psdemsid","<PSDEMAINSTATE>");
								}
								else{
									newValueMap.put("psdemsid","");
								}
							}
							else
								newValueMap.put("psdemsid","<PSDEMAINSTATE>");
							// A main-state name equal to the exported node's text is blanked,
							// because the node already carries it.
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
				protected void onFillModel(PSDEMSAction domain) throws Exception{
					 Object objValue = null;
		objValue = domain.getPSDEMSId();
		if(!ObjectUtils.isEmpty(objValue)){
			// When the main state is the last exported PSDEMAINSTATE node, both the id and the
			// name are reset before the base class processes the domain.
			ModelNode modelNode = getLastExportModel("PSDEMAINSTATE",1);
			if(modelNode != null && modelNode.key.equals(objValue)){
				domain.resetPSDEMSId();
				domain.resetPSDEMSName();

			}
		}
				super.onFillModel(domain);
				}

	@Override
	public String getModelResScopeDER(PSDEMSAction curModel)throws Exception{
		 Object objValue = null;
		objValue = curModel.getPSDEMSId();
		if(!ObjectUtils.isEmpty(objValue)){
			// Returned whenever PSDEMSId is non-empty. Only an empty id falls through to the base
			// class.
			return "DER1N_PSDEMSACTION_PSDEMAINSTATE_PSDEMSID";
		}
		return super.getModelResScopeDER(curModel);
	}


	@Override
	public String getModelTag(PSDEMSAction domain) {
		return super.getModelTag(domain);
	}

	@Override
	public boolean getModel(PSDEMSAction domain,String tag) throws Exception{
		Map<String,Object> tmpData = new LinkedHashMap<String,Object>();
		if(domain.any() != null)
			tmpData.putAll(domain.any());
		return super.getModel(domain,tag);
	}

	@Override
	protected boolean testCompileCurModel(PSDEMSAction domain, Map<String, Object> data, String baseFolder, String resFolder, int mode) throws Exception {
		// Mode 1 never compiles the current model. Every other mode defers to the base class.
		if(mode == 1){
			return false;
		}
		return super.testCompileCurModel(domain,data,baseFolder,resFolder,mode);
	}

	@Override
	public String getModelResScope(PSDEMSAction curModel)throws Exception{
		 Object objValue = null;
		objValue = curModel.getPSDEMSId();
		if(!ObjectUtils.isEmpty(objValue)){
			// Scope is the main-state type and id joined by "#". For example, PSDEMSId "MS1" gives
			// "PSDEMAINSTATE#MS1".
			return String.format("PSDEMAINSTATE#%1$s", objValue);
		}
	 return super.getModelResScope(curModel);}



	@Override
	public boolean testModelRef(PSDEMSAction domain) throws Exception{
			// Returns false for every domain, whatever its contents.
			return false;
	}
}
