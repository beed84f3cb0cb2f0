/*
 * Converts PSDEDSDQ model records between stored data and import/export form by handling two
 * references: a data query (PSDEDATAQUERY) and a data set (PSDEDATASET). On import, onFillModelKey
 * turns each non-empty reference id into a model key and copies the referenced name from the last
 * compiled model when the keys match. On export, onFillModel writes an empty value, a placeholder
 * or a unique tag into newValueMap for each reference, based on the model last exported at level
 * 1. A non-empty data set id also sets the resource scope and DER name, and the export step reads
 * that DER name.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDEDSDQ;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 实体数据集合查询模型轻处理服务
 *
 */
public class PSDEDSDQLiteService extends PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDSDQ, net.norrano.psmodel.core.util.PSModelFilter> {

	private static final Log log = LogFactory.getLog(PSDEDSDQLiteService.class);

	public PSDEDSDQLiteService()
	{
		
	}
	
	public net.norrano.psmodel.core.domain.PSDEDSDQ createDomain()
	{
		return new net.norrano.psmodel.core.domain.PSDEDSDQ();
	}
	
	public net.norrano.psmodel.core.util.PSModelFilter createFilter()
	{
		return new net.norrano.psmodel.core.util.PSModelFilter();
	}
	
	/**
	 * Returns "PSDEDSDQ" for a single record and "PSDEDSDQS" otherwise.
	 */
	public String getModelName(boolean single)
	{
		if(single) {
			return "PSDEDSDQ";
		}
		return "PSDEDSDQS";
	}
	
	/**
	 * Rewrites references only when dataMode is true; otherwise it goes straight to the base
	 * class, which runs last in both cases.
	 */
	protected void onFillModelKey(net.norrano.psmodel.core.domain.PSDEDSDQ m,Map<String,Object> data, String folder, String resFolder, boolean dataMode) throws Exception
	{
		if(dataMode) {

			//fill属性PSDEDQID
			{
				String psdedqid = m.getPSDEDQId();
				if (StringUtils.hasLength(psdedqid)) {

					// Outside simple import/export mode the query id is replaced by its resolved
					// key; in simple mode the id is kept as is and only the name is looked up.
					if (!this.isSimpleImportExportMode()) {
						try {
							m.setPSDEDQId(this.getModelKey("PSDEDATAQUERY",psdedqid, folder,"PSDEDQID"));
						} catch (Exception ex) {
							// Logs and rethrows with the attribute code, its label and the
							// original value, keeping the cause, so the failing reference can be
							// identified.
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDQID","实体数据查询",psdedqid,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDQID","实体数据查询",psdedqid,ex.getMessage()),ex);
						}

						ModelNode modelNode = this.getLastCompileModel("PSDEDATAQUERY");
						// The name is copied only when the resolved key equals the last compiled
						// node's key, so a name from an unrelated compile is not applied.
						if (modelNode != null && m.getPSDEDQId().equals(modelNode.key)) {
							m.setPSDEDQName(modelNode.text);
						}
					} else {
						try {
							// Reads the name from the stored record's psdedataqueryname entry; any
							// exception here, including one from a missing record, is logged and
							// rethrown.
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATAQUERY", psdedqid, false);
							m.setPSDEDQName((String) major.get("psdedataqueryname"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDQID","实体数据查询",psdedqid,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDQID","实体数据查询",psdedqid,ex.getMessage()),ex);
						}
					}
				}
			}
			//fill属性PSDEDATASETID
			{
				String psdedatasetid = m.getPSDEDataSetId();
				if (StringUtils.hasLength(psdedatasetid)) {

					// Unlike the query, the data set id is resolved in every mode, simple
					// import/export included.
					try {
						m.setPSDEDataSetId(this.getModelKey("PSDEDATASET",psdedatasetid, folder,"PSDEDATASETID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDATASETID","实体数据集合",psdedatasetid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDATASETID","实体数据集合",psdedatasetid,ex.getMessage()),ex);
					}

					ModelNode modelNode = this.getLastCompileModel("PSDEDATASET");
					if (modelNode != null && m.getPSDEDataSetId().equals(modelNode.key)) {
						m.setPSDEDataSetName(modelNode.text);
					}
				}
			}

		}
		super.onFillModelKey(m,data, folder, resFolder, dataMode);
	}
	
	/**
	 * Entries already in newValueMap are left untouched, and each reference is written only when
	 * it is absent; the record's own id is always blanked.
	 */
	protected void onFillModel(Map<String,Object> data,net.norrano.psmodel.core.domain.PSDEDSDQ m, String resFolder,Map<String,String> newValueMap) throws Exception
	{
		newValueMap.put("psdedsdqid","");		
		//fill属性PSDEDQID
		if(!newValueMap.containsKey("psdedqid")) {
			Object objValue=m.getPSDEDQId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEDATAQUERY",1);
				if(modelNode!=null && modelNode.key.equals(objValue)) {
					// Example: if the node is at position 1 and a data set id is set,
					// getModelResScopeDER returns the data set DER. That DER does not match the
					// query DER, so "<PSDEDATAQUERY>" is written rather than an empty value.
					if(modelNode.pos==1) {
						String derName=getModelResScopeDER(m);
						if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSDEDSDQ_PSDEDATAQUERY_PSDEDQID")) {
							newValueMap.put("psdedqid","");
						}
						else {
							newValueMap.put("psdedqid","<PSDEDATAQUERY>");
						}
					}
					else {
						newValueMap.put("psdedqid","<PSDEDATAQUERY>");
					}
					
					// The name is blanked only when it equals the node text.
					String text = m.getPSDEDQName();
					if(text!=null && text.equals(modelNode.text)) {
						newValueMap.put("psdedqname","");
					}
				}
				else {
					// A query that is not the last exported level-1 model is written as its unique
					// tag relative to resFolder.
					newValueMap.put("psdedqid",this.getModelUniqueTag("PSDEDATAQUERY",(String)objValue, resFolder));
				}
			}
		}
		//fill属性PSDEDATASETID
		if(!newValueMap.containsKey("psdedatasetid")) {
			Object objValue=m.getPSDEDataSetId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEDATASET",1);
				if(modelNode!=null && modelNode.key.equals(objValue)) {
					// The data set id is non-empty here, so getModelResScopeDER always returns
					// this field's own DER, and position 1 always writes an empty value.
					if(modelNode.pos==1) {
						String derName=getModelResScopeDER(m);
						if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSDEDSDQ_PSDEDATASET_PSDEDATASETID")) {
							newValueMap.put("psdedatasetid","");
						}
						else {
							newValueMap.put("psdedatasetid","<PSDEDATASET>");
						}
					}
					else {
						newValueMap.put("psdedatasetid","<PSDEDATASET>");
					}
					
					String text = m.getPSDEDataSetName();
					if(text!=null && text.equals(modelNode.text)) {
						newValueMap.put("psdedatasetname","");
					}
				}
				else {
					newValueMap.put("psdedatasetid",this.getModelUniqueTag("PSDEDATASET",(String)objValue, resFolder));
				}
			}
		}
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	
	/**
	 * Clears the data set id and name when the data set is the model last exported at level 1,
	 * then delegates to the base class.
	 */
	protected void onFillModel(net.norrano.psmodel.core.domain.PSDEDSDQ m) throws Exception
	{
		Object objValue=null;
		objValue=m.getPSDEDataSetId();
		if(!ObjectUtils.isEmpty(objValue)) {
			ModelNode modelNode = this.getLastExportModel("PSDEDATASET",1);
			if(modelNode!=null && modelNode.key.equals(objValue)) {
				m.resetPSDEDataSetId();
				m.resetPSDEDataSetName();
				
			}
		}
		super.onFillModel(m);
	}

	/**
	 * The DER name is fixed whenever a data set id is present; otherwise the base class decides.
	 */
	public String getModelResScopeDER(net.norrano.psmodel.core.domain.PSDEDSDQ m)  throws Exception
	{
		String pickupValue= null;
		pickupValue = m.getPSDEDataSetId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEDSDQ_PSDEDATASET_PSDEDATASETID";
		}
		return super.getModelResScopeDER(m);
	}

	
	public String getModelTag(net.norrano.psmodel.core.domain.PSDEDSDQ m)
	{
		return super.getModelTag(m);
	}
	
	public boolean getModel(net.norrano.psmodel.core.domain.PSDEDSDQ m,String tag) throws Exception
	{
		Map<String,Object> backup = new LinkedHashMap<String,Object>();
		if(m.any()!=null)
		{
			backup.putAll(m.any());
		}
		
		// Lookup by tag is left to the base class.
		return super.getModel(m, tag);
	}
	
	protected boolean testCompileCurModel(net.norrano.psmodel.core.domain.PSDEDSDQ m,Map<String,Object> data,String folder, String resFolder, int mode) throws Exception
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
	public String getModelResScope(net.norrano.psmodel.core.domain.PSDEDSDQ m)  throws Exception
	{
		String pickupValue= null;
		pickupValue = m.getPSDEDataSetId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("%1$s#%2$s","PSDEDATASET", pickupValue);
		}
		return super.getModelResScope(m);
	}
	
	public boolean testModelRef(net.norrano.psmodel.core.domain.PSDEDSDQ m)  throws Exception
	{
		// Always reports no model reference.
		return false;
	}

}
