/*
 * Import and export for PSDEMAPDETAIL model records, which reference a source field and an entity
 * map. In data mode, onFillModelKey rewrites each non-empty reference into a model key and fills
 * its name from the last compiled node. The source field also has a simple import/export path that
 * reads the name from session storage instead. On export, onFillModel turns the references into
 * blanks, placeholders or unique tags. The entity-map id sets the resource scope and the relation
 * name that the export step tests.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDEMapDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSDEMapDetailLiteService extends PSModelLiteServiceBase<PSDEMapDetail, PSModelFilter> {

	private static final Log log = LogFactory.getLog(PSDEMapDetailLiteService.class);   

	@Override
	public PSDEMapDetail createDomain() {
		return new PSDEMapDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		if(single)
		return "PSDEMAPDETAIL";
		// Unlike the singular name, the plural form ends in S.
		return "PSDEMAPDETAILS";
	}

	@Override
	protected void onFillModelKey(PSDEMapDetail m, Map<String,Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		if(dataMode) {
			String srcpsdefid = m.getSrcPSDEFId();
			if(StringUtils.hasLength(srcpsdefid)){
				// In normal mode the field id is rewritten with getModelKey. The name is copied
				// only when the last compiled PSDEFIELD node has that same key.
				if(!isSimpleImportExportMode()){
					try {
						m.setSrcPSDEFId(this.getModelKey("PSDEFIELD", srcpsdefid, folder, "SRCPSDEFID"));
					}
					catch (Exception ex) {
						// The failure is logged and rethrown with the cause attached, which stops
						// the import of this record.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SRCPSDEFID", "源值属性" , srcpsdefid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SRCPSDEFID", "源值属性"  , srcpsdefid, ex.getMessage()), ex);
					}
					
					ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
					if(modelNode != null && m.getSrcPSDEFId().equals(modelNode.key)) {
						m.setSrcPSDEFName(modelNode.text);
					}
				}else{
					try {
						// In simple mode the id stays as it is and only psdefieldname is read. A
						// missing record fails inside this try and is wrapped the same way.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", srcpsdefid, false);
						m.setSrcPSDEFName((String)major.get("psdefieldname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SRCPSDEFID", "源值属性" , srcpsdefid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SRCPSDEFID", "源值属性"  , srcpsdefid, ex.getMessage()), ex);
					}
				}
			}
			String psdemapid = m.getPSDEMapId();
			// The entity-map reference is resolved through getModelKey whether or not simple mode
			// is on.
			if(StringUtils.hasLength(psdemapid)){
				try {
					m.setPSDEMapId(this.getModelKey("PSDEMAP", psdemapid, folder, "PSDEMAPID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEMAPID", "实体映射" , psdemapid, ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEMAPID", "实体映射"  , psdemapid, ex.getMessage()), ex);
				}
				
				ModelNode modelNode = this.getLastCompileModel("PSDEMAP");
				if(modelNode != null && m.getPSDEMapId().equals(modelNode.key)) {
					m.setPSDEMapName(modelNode.text);
				}
			}


		}		
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}


	@Override
	protected void onFillModel(Map<String,Object> data, PSDEMapDetail m, String resFolder, Map<String,String> newValueMap) throws Exception {
		// The record's own id is always blanked, and keys that newValueMap already holds are
		// skipped.
		newValueMap.put("psdemapdetailid", "");
		if(!newValueMap.containsKey("srcpsdefid")) {
			Object objValue  = m.getSrcPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				// This applies only when the last exported PSDEFIELD node is this field. At pos 1
				// it is blanked unless a different, non-empty relation name is in effect.
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD",1);
				if(modelNode != null && modelNode.key.equals(objValue) ) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						// Example: when the entity-map id is set, the relation is
						// DER1N_PSDEMAPDETAIL_PSDEMAP_PSDEMAPID. That is not this field's
						// relation, so the placeholder is written.
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEMAPDETAIL_PSDEFIELD_SRCPSDEFID")) {
							newValueMap.put("srcpsdefid", "<PSDEFIELD>");
						}else{
							newValueMap.put("srcpsdefid", "");
						}
					}else {
						newValueMap.put("srcpsdefid", "<PSDEFIELD>");
					}
					
					String text = m.getSrcPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("srcpsdefname", "");
					}
				}else{
					// A field other than the last exported one is written as its unique tag,
					// resolved against resFolder.
					newValueMap.put("srcpsdefid", this.getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}

		if(!newValueMap.containsKey("psdemapid")) {
			Object objValue  = m.getPSDEMapId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEMAP",1);
				if(modelNode != null && modelNode.key.equals(objValue) ) {
					// Here the entity-map id is non-empty, so getModelResScopeDER returns this
					// exact relation name and pos 1 always yields a blank.
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEMAPDETAIL_PSDEMAP_PSDEMAPID")) {
							newValueMap.put("psdemapid", "<PSDEMAP>");
						}else{
							newValueMap.put("psdemapid", "");
						}
					}else {
						newValueMap.put("psdemapid", "<PSDEMAP>");
					}
					
					String text = m.getPSDEMapName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdemapname", "");
					}
				}else{
					newValueMap.put("psdemapid", this.getModelUniqueTag("PSDEMAP", (String)objValue, resFolder));
				}
			}
		}

		super.onFillModel(data, m, resFolder, newValueMap);
	}


	@Override
	protected void onFillModel(PSDEMapDetail m) throws Exception {
		Object objValue = null;

		objValue  = m.getPSDEMapId();
		if(!ObjectUtils.isEmpty(objValue)) {
		// When the entity map is the last exported PSDEMAP node, both the id and the name are
		// reset.
		ModelNode modelNode = this.getLastExportModel("PSDEMAP",1);
		if(modelNode != null && modelNode.key.equals(objValue)) {
		m.resetPSDEMapId();
		m.resetPSDEMapName();
		}
		}


		super.onFillModel(m);
	}




	/**
	 * 获取模型的资源范围依赖
	 * @param m
	 * @return
	 * @throws Exception
	 */
	@Override
	public String getModelResScopeDER(PSDEMapDetail m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSDEMapId();
		// The relation name depends only on whether an entity-map id is present.
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEMAPDETAIL_PSDEMAP_PSDEMAPID";
		}
		return super.getModelResScopeDER(m);
	}


	@Override
	public String getModelTag(PSDEMapDetail m) {
		return super.getModelTag(m);
	}



	/**
	 * 获取模型数据
	 * 
	 * @param m
	 * @return
	 * @throws Exception 
	 */
	@Override
	public boolean getModel(PSDEMapDetail m, String tag) throws Exception {
		Map<String,Object> backup = new LinkedHashMap<String,Object>();
		if(m.any() != null){
			backup.putAll(m.any());
		}
		boolean ret =  super.getModel(m, tag);
		return ret;
	}






	@Override
	protected boolean testCompileCurModel(PSDEMapDetail m, Map<String,Object> data, String folder, String resFolder, int mode) throws Exception {
		// mode 1 is never compiled for this model
		if(mode == 1)
			return false;
		
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}


	@Override
	public String getModelResScope(PSDEMapDetail m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSDEMapId();
		// Example: entity-map id "m1" gives scope "PSDEMAP#m1".
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDEMAP#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}




	@Override
	public boolean testModelRef(PSDEMapDetail m) throws Exception {
		// Always false for this model.
		return false;//NOSONAR
	}


}
