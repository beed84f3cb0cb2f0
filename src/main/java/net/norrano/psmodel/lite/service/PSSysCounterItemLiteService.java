/*
 * Maps system counter items between stored model data and exported files, with one reference: the
 * counter that owns the item. onFillModelKey resolves that counter id during the data pass, and
 * onFillModel then rewrites it for export as a placeholder, an empty value or a unique tag. An
 * item is scoped under its counter when one is set, and items are looked up and tagged by their
 * own name.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysCounterItem;
import net.norrano.psmodel.core.filter.PSSysCounterItemFilter;
import net.norrano.psmodel.core.service.IPSSysCounterItemService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSSysCounterItemLiteService  extends PSModelLiteServiceBase<PSSysCounterItem,PSSysCounterItemFilter> implements IPSSysCounterItemService{

	private final static Log log = LogFactory.getLog(PSSysCounterItemLiteService.class);
	public PSSysCounterItemLiteService() {
		
	}
	
	@Override
	public PSSysCounterItem createDomain() {
		return new PSSysCounterItem();
	}
	
	@Override
	public PSSysCounterItemFilter createFilter() {
		return new PSSysCounterItemFilter();
	}
	
	@Override
	public String getModelName(boolean single) {
		if(single)
		{
			return "PSSYSCOUNTERITEM";
		}
		else
		{
			return "PSSYSCOUNTERITEMS";
		}
	}
	
	@Override
	protected void onFillModelKey(PSSysCounterItem m, Map<String, Object> data, String folder,String resFolder,boolean dataMode) throws Exception {
		// In the data pass the counter id is turned into a model key and the counter name is filled
		// in; null or empty ids are skipped.
		if(dataMode)
		{
			{
			//PSSYSCOUNTERID
			String pssyscounterid = m.getPSSysCounterId();
			if (StringUtils.hasLength(pssyscounterid))
			{
				// Outside simple mode the resolved key replaces the id, and the name comes from
				// the last compiled PSSYSCOUNTER node only when that node's key matches.
				if(!isSimpleImportExportMode())
				{
				try
				{
					m.setPSSysCounterId(getModelKey("PSSYSCOUNTER", pssyscounterid,folder,"PSSYSCOUNTERID"));
				}
				catch(Exception ex)
				{
					// Logged, then rethrown with the property code, its label and the raw id
					// attached.
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID","系统计数器",pssyscounterid , ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID","系统计数器",pssyscounterid , ex.getMessage()),ex);						
				}

				PSModelLiteServiceBase<PSSysCounterItem,PSSysCounterItemFilter>.ModelNode modelNode = this.getLastCompileModel("PSSYSCOUNTER");
				if(modelNode != null && m.getPSSysCounterId().equals(modelNode.key)) {
					m.setPSSysCounterName(modelNode.text);
				}
				}
				else
				{
				try
				{
					// In simple mode the id stays and pssyscountername is read from session
					// storage; a failed read or cast goes to the catch below.
					Map<String, Object> majorData=PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCOUNTER", pssyscounterid,false);
					m.setPSSysCounterName((String)majorData.get("pssyscountername"));
				}
				catch(Exception ex)
				{
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID","系统计数器",pssyscounterid , ex.getMessage()), ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID","系统计数器",pssyscounterid , ex.getMessage()),ex);						
				}
				}
			}
			}
		}
		super.onFillModelKey(m, data, folder, resFolder,dataMode);
		return ;
	}
	
	@Override
	protected void onFillModel(Map<String,Object> data, PSSysCounterItem m,String resFolder,Map<String,String> newValueMap) throws Exception {
	
		// The item's own id is blanked unconditionally before the counter reference is handled.
		newValueMap.put("pssyscounteritemid","");
		
		// A value the caller has already supplied wins; otherwise a non-empty counter id is
		// compared with the last exported PSSYSCOUNTER node.
		if(!newValueMap.containsKey("pssyscounterid")) {
			Object objValue=m.getPSSysCounterId();
			if(!ObjectUtils.isEmpty(objValue)) {
				//判断是否存在模型导出范围内
				PSModelLiteServiceBase<PSSysCounterItem,PSSysCounterItemFilter>.ModelNode modelNode = this.getLastExportModel("PSSYSCOUNTER",1);
				//存在模型导出范围内
				if(modelNode!=null && modelNode.key.equals(objValue)) {
					// At pos 1 with the counter id set, getModelResScopeDER returns the counter
					// DER itself, so pssyscounterid is written empty; other positions get the
					// placeholder.
					if(modelNode.pos==1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSCOUNTERITEM_PSSYSCOUNTER_PSSYSCOUNTERID")) {
							newValueMap.put("pssyscounterid","<PSSYSCOUNTER>");
						}else {
							newValueMap.put("pssyscounterid","");
						}
					}
					else {
						newValueMap.put("pssyscounterid","<PSSYSCOUNTER>");
					}
					
					// The name is blanked only when it equals the node text.
					String text = m.getPSSysCounterName();
					if(text!=null && text.equals(modelNode.text)) {
						newValueMap.put("pssyscountername","");
					}
				}
				else {
					// A counter that is not the last exported node is written as its unique tag.
					newValueMap.put("pssyscounterid",this.getModelUniqueTag("PSSYSCOUNTER", (String)objValue,resFolder));
				}
			}
		}
		
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	
	@Override
	protected void onFillModel(PSSysCounterItem m) throws Exception{
		Object objValue=null;		
		super.onFillModel(m);
	}
	
	/**
	 * Returns the counter DER when the counter id is set, else the base result.
	 */
	public String getModelResScopeDER(PSSysCounterItem m) throws Exception
	{
		String pickupValue = null;
				pickupValue = m.getPSSysCounterId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSSYSCOUNTERITEM_PSSYSCOUNTER_PSSYSCOUNTERID";
		}
		return super.getModelResScopeDER(m);
	}
	
	@Override
	public String getModelTag(net.norrano.psmodel.core.domain.PSSysCounterItem m) {
		// Tags by item name, the same field getModel searches by.
		if(!ObjectUtils.isEmpty(m.getPSSysCounterItemName())) {
			return m.getPSSysCounterItemName();
		}
		
		return super.getModelTag(m);
	}
	
	@Override
	public boolean getModel(net.norrano.psmodel.core.domain.PSSysCounterItem m,String strTag) throws Exception {
		// Extra values are saved because setting the name and selecting overwrite m; on a miss
		// they are restored before the base lookup.
		Map<String,Object> backup=new LinkedHashMap<>();
		if(m.any()!=null) {
			backup.putAll(m.any());
		}
		m.setPSSysCounterItemName(strTag);
		if(this.select(m, true)){
			return true;
		}
		m.resetAll(true);
		m.putAll(backup);
		
		return super.getModel(m,strTag);
	}
	//判断是否编译指定模型
	@Override
	protected boolean testCompileCurModel(PSSysCounterItem m, Map<String,Object> data, String folder,String resFolder,int mode) throws Exception{
		// Mode 1 never compiles this model.
		if(mode==1){
			return false;
		}
		return super.testCompileCurModel(m, data, folder, resFolder,mode);
	}
	
	/**
	 * For example, counter id abc gives PSSYSCOUNTER#abc.
	 */
	public String getModelResScope(net.norrano.psmodel.core.domain.PSSysCounterItem m) throws Exception
	{
		String pickupValue = null;

		pickupValue = m.getPSSysCounterId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSCOUNTER#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
	
	
	/**
	 * Always false for counter items.
	 */
	@Override
	public boolean testModelRef(net.norrano.psmodel.core.domain.PSSysCounterItem m) throws Exception {
		return false;
	}
}
