/*
 * Imports, exports, compiles and empties data query join models (PSDEDQJOIN), including their
 * nested child joins and their conditions (PSDEDQCOND). On import, onFillModelKey turns referenced
 * ids into model keys and fills the matching names. On export, onFillModel swaps references for
 * unique tags or placeholders, and onExportCurModel gathers child joins and conditions, from a
 * resource file or from storage, and emits them in order. onCompileRelatedModel compiles those
 * children back under this join, and onEmptyModel deletes them. Both export and delete keep only
 * children whose resource scope, from getModelResScope, is exactly "PSDEDQJOIN#<this id>".
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDEDQCond;
import net.norrano.psmodel.core.domain.PSDEDQJoin;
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
 * Service for PSDEDQJoin models that uses plain PSModelFilter filters and overrides hooks of
 * PSModelLiteServiceBase.
 */
public class PSDEDQJoinLiteService extends PSModelLiteServiceBase<PSDEDQJoin, PSModelFilter>{
	/**
	 * Used only by the error paths of onFillModelKey, which log a failure before rethrowing it.
	 */
	private static final Log log = LogFactory.getLog(PSDEDQJoinLiteService.class);
	
	@Override
	public PSDEDQJoin createDomain()
	{
		return new PSDEDQJoin();
	}
	
	@Override
	public PSModelFilter createFilter()
	{
		return new PSModelFilter();
	}

	/**
	 * The plural name, lowercased, is the key under which child lists are stored in the data map
	 * on export and looked up on compile.
	 */
	@Override
	public String getModelName(boolean single)
	{
		if(single)
			return "PSDEDQJOIN";
		
		return "PSDEDQJOINS";
	}
	
	/**
	 * isExportRelatedModel in this class returns false for the first name, so the first check
	 * already returns true and the base is only reached if a subclass overrides it.
	 */
	@Override
	protected boolean isEnableImpExpModelMode()
	{
		if(!this.isExportRelatedModel("DER1N_PSDEDQJOIN_PSDEDQJOIN_PPSDEDQJOINID")) {
            return true;
        }
		if(!this.isExportRelatedModel("DER1N_PSDEDQCOND_PSDEDQJOIN_PSDEDQJOINID")) {
            return true;
        }
		return super.isEnableImpExpModelMode();
	}
	
	/**
	 * Runs only in data mode and handles four references in turn: join entity, data query, parent
	 * join and entity relation. Each non-empty id is mapped through getModelKey, and its name is
	 * copied from the last compiled model of that type when the keys match. In simple
	 * import/export mode, the join entity and relation ids are kept as they are, and their names
	 * are read from model storage instead. Any failure is logged and rethrown wrapped with the
	 * attribute code, label and raw value.
	 */
	@Override
	protected void onFillModelKey(PSDEDQJoin m,Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception 
	{
		if(dataMode)
		{
			String joinpsdeid = m.getJoinPSDEId();
			if(StringUtils.hasLength(joinpsdeid))
			{
				if(!this.isSimpleImportExportMode())
				{
					try
					 {
						m.setJoinPSDEId(getModelKey("PSDATAENTITY", joinpsdeid, folder, "JOINPSDEID"));
					}
					catch(Exception ex)
					{
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","JOINPSDEID","连接实体",joinpsdeid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","JOINPSDEID","连接实体",joinpsdeid, ex.getMessage()),ex);
					}
					// The name is filled only when the most recently compiled model of this type
					// has exactly the key just resolved, otherwise the name is left unchanged.
					ModelNode modelNode = this.getLastCompileModel("PSDATAENTITY");
					if(modelNode != null && m.getJoinPSDEId().equals(modelNode.key)) {
                        m.setJoinPSDEName(modelNode.text);
                    }
				}
				else
				{
					try 
					{
						// The third argument false is passed to storage as given, and the name is
						// taken from the record's "psdataentityname" field.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", joinpsdeid, false);
						m.setJoinPSDEName((String)major.get("psdataentityname"));
					}
					catch(Exception ex)
					{
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","JOINPSDEID","连接实体",joinpsdeid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","JOINPSDEID","连接实体",joinpsdeid, ex.getMessage()),ex);
					}
				}
			}
			// Unlike the join entity, the data query and parent join references go through
			// getModelKey even in simple mode.
			String psdedqid = m.getPSDEDQId();
			if(StringUtils.hasLength(psdedqid))
			{
				try
				 {
					m.setPSDEDQId(getModelKey("PSDEDATAQUERY", psdedqid, folder, "PSDEDQID"));
				}
				catch(Exception ex)
				{
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDQID","实体数据查询",psdedqid, ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDQID","实体数据查询",psdedqid, ex.getMessage()),ex);
				}
				ModelNode modelNode = this.getLastCompileModel("PSDEDATAQUERY");
				if(modelNode != null && m.getPSDEDQId().equals(modelNode.key)) {
                    m.setPSDEDQName(modelNode.text);
                }
			}
			String ppsdedqjoinid = m.getPPSDEDQJoinId();
			if(StringUtils.hasLength(ppsdedqjoinid))
			{
				try
				 {
					m.setPPSDEDQJoinId(getModelKey("PSDEDQJOIN", ppsdedqjoinid, folder, "PPSDEDQJOINID"));
				}
				catch(Exception ex)
				{
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PPSDEDQJOINID","父数据查询连接",ppsdedqjoinid, ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PPSDEDQJOINID","父数据查询连接",ppsdedqjoinid, ex.getMessage()),ex);
				}
				ModelNode modelNode = this.getLastCompileModel("PSDEDQJOIN");
				if(modelNode != null && m.getPPSDEDQJoinId().equals(modelNode.key)) {
                    m.setPPSDEDQJoinName(modelNode.text);
                }
			}
			String psderid = m.getPSDERId();
			if(StringUtils.hasLength(psderid))
			{
				if(!this.isSimpleImportExportMode())
				{
					try
					 {
						m.setPSDERId(getModelKey("PSDER", psderid, folder, "PSDERID"));
					}
					catch(Exception ex)
					{
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDERID","实体关系",psderid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDERID","实体关系",psderid, ex.getMessage()),ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDER");
					if(modelNode != null && m.getPSDERId().equals(modelNode.key)) {
                        m.setPSDERName(modelNode.text);
                    }
				}
				else
				{
					try 
					{
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDER", psderid, false);
						m.setPSDERName((String)major.get("psdername"));
					}
					catch(Exception ex)
					{
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDERID","实体关系",psderid, ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDERID","实体关系",psderid, ex.getMessage()),ex);
					}
				}
			}
		}
		// The base runs after the keys above have been rewritten, so it sees translated ids.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}
	
		
	/**
	 * Builds replacement values for export. For each reference not already overridden in
	 * newValueMap, it compares the id with the last exported model of that type at level 1. If
	 * they match at pos 1 and the scope relation is empty or belongs to this field, the value is
	 * blanked. If they match in any other case, the value becomes a "<TYPE>" placeholder. A
	 * matching name is blanked as well. An id that matches nothing becomes getModelUniqueTag. For
	 * example, take a join with a parent join id, exported under that parent at pos 1. Its
	 * ppsdedqjoinid is blanked, but its psdedqid becomes "<PSDEDATAQUERY>", because
	 * getModelResScopeDER returns the parent-join relation.
	 */
	@Override
	protected void onFillModel(Map<String, Object> data, PSDEDQJoin m, String resFolder, Map<String, String> newValueMap)throws Exception 
	{
		// The join's own id is always blanked in the output.
		newValueMap.put("psdedqjoinid", "");		
		if(!newValueMap.containsKey("joinpsdeid"))
		{
			Object objValue = null ;
			objValue = m.getJoinPSDEId();
			if(!ObjectUtils.isEmpty(objValue))
			{
				ModelNode modelNode = this.getLastExportModel("PSDATAENTITY", 1);
				if(modelNode != null && modelNode.key.equals(objValue)) 
				{
					if(modelNode.pos == 1) 
					{
						String derName = this.getModelResScopeDER(m);
						if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSDEDQJOIN_PSDATAENTITY_JOINPSDEID"))
						{	
							// 当前为已导出实体，而且值与主实体一致，不处理
							newValueMap.put("joinpsdeid", "");
						}
						else 
						{
							// 标志为主实体，实际不是
							newValueMap.put("joinpsdeid", "<PSDATAENTITY>");
						}
					}
					else 
					{
						// 标志为主实体
						newValueMap.put("joinpsdeid", "<PSDATAENTITY>");
					}
					String text = m.getJoinPSDEName();
					if(text != null && text.equals(modelNode.text)) 
					{
						// 文本与主实体相等，不处理
						newValueMap.put("joinpsdename", "");
					}
				}
				else
					newValueMap.put("joinpsdeid", getModelUniqueTag("PSDATAENTITY", (String)objValue, resFolder));
			}
		}
		if(!newValueMap.containsKey("psdedqid"))
		{
			Object objValue = null ;
			objValue = m.getPSDEDQId();
			if(!ObjectUtils.isEmpty(objValue))
			{
				ModelNode modelNode = this.getLastExportModel("PSDEDATAQUERY", 1);
				if(modelNode != null && modelNode.key.equals(objValue)) 
				{
					if(modelNode.pos == 1) 
					{
						String derName = this.getModelResScopeDER(m);
						if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSDEDQJOIN_PSDEDATAQUERY_PSDEDQID"))
						{	
							// 当前为已导出实体，而且值与主实体一致，不处理
							newValueMap.put("psdedqid", "");
						}
						else 
						{
							// 标志为主实体，实际不是
							newValueMap.put("psdedqid", "<PSDEDATAQUERY>");
						}
					}
					else 
					{
						// 标志为主实体
						newValueMap.put("psdedqid", "<PSDEDATAQUERY>");
					}
					String text = m.getPSDEDQName();
					if(text != null && text.equals(modelNode.text)) 
					{
						// 文本与主实体相等，不处理
						newValueMap.put("psdedqname", "");
					}
				}
				else
					newValueMap.put("psdedqid", getModelUniqueTag("PSDEDATAQUERY", (String)objValue, resFolder));
			}
		}
		if(!newValueMap.containsKey("ppsdedqjoinid"))
		{
			Object objValue = null ;
			objValue = m.getPPSDEDQJoinId();
			if(!ObjectUtils.isEmpty(objValue))
			{
				ModelNode modelNode = this.getLastExportModel("PSDEDQJOIN", 1);
				if(modelNode != null && modelNode.key.equals(objValue)) 
				{
					if(modelNode.pos == 1) 
					{
						String derName = this.getModelResScopeDER(m);
						if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSDEDQJOIN_PSDEDQJOIN_PPSDEDQJOINID"))
						{	
							// 当前为已导出实体，而且值与主实体一致，不处理
							newValueMap.put("ppsdedqjoinid", "");
						}
						else 
						{
							// 标志为主实体，实际不是
							newValueMap.put("ppsdedqjoinid", "<PSDEDQJOIN>");
						}
					}
					else 
					{
						// 标志为主实体
						newValueMap.put("ppsdedqjoinid", "<PSDEDQJOIN>");
					}
					String text = m.getPPSDEDQJoinName();
					if(text != null && text.equals(modelNode.text)) 
					{
						// 文本与主实体相等，不处理
						newValueMap.put("ppsdedqjoinname", "");
					}
				}
				else
					newValueMap.put("ppsdedqjoinid", getModelUniqueTag("PSDEDQJOIN", (String)objValue, resFolder));
			}
		}
		if(!newValueMap.containsKey("psderid"))
		{
			Object objValue = null ;
			objValue = m.getPSDERId();
			if(!ObjectUtils.isEmpty(objValue))
			{
				ModelNode modelNode = this.getLastExportModel("PSDER", 1);
				if(modelNode != null && modelNode.key.equals(objValue)) 
				{
					if(modelNode.pos == 1) 
					{
						String derName = this.getModelResScopeDER(m);
						if(ObjectUtils.isEmpty(derName) || derName.equals("DER1N_PSDEDQJOIN_PSDER_PSDERID"))
						{	
							// 当前为已导出实体，而且值与主实体一致，不处理
							newValueMap.put("psderid", "");
						}
						else 
						{
							// 标志为主实体，实际不是
							newValueMap.put("psderid", "<PSDER>");
						}
					}
					else 
					{
						// 标志为主实体
						newValueMap.put("psderid", "<PSDER>");
					}
					String text = m.getPSDERName();
					if(text != null && text.equals(modelNode.text)) 
					{
						// 文本与主实体相等，不处理
						newValueMap.put("psdername", "");
					}
				}
				else
					newValueMap.put("psderid", getModelUniqueTag("PSDER", (String)objValue, resFolder));
			}
		}
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	/**
	 * Object form of the export fill: it clears the data query and parent join ids and names when
	 * they equal the last exported model of that type. The join entity and relation references are
	 * not touched here.
	 */
	@Override
	protected void onFillModel(PSDEDQJoin m)throws Exception 
	{
		Object objValue = null ;
		objValue = m.getPSDEDQId();
		if(!ObjectUtils.isEmpty(objValue))
		{
			ModelNode modelNode = this.getLastExportModel("PSDEDATAQUERY", 1);
			if(modelNode != null && modelNode.key.equals(objValue)) 
			{
				m.resetPSDEDQId();
				m.resetPSDEDQName();
			}
		}
		objValue = m.getPPSDEDQJoinId();
		if(!ObjectUtils.isEmpty(objValue))
		{
			ModelNode modelNode = this.getLastExportModel("PSDEDQJOIN", 1);
			if(modelNode != null && modelNode.key.equals(objValue)) 
			{
				m.resetPPSDEDQJoinId();
				m.resetPPSDEDQJoinName();
			}
		}
		super.onFillModel(m);
	}
	
	/**
	 * The parent join takes precedence. A join that has both a parent join id and a data query id
	 * reports the parent-join relation, which decides the blank-or-placeholder choice in
	 * onFillModel.
	 */
	@Override
	public String getModelResScopeDER(PSDEDQJoin m) throws Exception
	{
		String pickupValue = null;
		pickupValue = m.getPPSDEDQJoinId();
		if(!ObjectUtils.isEmpty(pickupValue))
		{
			return "DER1N_PSDEDQJOIN_PSDEDQJOIN_PPSDEDQJOINID";
		}
		pickupValue = m.getPSDEDQId();
		if(!ObjectUtils.isEmpty(pickupValue))
		{
			return "DER1N_PSDEDQJOIN_PSDEDATAQUERY_PSDEDQID";
		}
		return super.getModelResScopeDER(m);
	}
	
	/**
	 * Adds nothing and delegates to the base tag.
	 */
	@Override
	public String getModelTag(PSDEDQJoin m)
	{
		return super.getModelTag(m);
	}

	/**
	 * Copies the model's attribute map into a local map, then delegates the lookup by tag to the
	 * base.
	 */
	@Override
	public boolean getModel(PSDEDQJoin m,String tag) throws Exception
	{
		// 备份模型中的全部属性
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		if(m.any() != null) {
            backup.putAll(m.any());
        }
		return super.getModel(m, tag);
	}
	
	/**
	 * Mode 1 accepts the model at once without the base check.
	 */
	@Override
	protected boolean testCompileCurModel(PSDEDQJoin m,Map<String, Object> data, String folder, String resFolder, int mode) throws Exception
	{
		if(mode == 1) {
            return true;
        }
		// When a parent join id is present but no data query id is, and the data carries no
		// "psdedqid", the "<PSDEDATAQUERY>" placeholder is written into data before the base test.
		// For example, ppsdedqjoinid "J1" with an empty query id gives data["psdedqid"] =
		// "<PSDEDATAQUERY>".
		boolean fillNext = false;
		// 当主索引连接标识存在，以后代为准，
		if(!ObjectUtils.isEmpty(m.getPPSDEDQJoinId())) {
            fillNext = true;
        }
		if(!ObjectUtils.isEmpty(m.getPSDEDQId())) {
            fillNext = true;
        }
		else if(fillNext && !data.containsKey("psdedqid")) {
            data.put("psdedqid", "<PSDEDATAQUERY>");
        }
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}

	/**
	 * Returns false for the child-join and child-condition relations, which makes onExportCurModel
	 * export those children inline instead of separately. Any other relation returns true.
	 */
	protected boolean isExportRelatedModel(String derName) 
	{		
		if ("DER1N_PSDEDQJOIN_PSDEDQJOIN_PPSDEDQJOINID".equals(derName)) {
            return false;
        }
		if ("DER1N_PSDEDQCOND_PSDEDQJOIN_PSDEDQJOINID".equals(derName)) {
            return false;
        }
		return true;
	}

	@Override
	protected void onExportRelatedModel(PSDEDQJoin m,String folder,String resFolder) throws Exception 
	{
		super.onExportRelatedModel(m, folder, resFolder);
	}

	@Override
	protected void onExportCurModel(PSDEDQJoin m,Map<String, Object> data,String resFolder, boolean must) throws Exception 
	{
		// Child joins are gathered when export is forced or when this relation is not exported on
		// its own.
		if(must || !isExportRelatedModel("DER1N_PSDEDQJOIN_PSDEDQJOIN_PPSDEDQJOINID"))
		{
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQJOIN");
			List<Map<String, Object>> list = null;
			if(!ObjectUtils.isEmpty(resFolder))
			{
				// Reads the file resFolder/PSDEDQJOIN/PSDEDQJOIN#<id>#ALL.txt, for example
				// "/r/PSDEDQJOIN/PSDEDQJOIN#J1#ALL.txt". Each non-empty line is parsed into one
				// map. If the file is missing, list stays null and no child joins are exported.
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSDEDQJOIN#%4$s#ALL.txt", resFolder, File.separator, "PSDEDQJOIN", m.getId()));
				if(modelFolder.exists()) {
					{
						list =  new ArrayList<Map<String, Object>>();
						List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
						for(String content : modelList)
						{
							if(ObjectUtils.isEmpty(content)) {
                                continue;
                            }
							Map item = fromString(content);	
							list.add(item);
						}
					}
				}
			}
			else 
			{			
				// Without a resource folder, joins whose parent id equals this id are selected
				// from storage. Only those whose scope is exactly "PSDEDQJOIN#<id>" are kept.
				IPSModelFilter filter = service.createFilter();
				filter.setFieldCond("ppsdedqjoinid", "EQ", m.getId());
				List<PSDEDQJoin> list2 = service.select(filter);
				
				if(!ObjectUtils.isEmpty(list2))
				{
					list =  new ArrayList<Map<String, Object>>();
					String resScope = String.format("PSDEDQJOIN#%1$s",m.getId());
					for(PSDEDQJoin item : list2)
					{
						String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
						if(!resScope.equals(resScope2)) {
                            continue;
                        }
						list.add(item.any());					
					}
				}				
			}      
			if(!ObjectUtils.isEmpty(list))
			{
				String modelNames = service.getModelName(false);
				
				// Sorts by ordervalue ascending, treating a missing value as 1000, then by join
				// name. For example, ordervalue 10 against none gives 10 - 1000 = -990, so the
				// first sorts earlier. A non-numeric ordervalue makes Integer.valueOf throw.
				Collections.sort(list,new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) 
					{
						int nOrderValue1 = 1000, nOrderValue2 = 1000;
						if(o1.get("ordervalue") != null) {
                            nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString()).intValue();
                        }
						if(o2.get("ordervalue") != null) {
                            nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString()).intValue();
                        }
						
						int nRet = nOrderValue1 - nOrderValue2;
						if(nRet != 0) {
                            return nRet;
                        }
						String strName1 = (String)o1.get("psdedqjoinname");
						String strName2 = (String)o2.get("psdedqjoinname");
						return PSModelLiteServiceBase.compareString(strName1, strName2, false);
					}
				});			
				
				// ordervalue is cleared before export, so the order is carried only by list
				// position. onCompileRelatedModel later reassigns 10, 20, and so on from that
				// position.
				if(!ObjectUtils.isEmpty(resFolder))
				{
					List<Map<String,Object>> list2 = new ArrayList<Map<String,Object>>();
					for(Map<String,Object> item : list)
					{
						PSDEDQJoin psModel = new PSDEDQJoin();
						psModel.putAll(item);
						psModel.reset("ordervalue");			
						list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
					}
					data.put(modelNames.toLowerCase(), list2);
				}
				else
				{
					// Without a resource folder, each child is exported in place and attached to
					// this join's child-join collection.
					for(Map<String,Object> item : list)
					{
						PSDEDQJoin psModel = new PSDEDQJoin();
						psModel.putAll(item);
						psModel.reset("ordervalue");			
						((IPSModelLiteService)service).exportModel(psModel);
						m.getPSDEDQJoinsIf().add(psModel);				
					}
				}			
			}
		}
		
		// Same gathering for conditions. Note that the file sits in the PSDEDQCOND folder but
		// still uses the "PSDEDQJOIN#<id>" prefix, for example
		// "/r/PSDEDQCOND/PSDEDQJOIN#J1#ALL.txt".
		if(must || !isExportRelatedModel("DER1N_PSDEDQCOND_PSDEDQJOIN_PSDEDQJOINID"))
		{
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQCOND");
			List<Map<String, Object>> list = null;
			if(!ObjectUtils.isEmpty(resFolder))
			{
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSDEDQJOIN#%4$s#ALL.txt", resFolder, File.separator, "PSDEDQCOND", m.getId()));
				if(modelFolder.exists()) {
					{
						list =  new ArrayList<Map<String, Object>>();
						List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
						for(String content : modelList)
						{
							if(ObjectUtils.isEmpty(content)) {
                                continue;
                            }
							Map item = fromString(content);	
							list.add(item);
						}
					}
				}
			}
			else 
			{			
				IPSModelFilter filter = service.createFilter();
				// Conditions are matched by their join id. The scope check below drops any whose
				// scope is not this join.
				filter.setFieldCond("psdedqjoinid", "EQ", m.getId());
				List<PSDEDQCond> list2 = service.select(filter);
				
				if(!ObjectUtils.isEmpty(list2))
				{
					list =  new ArrayList<Map<String, Object>>();
					String resScope = String.format("PSDEDQJOIN#%1$s",m.getId());
					for(PSDEDQCond item : list2)
					{
						String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
						if(!resScope.equals(resScope2)) {
                            continue;
                        }
						list.add(item.any());					
					}
				}				
			}      
			if(!ObjectUtils.isEmpty(list))
			{
				String modelNames = service.getModelName(false);
				
				// Same ordering as for joins, with the condition name as the tie-breaker.
				Collections.sort(list,new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) 
					{
						int nOrderValue1 = 1000, nOrderValue2 = 1000;
						if(o1.get("ordervalue") != null) {
                            nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString()).intValue();
                        }
						if(o2.get("ordervalue") != null) {
                            nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString()).intValue();
                        }
						
						int nRet = nOrderValue1 - nOrderValue2;
						if(nRet != 0) {
                            return nRet;
                        }
						String strName1 = (String)o1.get("psdedqcondname");
						String strName2 = (String)o2.get("psdedqcondname");
						return PSModelLiteServiceBase.compareString(strName1, strName2, false);
					}
				});			
				
				if(!ObjectUtils.isEmpty(resFolder))
				{
					List<Map<String,Object>> list2 = new ArrayList<Map<String,Object>>();
					for(Map<String,Object> item : list)
					{
						PSDEDQCond psModel = new PSDEDQCond();
						psModel.putAll(item);
						psModel.reset("ordervalue");			
						list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
					}
					data.put(modelNames.toLowerCase(), list2);
				}
				else
				{
					for(Map<String,Object> item : list)
					{
						PSDEDQCond psModel = new PSDEDQCond();
						psModel.putAll(item);
						psModel.reset("ordervalue");			
						((IPSModelLiteService)service).exportModel(psModel);
						m.getPSDEDQCondsIf().add(psModel);				
					}
				}			
			}
		}
		
		// The base export runs only after both child lists have been written into data or into m.
		super.onExportCurModel(m, data, resFolder, must);
	}

	/**
	 * Each child join, and then each condition, that points at this join and has scope
	 * "PSDEDQJOIN#<id>" is first emptied through its own service and then deleted from storage.
	 * This clears nested children before their parent record is removed.
	 */
	@Override
	protected void onEmptyModel(PSDEDQJoin m) throws Exception 
	{
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQJOIN");	
		IPSModelFilter filter = service.createFilter();
		filter.setFieldCond("ppsdedqjoinid", "EQ", m.getId());
		List<PSDEDQJoin> list = service.select(filter);
		String resScope = String.format("PSDEDQJOIN#%1$s",m.getId());
		for(PSDEDQJoin item : list)
		{
			String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
			if(compareString(resScope, resScope2, false)!= 0) {
                continue;
            }
			((IPSModelLiteService)service).emptyModel(item);
			PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSDEDQJOIN", item.getId());		
		}
		IPSModelService service1 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQCOND");	
		IPSModelFilter filter1 = service1.createFilter();
		filter1.setFieldCond("psdedqjoinid", "EQ", m.getId());
		List<PSDEDQCond> list1 = service1.select(filter1);
		String resScope1 = String.format("PSDEDQJOIN#%1$s",m.getId());
		for(PSDEDQCond item : list1)
		{
			String resScope2 = ((IPSModelLiteService)service1).getModelResScope(item);
			if(compareString(resScope1, resScope2, false)!= 0) {
                continue;
            }
			((IPSModelLiteService)service1).emptyModel(item);
			PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSDEDQCOND", item.getId());		
		}
		super.onEmptyModel(m);
	}

	/**
	 * Reports true if either the join service, which is recursive for nested joins, or the
	 * condition service contains the type at this path level. Otherwise it falls back to the base.
	 */
	@Override
	protected boolean onContainsRelatedModel(String modelType, int pathLevel) throws Exception 
	{
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQJOIN");
		if(service.containsModel(modelType, pathLevel)) {
            return true;
        }
		IPSModelLiteService service1 = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQCOND");
		if(service1.containsModel(modelType, pathLevel)) {
            return true;
        }
		return super.onContainsRelatedModel(modelType, pathLevel);
	}
	
	/**
	 * Probes with a template child whose parent id is this join's id. Nested joins are tried
	 * first, then conditions, and the first non-null result wins.
	 */
	@Override
	protected IPSModel onGetRelatedModel(PSDEDQJoin m, String modelType, String modelTag) throws Exception 
	{			
		PSDEDQJoin item = new PSDEDQJoin();
		item.setPPSDEDQJoinId(m.getId());
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQJOIN");
		IPSModel iPSModel = service.getModel(item, modelType, modelTag);
		if(iPSModel != null) {
            return iPSModel;
        }
		PSDEDQCond item1 = new PSDEDQCond();
		item1.setPSDEDQJoinId(m.getId());
		IPSModelLiteService service1 = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQCOND");
		IPSModel iPSModel1 = service1.getModel(item1, modelType, modelTag);
		if(iPSModel1 != null) {
            return iPSModel1;
        }
		return super.onGetRelatedModel(m, modelType, modelTag);
	}

	/**
	 * For child joins and then conditions, it uses the list stored in data under the lowercase
	 * plural name when one exists. Otherwise it compiles each subdirectory of resFolder/<plural
	 * name>. Every child is linked to this join's own id and name before it is compiled.
	 */
	@Override
	protected void onCompileRelatedModel(PSDEDQJoin m,Map<String, Object> data, String folder, String resFolder, int mode) throws Exception 
	{
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQJOIN");
		List list = null;
		String modelsName = service.getModelName(false);
		int orderValue  = 0;
		if(data != null)
		{
			Object obj = data.get(modelsName.toLowerCase());
			if(obj instanceof List) {
                list = (List)obj;
            }
		}
		if(list != null)
		{
			for(int i = 0 ; i < list.size() ; i ++)
			{
				Object obj = list.get(i);
				PSDEDQJoin psModel = fromObject(obj, PSDEDQJoin.class);
				// The parent link comes from m's own id and name, not from the parent reference
				// carried in obj.
				psModel.setPPSDEDQJoinId(m.getPSDEDQJoinId());
				psModel.setPPSDEDQJoinName(m.getPSDEDQJoinName());
				// ordervalue follows list position in steps of 10, so three items get 10, 20 and
				// 30. This replaces the value cleared on export.
				orderValue = orderValue + 10;
				psModel.setOrderValue(orderValue);
				((IPSModelLiteService)service).compileModel(psModel, (Map<String, Object>)obj, folder, null,mode);
			}
		}
		else 
		{
			// In folder mode, no ordervalue is assigned, and each child compiles from its own
			// directory path.
			String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);			
			File modelFolder = new File(modelPath);
			if(modelFolder.exists())
			{
				File[] files = modelFolder.listFiles();
				for(File file : files)
				{
					if(file.isDirectory())
					{
						PSDEDQJoin psModel = new PSDEDQJoin();
						psModel.setPPSDEDQJoinId(m.getPSDEDQJoinId());
						psModel.setPPSDEDQJoinName(m.getPSDEDQJoinName());
						((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(),mode);
					}
				}
			}
		}
		// Conditions are linked through their join id and name, with the same list-or-folder
		// choice and step-10 ordering.
		IPSModelService service1 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQCOND");
		List list1 = null;
		String modelsName1 = service1.getModelName(false);
		int orderValue1  = 0;
		if(data != null)
		{
			Object obj = data.get(modelsName1.toLowerCase());
			if(obj instanceof List) {
                list1 = (List)obj;
            }
		}
		if(list1 != null)
		{
			for(int i = 0 ; i < list1.size() ; i ++)
			{
				Object obj = list1.get(i);
				PSDEDQCond psModel = fromObject(obj, PSDEDQCond.class);
				psModel.setPSDEDQJoinId(m.getPSDEDQJoinId());
				psModel.setPSDEDQJoinName(m.getPSDEDQJoinName());
				orderValue1 = orderValue1 + 10;
				psModel.setOrderValue(orderValue1);
				((IPSModelLiteService)service1).compileModel(psModel, (Map<String, Object>)obj, folder, null,mode);
			}
		}
		else 
		{
			String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName1);			
			File modelFolder = new File(modelPath);
			if(modelFolder.exists())
			{
				File[] files = modelFolder.listFiles();
				for(File file : files)
				{
					if(file.isDirectory())
					{
						PSDEDQCond psModel = new PSDEDQCond();
						psModel.setPSDEDQJoinId(m.getPSDEDQJoinId());
						psModel.setPSDEDQJoinName(m.getPSDEDQJoinName());
						((IPSModelLiteService)service1).compileModel(psModel, null, folder, file.getCanonicalPath(),mode);
					}
				}
			}
		}

		// The base related-model compile runs after both child kinds are done.
		super.onCompileRelatedModel(m, data, folder, resFolder, mode);
	}
	
    /**
     * Returns "PSDEDQJOIN#<parent id>" when there is a parent join, otherwise
     * "PSDEDATAQUERY#<query id>", otherwise the base scope. A join with parent "J1" and query "Q1"
     * gets "PSDEDQJOIN#J1", which is the string the export and empty filters compare against.
     */
    @Override
	public String getModelResScope(PSDEDQJoin m) throws Exception
	{
    	String pickupValue = null;
		pickupValue = m.getPPSDEDQJoinId();
		if(!ObjectUtils.isEmpty(pickupValue))
		{
			return String.format("PSDEDQJOIN#%1$s", pickupValue);
		}
		pickupValue = m.getPSDEDQId();
		if(!ObjectUtils.isEmpty(pickupValue))
		{
			return String.format("PSDEDATAQUERY#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
	
    /**
     * Always reports the references as valid, without inspecting m.
     */
    @Override
    public boolean testModelRef(PSDEDQJoin m) throws Exception
	{
		return true;
	}
}
