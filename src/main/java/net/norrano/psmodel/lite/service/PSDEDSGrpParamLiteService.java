/*
 * Converts PSDEDSGrpParam model records between stored data and import/export form by handling two
 * references: a data set (PSDEDATASET) and an entity field (PSDEFIELD). On import, onFillModelKey
 * turns each non-empty id into a model key and copies the referenced name from the last compiled
 * model when the keys match. In simple import/export mode the field name is read from model
 * storage instead. On export, onFillModel writes an empty value, a placeholder or a unique tag
 * into newValueMap per reference, based on the model last exported at level 1. The data set id
 * also sets the resource scope and DER name, and lookup by tag first tries the record's own name.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDEDSGrpParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 实体结果集分组参数模型轻处理服务
 *
 */
public class PSDEDSGrpParamLiteService extends PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDSGrpParam, net.norrano.psmodel.core.util.PSModelFilter> {

	private static final Log log = LogFactory.getLog(PSDEDSGrpParamLiteService.class);

	public PSDEDSGrpParamLiteService()
	{
		
	}
	
	public net.norrano.psmodel.core.domain.PSDEDSGrpParam createDomain()
	{
		return new net.norrano.psmodel.core.domain.PSDEDSGrpParam();
	}
	
	public net.norrano.psmodel.core.util.PSModelFilter createFilter()
	{
		return new net.norrano.psmodel.core.util.PSModelFilter();
	}
	
	/**
	 * Returns "PSDEDSGRPPARAM" for a single record and "PSDEDSGRPPARAMS" otherwise.
	 */
	public String getModelName(boolean single)
	{
		if(single) {
			return "PSDEDSGRPPARAM";
		}
		return "PSDEDSGRPPARAMS";
	}
	
	/**
	 * Rewrites references only when dataMode is true; the base class always runs last.
	 */
	protected void onFillModelKey(net.norrano.psmodel.core.domain.PSDEDSGrpParam m,Map<String,Object> data, String folder, String resFolder, boolean dataMode) throws Exception
	{
		if(dataMode) {

			//fill属性PSDEDSID
			{
				String psdedsid = m.getPSDEDSId();
				if (StringUtils.hasLength(psdedsid)) {

					// The data set id is resolved in every mode; only the field reference below
					// changes its behaviour in simple import/export mode.
					try {
						m.setPSDEDSId(this.getModelKey("PSDEDATASET",psdedsid, folder,"PSDEDSID"));
					} catch (Exception ex) {
						// Logs and rethrows with the attribute code, its label and the original
						// value, keeping the cause.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDSID","实体结果集",psdedsid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDSID","实体结果集",psdedsid,ex.getMessage()),ex);
					}

					ModelNode modelNode = this.getLastCompileModel("PSDEDATASET");
					// The name is copied only when the resolved key equals the last compiled
					// node's key.
					if (modelNode != null && m.getPSDEDSId().equals(modelNode.key)) {
						m.setPSDEDSName(modelNode.text);
					}
				}
			}
			//fill属性PSDEFID
			{
				String psdefid = m.getPSDEFId();
				if (StringUtils.hasLength(psdefid)) {

					// Outside simple mode the field id becomes its resolved key; in simple mode
					// the id is kept and only psdefieldname is read from storage.
					if (!this.isSimpleImportExportMode()) {
						try {
							m.setPSDEFId(this.getModelKey("PSDEFIELD",psdefid, folder,"PSDEFID"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEFID","实体属性",psdefid,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEFID","实体属性",psdefid,ex.getMessage()),ex);
						}

						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if (modelNode != null && m.getPSDEFId().equals(modelNode.key)) {
							m.setPSDEFName(modelNode.text);
						}
					} else {
						try {
							// Any exception here, including one from a missing stored record, is
							// logged and rethrown.
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", psdefid, false);
							m.setPSDEFName((String) major.get("psdefieldname"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEFID","实体属性",psdefid,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEFID","实体属性",psdefid,ex.getMessage()),ex);
						}
					}
				}
			}

		}
		super.onFillModelKey(m,data, folder, resFolder, dataMode);
	}
	
	/**
	 * Existing newValueMap entries win, and each reference is written only when it is absent; the
	 * record's own id is always blanked.
	 */
	protected void onFillModel(Map<String,Object> data,net.norrano.psmodel.core.domain.PSDEDSGrpParam m, String resFolder,Map<String,String> newValueMap) throws Exception
	{
		newValueMap.put("psdedsgrpparamid","");		
		//fill属性PSDEDSID
		if(!newValueMap.containsKey("psdedsid")) {
			Object objValue=m.getPSDEDSId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEDATASET",1);
				if(modelNode!=null && modelNode.key.equals(objValue)) {
					// The data set id is non-empty here, so getModelResScopeDER returns this
					// field's own DER, and position 1 always writes an empty value.
					if(modelNode.pos==1) {
						String derName=getModelResScopeDER(m);
						if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSDEDSGRPPARAM_PSDEDATASET_PSDEDSID")) {
							newValueMap.put("psdedsid","");
						}
						else {
							newValueMap.put("psdedsid","<PSDEDATASET>");
						}
					}
					else {
						newValueMap.put("psdedsid","<PSDEDATASET>");
					}
					
					String text = m.getPSDEDSName();
					if(text!=null && text.equals(modelNode.text)) {
						// The name is blanked only when it equals the node text.
						newValueMap.put("psdedsname","");
					}
				}
				else {
					// A data set that is not the last exported level-1 model is written as its
					// unique tag relative to resFolder.
					newValueMap.put("psdedsid",this.getModelUniqueTag("PSDEDATASET",(String)objValue, resFolder));
				}
			}
		}
		//fill属性PSDEFID
		if(!newValueMap.containsKey("psdefid")) {
			Object objValue=m.getPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD",1);
				if(modelNode!=null && modelNode.key.equals(objValue)) {
					// Example: if a data set id is also set, the DER is the data set DER, not the
					// field DER, so "<PSDEFIELD>" is written. With no data set id, an empty or
					// matching base DER gives an empty value instead.
					if(modelNode.pos==1) {
						String derName=getModelResScopeDER(m);
						if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSDEDSGRPPARAM_PSDEFIELD_PSDEFID")) {
							newValueMap.put("psdefid","");
						}
						else {
							newValueMap.put("psdefid","<PSDEFIELD>");
						}
					}
					else {
						newValueMap.put("psdefid","<PSDEFIELD>");
					}
					
					String text = m.getPSDEFName();
					if(text!=null && text.equals(modelNode.text)) {
						newValueMap.put("psdefname","");
					}
				}
				else {
					newValueMap.put("psdefid",this.getModelUniqueTag("PSDEFIELD",(String)objValue, resFolder));
				}
			}
		}
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	
	/**
	 * Clears the data set id and name when the data set is the model last exported at level 1,
	 * then delegates.
	 */
	protected void onFillModel(net.norrano.psmodel.core.domain.PSDEDSGrpParam m) throws Exception
	{
		Object objValue=null;
		objValue=m.getPSDEDSId();
		if(!ObjectUtils.isEmpty(objValue)) {
			ModelNode modelNode = this.getLastExportModel("PSDEDATASET",1);
			if(modelNode!=null && modelNode.key.equals(objValue)) {
				m.resetPSDEDSId();
				m.resetPSDEDSName();
				
			}
		}
		super.onFillModel(m);
	}

	/**
	 * The DER name is fixed whenever a data set id is present; otherwise the base class decides.
	 */
	public String getModelResScopeDER(net.norrano.psmodel.core.domain.PSDEDSGrpParam m)  throws Exception
	{
		String pickupValue= null;
		pickupValue = m.getPSDEDSId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEDSGRPPARAM_PSDEDATASET_PSDEDSID";
		}
		return super.getModelResScopeDER(m);
	}

	
	/**
	 * Uses the group parameter name as the tag when it is non-empty; otherwise the base class
	 * builds the tag.
	 */
	public String getModelTag(net.norrano.psmodel.core.domain.PSDEDSGrpParam m)
	{
		if (!ObjectUtils.isEmpty(m.getPSDEDSGrpParamName())) {
			return m.getPSDEDSGrpParamName();
		}
		return super.getModelTag(m);
	}
	
	public boolean getModel(net.norrano.psmodel.core.domain.PSDEDSGrpParam m,String tag) throws Exception
	{
		// The fields are copied before the name is overwritten, so they can be restored if the
		// lookup by name fails.
		Map<String,Object> backup = new LinkedHashMap<String,Object>();
		if(m.any()!=null)
		{
			backup.putAll(m.any());
		}
		// Example: tag "grp1" sets the name to "grp1", and a successful select with that name
		// returns true at once.
		m.setPSDEDSGrpParamName(tag);
		if(this.select(m, true)) {
			return true;
		}
		//参数还原
		m.resetAll(true);
		m.putAll(backup);

		
		return super.getModel(m, tag);
	}
	
	protected boolean testCompileCurModel(net.norrano.psmodel.core.domain.PSDEDSGrpParam m,Map<String,Object> data,String folder, String resFolder, int mode) throws Exception
	{
		// Mode 1 is never compiled here; other modes defer to the base class.
		if(mode == 1)
			return false;
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}

	/**
	 * Example: data set id "ds1" gives the scope "PSDEDATASET#ds1"; an empty id falls back to the
	 * base scope.
	 */
	public String getModelResScope(net.norrano.psmodel.core.domain.PSDEDSGrpParam m)  throws Exception
	{
		String pickupValue= null;
		pickupValue = m.getPSDEDSId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("%1$s#%2$s","PSDEDATASET", pickupValue);
		}
		return super.getModelResScope(m);
	}
	
	public boolean testModelRef(net.norrano.psmodel.core.domain.PSDEDSGrpParam m)  throws Exception
	{
		// Always reports no model reference.
		return false;
	}

}
