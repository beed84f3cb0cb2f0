/*
 * Import and export for PSDEMAPDS model records, which hold references to a target data set, a
 * source data set and an entity map. On import, onFillModelKey runs only in data mode: it turns
 * each non-empty reference id into a model key and fills the matching display name. On export, the
 * four-argument onFillModel writes export values for the same references into newValueMap: a
 * blank, a placeholder, or a unique tag. The entity-map id also drives getModelResScope and
 * getModelResScopeDER, and the export step compares against that relation name. Every hook
 * finishes by calling the base class.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDEMapDS;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSDEMapDSLiteService extends PSModelLiteServiceBase<PSDEMapDS, PSModelFilter> {

	/**
	 * Used to log each failed reference lookup before it is rethrown.
	 */
	private static final Log log = LogFactory.getLog(PSDEMapDSLiteService.class);   

	@Override
	public PSDEMapDS createDomain() {
		return new PSDEMapDS();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Both branches return the same name, so the singular and plural model names coincide.
		if(single)
		return "PSDEMAPDS";
		return "PSDEMAPDS";
	}

	@Override
	protected void onFillModelKey(PSDEMapDS m, Map<String,Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		if(dataMode) {
			String dstpsdedatasetid = m.getDstPSDEDataSetId();
			if(StringUtils.hasLength(dstpsdedatasetid)){
				// In normal mode getModelKey rewrites the id. The name is then copied only if the
				// last compiled PSDEDATASET node has the same key as the rewritten id.
				if(!isSimpleImportExportMode()){
					try {
						m.setDstPSDEDataSetId(this.getModelKey("PSDEDATASET", dstpsdedatasetid, folder, "DSTPSDEDATASETID"));
					}
					catch (Exception ex) {
						// The failure is logged with the property code, label and raw value, then
						// rethrown with the cause attached, so the import of this record stops.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DSTPSDEDATASETID", "目标源数据集合" , dstpsdedatasetid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DSTPSDEDATASETID", "目标源数据集合"  , dstpsdedatasetid, ex.getMessage()), ex);
					}
					
					ModelNode modelNode = this.getLastCompileModel("PSDEDATASET");
					if(modelNode != null && m.getDstPSDEDataSetId().equals(modelNode.key)) {
						m.setDstPSDEDataSetName(modelNode.text);
					}
				}else{
					try {
						// In simple import/export mode the id is left as it is and only the name
						// is read from session storage. A null record fails at major.get and lands
						// in the same wrapping catch.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATASET", dstpsdedatasetid, false);
						m.setDstPSDEDataSetName((String)major.get("psdedatasetname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DSTPSDEDATASETID", "目标源数据集合" , dstpsdedatasetid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DSTPSDEDATASETID", "目标源数据集合"  , dstpsdedatasetid, ex.getMessage()), ex);
					}
				}
			}
			String psdedatasetid = m.getPSDEDataSetId();
			if(StringUtils.hasLength(psdedatasetid)){
				if(!isSimpleImportExportMode()){
					try {
						m.setPSDEDataSetId(this.getModelKey("PSDEDATASET", psdedatasetid, folder, "PSDEDATASETID"));
					}
					catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATASETID", "源数据集合" , psdedatasetid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATASETID", "源数据集合"  , psdedatasetid, ex.getMessage()), ex);
					}
					
					ModelNode modelNode = this.getLastCompileModel("PSDEDATASET");
					if(modelNode != null && m.getPSDEDataSetId().equals(modelNode.key)) {
						m.setPSDEDataSetName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATASET", psdedatasetid, false);
						m.setPSDEDataSetName((String)major.get("psdedatasetname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATASETID", "源数据集合" , psdedatasetid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATASETID", "源数据集合"  , psdedatasetid, ex.getMessage()), ex);
					}
				}
			}
			// The entity-map reference has no simple-mode branch, so it is resolved through
			// getModelKey in every data-mode import.
			String psdemapid = m.getPSDEMapId();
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
		// Runs after the references above are rewritten, in every mode, so the base class sees the
		// resolved keys.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}


	@Override
	protected void onFillModel(Map<String,Object> data, PSDEMapDS m, String resFolder, Map<String,String> newValueMap) throws Exception {
		// The record's own primary key is always blanked in the export values.
		newValueMap.put("psdemapdsid", "");
		// A key that newValueMap already holds is left untouched, so earlier values take
		// precedence.
		if(!newValueMap.containsKey("dstpsdedatasetid")) {
			Object objValue  = m.getDstPSDEDataSetId();
			if(!ObjectUtils.isEmpty(objValue)) {
				// The reference counts as already exported only when the last exported PSDEDATASET
				// node has this id. Its pos then decides between a blank and the placeholder.
				ModelNode modelNode = this.getLastExportModel("PSDEDATASET",1);
				if(modelNode != null && modelNode.key.equals(objValue) ) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						// Example: when PSDEMapId is set, getModelResScopeDER returns
						// DER1N_PSDEMAPDS_PSDEMAP_PSDEMAPID. That name is not empty and differs
						// from this field's relation, so at pos 1 the placeholder is written.
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEMAPDS_PSDEDATASET_DSTPSDEDATASETID")) {
							newValueMap.put("dstpsdedatasetid", "<PSDEDATASET>");
						}else{
							newValueMap.put("dstpsdedatasetid", "");
						}
					}else {
						newValueMap.put("dstpsdedatasetid", "<PSDEDATASET>");
					}
					
					String text = m.getDstPSDEDataSetName();
					// The name is blanked only when it equals the node text, which is the value
					// import copies back from the compiled node.
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("dstpsdedatasetname", "");
					}
				}else{
					// A reference to some other data set is exported as its unique tag, looked up
					// against resFolder.
					newValueMap.put("dstpsdedatasetid", this.getModelUniqueTag("PSDEDATASET", (String)objValue, resFolder));
				}
			}
		}

		if(!newValueMap.containsKey("psdedatasetid")) {
			Object objValue  = m.getPSDEDataSetId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEDATASET",1);
				if(modelNode != null && modelNode.key.equals(objValue) ) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEMAPDS_PSDEDATASET_PSDEDATASETID")) {
							newValueMap.put("psdedatasetid", "<PSDEDATASET>");
						}else{
							newValueMap.put("psdedatasetid", "");
						}
					}else {
						newValueMap.put("psdedatasetid", "<PSDEDATASET>");
					}
					
					String text = m.getPSDEDataSetName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdedatasetname", "");
					}
				}else{
					newValueMap.put("psdedatasetid", this.getModelUniqueTag("PSDEDATASET", (String)objValue, resFolder));
				}
			}
		}

		if(!newValueMap.containsKey("psdemapid")) {
			Object objValue  = m.getPSDEMapId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEMAP",1);
				if(modelNode != null && modelNode.key.equals(objValue) ) {
					// Because objValue is non-empty here, getModelResScopeDER returns exactly
					// DER1N_PSDEMAPDS_PSDEMAP_PSDEMAPID, so at pos 1 this always takes the blank
					// branch.
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEMAPDS_PSDEMAP_PSDEMAPID")) {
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
	protected void onFillModel(PSDEMapDS m) throws Exception {
		Object objValue = null;

		objValue  = m.getPSDEMapId();
		if(!ObjectUtils.isEmpty(objValue)) {
		// When the entity map is the last exported PSDEMAP node, both the id and the name are
		// reset before the base class runs.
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
	public String getModelResScopeDER(PSDEMapDS m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSDEMapId();
		// A non-empty entity-map id fixes the relation name. Without one, the choice passes to the
		// base class.
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEMAPDS_PSDEMAP_PSDEMAPID";
		}
		return super.getModelResScopeDER(m);
	}


	@Override
	public String getModelTag(PSDEMapDS m) {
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
	public boolean getModel(PSDEMapDS m, String tag) throws Exception {
		Map<String,Object> backup = new LinkedHashMap<String,Object>();
		if(m.any() != null){
			backup.putAll(m.any());
		}
		boolean ret =  super.getModel(m, tag);
		return ret;
	}





	@Override
	protected boolean testCompileCurModel(PSDEMapDS m, Map<String,Object> data, String folder, String resFolder, int mode) throws Exception {
		// mode 1 is never compiled for this model
		if(mode == 1)
			return false;
		
		// Every mode other than 1 uses the base-class decision.
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}


	@Override
	public String getModelResScope(PSDEMapDS m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSDEMapId();
		// Example: entity-map id "m1" gives scope "PSDEMAP#m1". An empty id falls through to the
		// base class.
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDEMAP#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}




	@Override
	public boolean testModelRef(PSDEMapDS m) throws Exception {
		// Always false for this model.
		return false;//NOSONAR
	}


}
