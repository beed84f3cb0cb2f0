/*
 * Serves the system test case model for the lite model store: it builds domain and filter objects,
 * turns the case's twelve references to other models into portable keys or tags, and carries two
 * child lists, test inputs and assertions, along with the case. On import and compile,
 * onFillModelKey maps each reference id through getModelKey and refills its display name, either
 * from the last compiled node or, in simple mode, from raw storage. On export, onFillModel records
 * placeholder or tag overrides for the references, and onExportCurModel gathers, sorts and writes
 * the children into the parent's data map. onCompileRelatedModel later reads the children back
 * from that map under the same lowercased key. getModelResScope and getModelResScopeDER pick the
 * owning parent with one shared field priority, and the child passes compare against the scope
 * string "PSSYSTESTCASE#<id>".
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysTCAssert;
import net.norrano.psmodel.core.domain.PSSysTCInput;
import net.norrano.psmodel.core.domain.PSSysTestCase;
import net.norrano.psmodel.core.filter.PSSysTestCaseFilter;
import net.norrano.psmodel.core.service.IPSSysTestCaseService;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.IPSModelFilter;
import net.norrano.psmodel.core.util.IPSModelService;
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
 * 实体服务对象[系统测试用例]
 */
public class PSSysTestCaseLiteService extends net.norrano.psmodel.lite.util.PSModelLiteServiceBase<PSSysTestCase, PSSysTestCaseFilter> implements IPSSysTestCaseService {

	/**
	 * Shared logger. Only the error paths of onFillModelKey write to it, and each logged exception
	 * is then rethrown with the same message.
	 */
	private final static Log log = LogFactory.getLog(PSSysTestCaseLiteService.class);
	
	/**
	 * Returns a new test case with no fields set on every call.
	 */
	@Override
	public PSSysTestCase createDomain() {
		return new PSSysTestCase();
	}

	/**
	 * Returns a new, empty filter on every call.
	 */
	@Override
	public PSSysTestCaseFilter createFilter() {
		return new PSSysTestCaseFilter();
	}

	/**
	 * The singular form names one test case and the plural form names the collection; any other
	 * caller-supplied flag value is simply treated as false.
	 */
	@Override
    public String getModelName(boolean singular) {
    	if(singular) {
    		return "PSSYSTESTCASE";
    	}
        return "PSSYSTESTCASES";
    }
	
	/**
	 * With isExportRelatedModel as defined in this class, both child relations report false. The
	 * first test therefore returns true, and the super call is reached only if a subclass makes
	 * both relations exportable on their own.
	 */
	@Override
	protected boolean isEnableImpExpModelMode() {
		if(!isExportRelatedModel("DER1N_PSSYSTCINPUT_PSSYSTESTCASE_PSSYSTESTCASEID")) {
			return true;
		}
		if(!isExportRelatedModel("DER1N_PSSYSTCASSERT_PSSYSTESTCASE_PSSYSTESTCASEID")) {
			return true;
		}
		return super.isEnableImpExpModelMode();
	}
	
    /**
     * Runs while a test case is compiled or imported. In data mode, each non-empty reference id is
     * handled in one of two ways. Normally it is rewritten through getModelKey, and its name is
     * refreshed from the last compiled node of that type when the keys match. In simple
     * import/export mode the id is kept, and the name is read from the stored record. Any failure
     * is logged and rethrown as a new Exception that names the field and its label. Outside data
     * mode only the base class runs.
     */
    @Override
    protected void onFillModelKey(PSSysTestCase m, Map<String, Object> data, String folder,String resFolder, boolean dataMode) throws Exception {

    	if(dataMode ) {
			
			// Application view reference. StringUtils.hasLength is false for both null and "", so
			// an absent reference is left untouched and no lookup is made.
			String psappviewid = (String)m.getPSAppViewId();
			if (StringUtils.hasLength(psappviewid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSAppViewId((String)getModelKey("PSAPPVIEW",psappviewid,folder,"PSAPPVIEWID"));
					}
					catch(Exception ex){
						// The logged and thrown messages are identical: field code, label, the
						// original id and the cause's message. The cause is attached, so the stack
						// trace of the lookup failure is kept.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPVIEWID", "应用视图",  psappviewid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPVIEWID", "应用视图",  psappviewid,  ex.getMessage()),ex);
					}
					// getLastCompileModel returns the most recently compiled node of this type.
					// Its text becomes the name only when its key equals the id just computed, so
					// a node for a different view never supplies the name.
					ModelNode modelNode = getLastCompileModel("PSAPPVIEW");
					if(modelNode != null) {
						// The comparison uses the id after getModelKey has rewritten it, not the
						// local psappviewid, because the stored key is what must match the node.
						if(((String)m.getPSAppViewId()).equals((String)modelNode.key)) {
							m.setPSAppViewName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						// Simple mode keeps the id as stored and reads the raw record. If get
						// returns null, the map lookup on the next line throws
						// NullPointerException, and the catch below wraps it like any other
						// failure.
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSAPPVIEW",psappviewid,false);
						m.setPSAppViewName((String)data1.get("psappviewname"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPVIEWID", "应用视图",  psappviewid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPVIEWID", "应用视图",  psappviewid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Entity reference. It follows the same two-mode steps as the view, using type
			// PSDATAENTITY and the stored column psdataentityname for the name.
			String psdeid = (String)m.getPSDEId();
			if (StringUtils.hasLength(psdeid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSDEId((String)getModelKey("PSDATAENTITY",psdeid,folder,"PSDEID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体",  psdeid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体",  psdeid,  ex.getMessage()),ex);
					}
					// The name is copied only when the compiled entity node's key equals the
					// rewritten psdeid.
					ModelNode modelNode = getLastCompileModel("PSDATAENTITY");
					if(modelNode != null) {
						if(((String)m.getPSDEId()).equals((String)modelNode.key)) {
							m.setPSDEName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY",psdeid,false);
						m.setPSDEName((String)data1.get("psdataentityname"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体",  psdeid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体",  psdeid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Entity action reference, using type PSDEACTION and column psdeactionname.
			String psdeactionid = (String)m.getPSDEActionId();
			if (StringUtils.hasLength(psdeactionid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSDEActionId((String)getModelKey("PSDEACTION",psdeactionid,folder,"PSDEACTIONID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACTIONID", "实体行为",  psdeactionid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACTIONID", "实体行为",  psdeactionid,  ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEACTION");
					if(modelNode != null) {
						if(((String)m.getPSDEActionId()).equals((String)modelNode.key)) {
							m.setPSDEActionName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION",psdeactionid,false);
						m.setPSDEActionName((String)data1.get("psdeactionname"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACTIONID", "实体行为",  psdeactionid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACTIONID", "实体行为",  psdeactionid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Entity field reference, using type PSDEFIELD and column psdefieldname.
			String psdefid = (String)m.getPSDEFId();
			if (StringUtils.hasLength(psdefid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSDEFId((String)getModelKey("PSDEFIELD",psdefid,folder,"PSDEFID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "实体属性",  psdefid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "实体属性",  psdefid,  ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEFIELD");
					if(modelNode != null) {
						if(((String)m.getPSDEFId()).equals((String)modelNode.key)) {
							m.setPSDEFName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD",psdefid,false);
						m.setPSDEFName((String)data1.get("psdefieldname"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "实体属性",  psdefid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "实体属性",  psdefid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Entity logic reference, using type PSDELOGIC and column psdelogicname.
			String psdelogicid = (String)m.getPSDELogicId();
			if (StringUtils.hasLength(psdelogicid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSDELogicId((String)getModelKey("PSDELOGIC",psdelogicid,folder,"PSDELOGICID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID", "实体逻辑",  psdelogicid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID", "实体逻辑",  psdelogicid,  ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDELOGIC");
					if(modelNode != null) {
						if(((String)m.getPSDELogicId()).equals((String)modelNode.key)) {
							m.setPSDELogicName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDELOGIC",psdelogicid,false);
						m.setPSDELogicName((String)data1.get("psdelogicname"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID", "实体逻辑",  psdelogicid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID", "实体逻辑",  psdelogicid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Service interface method reference, using type PSDESADETAIL and column
			// psdesadetailname.
			String psdesadetailid = (String)m.getPSDESADetailId();
			if (StringUtils.hasLength(psdesadetailid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSDESADetailId((String)getModelKey("PSDESADETAIL",psdesadetailid,folder,"PSDESADETAILID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDESADETAILID", "服务接口方法",  psdesadetailid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDESADETAILID", "服务接口方法",  psdesadetailid,  ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDESADETAIL");
					if(modelNode != null) {
						if(((String)m.getPSDESADetailId()).equals((String)modelNode.key)) {
							m.setPSDESADetailName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDESADETAIL",psdesadetailid,false);
						m.setPSDESADetailName((String)data1.get("psdesadetailname"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDESADETAILID", "服务接口方法",  psdesadetailid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDESADETAILID", "服务接口方法",  psdesadetailid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Entity service interface reference, using type PSDESERVICEAPI and column
			// psdeserviceapiname.
			String psdeserviceapiid = (String)m.getPSDEServiceAPIId();
			if (StringUtils.hasLength(psdeserviceapiid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSDEServiceAPIId((String)getModelKey("PSDESERVICEAPI",psdeserviceapiid,folder,"PSDESERVICEAPIID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDESERVICEAPIID", "实体服务接口",  psdeserviceapiid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDESERVICEAPIID", "实体服务接口",  psdeserviceapiid,  ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDESERVICEAPI");
					if(modelNode != null) {
						if(((String)m.getPSDEServiceAPIId()).equals((String)modelNode.key)) {
							m.setPSDEServiceAPIName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDESERVICEAPI",psdeserviceapiid,false);
						m.setPSDEServiceAPIName((String)data1.get("psdeserviceapiname"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDESERVICEAPIID", "实体服务接口",  psdeserviceapiid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDESERVICEAPIID", "实体服务接口",  psdeserviceapiid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Sample value reference. The field is prefixed DEF, but the model type is
			// PSSYSSAMPLEVALUE and the name column is pssyssamplevaluename.
			String defpssyssamplevalueid = (String)m.getDEFPSSysSampleValueId();
			if (StringUtils.hasLength(defpssyssamplevalueid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setDEFPSSysSampleValueId((String)getModelKey("PSSYSSAMPLEVALUE",defpssyssamplevalueid,folder,"DEFPSSYSSAMPLEVALUEID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DEFPSSYSSAMPLEVALUEID", "当前属性示例值",  defpssyssamplevalueid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DEFPSSYSSAMPLEVALUEID", "当前属性示例值",  defpssyssamplevalueid,  ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSSAMPLEVALUE");
					if(modelNode != null) {
						if(((String)m.getDEFPSSysSampleValueId()).equals((String)modelNode.key)) {
							m.setDEFPSSysSampleValueName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSSAMPLEVALUE",defpssyssamplevalueid,false);
						m.setDEFPSSysSampleValueName((String)data1.get("pssyssamplevaluename"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DEFPSSYSSAMPLEVALUEID", "当前属性示例值",  defpssyssamplevalueid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DEFPSSYSSAMPLEVALUEID", "当前属性示例值",  defpssyssamplevalueid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Back-end template plugin reference, using type PSSYSSFPLUGIN and column
			// pssyssfpluginname.
			String pssyssfpluginid = (String)m.getPSSysSFPluginId();
			if (StringUtils.hasLength(pssyssfpluginid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSSysSFPluginId((String)getModelKey("PSSYSSFPLUGIN",pssyssfpluginid,folder,"PSSYSSFPLUGINID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端模板插件",  pssyssfpluginid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端模板插件",  pssyssfpluginid,  ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSSFPLUGIN");
					if(modelNode != null) {
						if(((String)m.getPSSysSFPluginId()).equals((String)modelNode.key)) {
							m.setPSSysSFPluginName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSSFPLUGIN",pssyssfpluginid,false);
						m.setPSSysSFPluginName((String)data1.get("pssyssfpluginname"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端模板插件",  pssyssfpluginid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端模板插件",  pssyssfpluginid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Test data reference, using type PSSYSTESTDATA and column pssystestdataname.
			String pssystestdataid = (String)m.getPSSysTestDataId();
			if (StringUtils.hasLength(pssystestdataid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSSysTestDataId((String)getModelKey("PSSYSTESTDATA",pssystestdataid,folder,"PSSYSTESTDATAID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTDATAID", "系统测试数据",  pssystestdataid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTDATAID", "系统测试数据",  pssystestdataid,  ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSTESTDATA");
					if(modelNode != null) {
						if(((String)m.getPSSysTestDataId()).equals((String)modelNode.key)) {
							m.setPSSysTestDataName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSTESTDATA",pssystestdataid,false);
						m.setPSSysTestDataName((String)data1.get("pssystestdataname"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTDATAID", "系统测试数据",  pssystestdataid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTDATAID", "系统测试数据",  pssystestdataid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Test module reference, using type PSSYSTESTMODULE and column pssystestmodulename.
			String pssystestmoduleid = (String)m.getPSSysTestModuleId();
			if (StringUtils.hasLength(pssystestmoduleid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSSysTestModuleId((String)getModelKey("PSSYSTESTMODULE",pssystestmoduleid,folder,"PSSYSTESTMODULEID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTMODULEID", "测试模块",  pssystestmoduleid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTMODULEID", "测试模块",  pssystestmoduleid,  ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSTESTMODULE");
					if(modelNode != null) {
						if(((String)m.getPSSysTestModuleId()).equals((String)modelNode.key)) {
							m.setPSSysTestModuleName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSTESTMODULE",pssystestmoduleid,false);
						m.setPSSysTestModuleName((String)data1.get("pssystestmodulename"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTMODULEID", "测试模块",  pssystestmoduleid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTMODULEID", "测试模块",  pssystestmoduleid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			// Test project reference, using type PSSYSTESTPRJ and column pssystestprjname. It is
			// the last of the twelve references handled before the base class.
			String pssystestprjid = (String)m.getPSSysTestPrjId();
			if (StringUtils.hasLength(pssystestprjid)){
				if(!isSimpleImportExportMode()) {
					try {
						//计算模型唯一键
						m.setPSSysTestPrjId((String)getModelKey("PSSYSTESTPRJ",pssystestprjid,folder,"PSSYSTESTPRJID"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTPRJID", "系统测试项目",  pssystestprjid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTPRJID", "系统测试项目",  pssystestprjid,  ex.getMessage()),ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSTESTPRJ");
					if(modelNode != null) {
						if(((String)m.getPSSysTestPrjId()).equals((String)modelNode.key)) {
							m.setPSSysTestPrjName((String)modelNode.text);
						}
					}
				}
				else {
					try {
						Map<String, Object> data1 = (Map<String, Object>)PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSTESTPRJ",pssystestprjid,false);
						m.setPSSysTestPrjName((String)data1.get("pssystestprjname"));
					}
					catch(Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTPRJID", "系统测试项目",  pssystestprjid,  ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSTESTPRJID", "系统测试项目",  pssystestprjid,  ex.getMessage()),ex);
					}
				}
				
			}
			
			
			
		}
		
		
		
    	// Base key filling runs after all references are rewritten, and it runs whether or not
    	// dataMode is set.
    	super.onFillModelKey(m, data, folder,resFolder,dataMode);
    }
    
    /**
     * Records export overrides in newValueMap, which is then passed to the base class. The case's
     * own id and some matched references get an empty string. A reference to the model currently
     * being exported gets a "<TYPE>" placeholder. Any other reference gets the referenced model's
     * unique tag from getModelUniqueTag. Keys the caller already placed in newValueMap are left as
     * they are.
     */
    @Override
	protected  void onFillModel(Map<String, Object> data, PSSysTestCase m, String resFolder, Map<String,String> newValueMap) throws Exception{
	    Object objValue = null;
	    
	    
	    
		
		// The test case's own key is given an empty override unconditionally, before any reference
		// is examined.
		newValueMap.put("pssystestcaseid", "");
	    
		// Application view reference. Suppose the last exported PSAPPVIEW node at level 1 has this
		// id and pos 1. If the scope DER is the view relation itself, the id override is "". If it
		// is another relation, for example the entity relation when psdeid is also set, the
		// override becomes "<PSAPPVIEW>".
		if (!newValueMap.containsKey("psappviewid" )){
			objValue = (Object) m.getPSAppViewId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSAPPVIEW",1);
				// A null node, or a node whose key differs from the raw id, sends the reference to
				// the unique tag branch below.
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						// getModelResScopeDER returns the first non-empty reference in its
						// priority order. The result therefore depends on the case's other
						// references, not only on this field.
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSAPPVIEW_PSAPPVIEWID")) {
							newValueMap.put("psappviewid" ,"<PSAPPVIEW>");
						}
						else {
							newValueMap.put("psappviewid" ,"");
						}
					}
					else {
						newValueMap.put("psappviewid" ,"<PSAPPVIEW>");
					}
					// The name override is added only when the stored name equals the node's text.
					// When the names differ, no override is recorded for the name.
					String text = (String)m.getPSAppViewName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("psappviewname", "");
					}
				}
				else {
					// The reference points outside the model being exported, so the id is written
					// as the referenced model's unique tag, resolved against resFolder.
					newValueMap.put("psappviewid" ,this.getModelUniqueTag("PSAPPVIEW", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Entity reference. For a case owned by an entity, getModelResScopeDER returns the entity
		// relation first, so at pos 1 this id gets an empty override rather than "<PSDATAENTITY>".
		if (!newValueMap.containsKey("psdeid" )){
			objValue = (Object) m.getPSDEId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDATAENTITY",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSDATAENTITY_PSDEID")) {
							newValueMap.put("psdeid" ,"<PSDATAENTITY>");
						}
						else {
							newValueMap.put("psdeid" ,"");
						}
					}
					else {
						newValueMap.put("psdeid" ,"<PSDATAENTITY>");
					}
					String text = (String)m.getPSDEName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("psdename", "");
					}
				}
				else {
					newValueMap.put("psdeid" ,this.getModelUniqueTag("PSDATAENTITY", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Entity action reference. An empty override is chosen at pos 1 only when the entity
		// reference is empty, because otherwise the entity relation wins the DER check.
		if (!newValueMap.containsKey("psdeactionid" )){
			objValue = (Object) m.getPSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEACTION",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSDEACTION_PSDEACTIONID")) {
							newValueMap.put("psdeactionid" ,"<PSDEACTION>");
						}
						else {
							newValueMap.put("psdeactionid" ,"");
						}
					}
					else {
						newValueMap.put("psdeactionid" ,"<PSDEACTION>");
					}
					String text = (String)m.getPSDEActionName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("psdeactionname", "");
					}
				}
				else {
					newValueMap.put("psdeactionid" ,this.getModelUniqueTag("PSDEACTION", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Entity field reference. Its relation comes after entity, action, logic, project and view
		// in the DER priority, so the empty override at pos 1 needs all five of those to be empty.
		if (!newValueMap.containsKey("psdefid" )){
			objValue = (Object) m.getPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEFIELD",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSDEFIELD_PSDEFID")) {
							newValueMap.put("psdefid" ,"<PSDEFIELD>");
						}
						else {
							newValueMap.put("psdefid" ,"");
						}
					}
					else {
						newValueMap.put("psdefid" ,"<PSDEFIELD>");
					}
					String text = (String)m.getPSDEFName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("psdefname", "");
					}
				}
				else {
					newValueMap.put("psdefid" ,this.getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Entity logic reference. It matches the DER only when both the entity and the action
		// references are empty.
		if (!newValueMap.containsKey("psdelogicid" )){
			objValue = (Object) m.getPSDELogicId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDELOGIC",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSDELOGIC_PSDELOGICID")) {
							newValueMap.put("psdelogicid" ,"<PSDELOGIC>");
						}
						else {
							newValueMap.put("psdelogicid" ,"");
						}
					}
					else {
						newValueMap.put("psdelogicid" ,"<PSDELOGIC>");
					}
					String text = (String)m.getPSDELogicName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("psdelogicname", "");
					}
				}
				else {
					newValueMap.put("psdelogicid" ,this.getModelUniqueTag("PSDELOGIC", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Service interface method reference. None of the branches in getModelResScopeDER here
		// yield this relation, so unless the base class returns it, a non-empty DER at pos 1 leads
		// to "<PSDESADETAIL>". An empty DER gives "".
		if (!newValueMap.containsKey("psdesadetailid" )){
			objValue = (Object) m.getPSDESADetailId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDESADETAIL",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSDESADETAIL_PSDESADETAILID")) {
							newValueMap.put("psdesadetailid" ,"<PSDESADETAIL>");
						}
						else {
							newValueMap.put("psdesadetailid" ,"");
						}
					}
					else {
						newValueMap.put("psdesadetailid" ,"<PSDESADETAIL>");
					}
					String text = (String)m.getPSDESADetailName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("psdesadetailname", "");
					}
				}
				else {
					newValueMap.put("psdesadetailid" ,this.getModelUniqueTag("PSDESADETAIL", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Entity service interface reference. It is the last relation in the DER priority, so it
		// matches only when the other six owning references are all empty.
		if (!newValueMap.containsKey("psdeserviceapiid" )){
			objValue = (Object) m.getPSDEServiceAPIId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDESERVICEAPI",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSDESERVICEAPI_PSDESERVICEAPIID")) {
							newValueMap.put("psdeserviceapiid" ,"<PSDESERVICEAPI>");
						}
						else {
							newValueMap.put("psdeserviceapiid" ,"");
						}
					}
					else {
						newValueMap.put("psdeserviceapiid" ,"<PSDESERVICEAPI>");
					}
					String text = (String)m.getPSDEServiceAPIName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("psdeserviceapiname", "");
					}
				}
				else {
					newValueMap.put("psdeserviceapiid" ,this.getModelUniqueTag("PSDESERVICEAPI", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Sample value reference. As with the service method, the local DER check never selects
		// this relation, so the base class's DER decides between "" and the placeholder.
		if (!newValueMap.containsKey("defpssyssamplevalueid" )){
			objValue = (Object) m.getDEFPSSysSampleValueId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSSYSSAMPLEVALUE",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSSYSSAMPLEVALUE_DEFPSSYSSAMPLEVALUEID")) {
							newValueMap.put("defpssyssamplevalueid" ,"<PSSYSSAMPLEVALUE>");
						}
						else {
							newValueMap.put("defpssyssamplevalueid" ,"");
						}
					}
					else {
						newValueMap.put("defpssyssamplevalueid" ,"<PSSYSSAMPLEVALUE>");
					}
					String text = (String)m.getDEFPSSysSampleValueName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("defpssyssamplevaluename", "");
					}
				}
				else {
					newValueMap.put("defpssyssamplevalueid" ,this.getModelUniqueTag("PSSYSSAMPLEVALUE", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Template plugin reference, handled by the same rules. Only the base class's DER can
		// yield its relation.
		if (!newValueMap.containsKey("pssyssfpluginid" )){
			objValue = (Object) m.getPSSysSFPluginId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSSYSSFPLUGIN",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSSYSSFPLUGIN_PSSYSSFPLUGINID")) {
							newValueMap.put("pssyssfpluginid" ,"<PSSYSSFPLUGIN>");
						}
						else {
							newValueMap.put("pssyssfpluginid" ,"");
						}
					}
					else {
						newValueMap.put("pssyssfpluginid" ,"<PSSYSSFPLUGIN>");
					}
					String text = (String)m.getPSSysSFPluginName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("pssyssfpluginname", "");
					}
				}
				else {
					newValueMap.put("pssyssfpluginid" ,this.getModelUniqueTag("PSSYSSFPLUGIN", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Test data reference, handled by the same rules.
		if (!newValueMap.containsKey("pssystestdataid" )){
			objValue = (Object) m.getPSSysTestDataId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSSYSTESTDATA",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSSYSTESTDATA_PSSYSTESTDATAID")) {
							newValueMap.put("pssystestdataid" ,"<PSSYSTESTDATA>");
						}
						else {
							newValueMap.put("pssystestdataid" ,"");
						}
					}
					else {
						newValueMap.put("pssystestdataid" ,"<PSSYSTESTDATA>");
					}
					String text = (String)m.getPSSysTestDataName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("pssystestdataname", "");
					}
				}
				else {
					newValueMap.put("pssystestdataid" ,this.getModelUniqueTag("PSSYSTESTDATA", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Test module reference, handled by the same rules.
		if (!newValueMap.containsKey("pssystestmoduleid" )){
			objValue = (Object) m.getPSSysTestModuleId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSSYSTESTMODULE",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSSYSTESTMODULE_PSSYSTESTMODULEID")) {
							newValueMap.put("pssystestmoduleid" ,"<PSSYSTESTMODULE>");
						}
						else {
							newValueMap.put("pssystestmoduleid" ,"");
						}
					}
					else {
						newValueMap.put("pssystestmoduleid" ,"<PSSYSTESTMODULE>");
					}
					String text = (String)m.getPSSysTestModuleName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("pssystestmodulename", "");
					}
				}
				else {
					newValueMap.put("pssystestmoduleid" ,this.getModelUniqueTag("PSSYSTESTMODULE", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// Test project reference. The DER check returns the project relation only when the entity,
		// action and logic references are empty. A case with both an entity and a project
		// therefore exports the project id as "<PSSYSTESTPRJ>" at pos 1.
		if (!newValueMap.containsKey("pssystestprjid" )){
			objValue = (Object) m.getPSSysTestPrjId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSSYSTESTPRJ",1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSTESTCASE_PSSYSTESTPRJ_PSSYSTESTPRJID")) {
							newValueMap.put("pssystestprjid" ,"<PSSYSTESTPRJ>");
						}
						else {
							newValueMap.put("pssystestprjid" ,"");
						}
					}
					else {
						newValueMap.put("pssystestprjid" ,"<PSSYSTESTPRJ>");
					}
					String text = (String)m.getPSSysTestPrjName();
					if(text != null && text.equals(modelNode.text)){
						newValueMap.put("pssystestprjname", "");
					}
				}
				else {
					newValueMap.put("pssystestprjid" ,this.getModelUniqueTag("PSSYSTESTPRJ", (String)objValue, resFolder));
				}
			}
		}
		
		
	    
		// The base export runs last, with every override set above already in newValueMap.
		super.onFillModel(data, m, resFolder, newValueMap);
	}
    
	/**
	 * Adds nothing for this type; only the base behaviour applies.
	 */
	@Override
	protected void onFillModel(PSSysTestCase m) throws Exception {
	    Object objValue = null;
    

							
		super.onFillModel(m);
	}


	/**
	 * Names the relation through which this case is owned. It checks seven references in a fixed
	 * order: entity, action, logic, test project, application view, field, service interface. The
	 * first non-empty one wins, so a case with psdeid and pssystestprjid both set gives the entity
	 * relation. getModelResScope uses the same order, so the two results describe the same parent.
	 */
	@Override
	public String getModelResScopeDER(PSSysTestCase m) throws Exception {
		Object pickupValue = null;
	    
	    
			            pickupValue = (Object) ((PSSysTestCase)m).getPSDEId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return "DER1N_PSSYSTESTCASE_PSDATAENTITY_PSDEID";
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSDEActionId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return "DER1N_PSSYSTESTCASE_PSDEACTION_PSDEACTIONID";
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSDELogicId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return "DER1N_PSSYSTESTCASE_PSDELOGIC_PSDELOGICID";
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSSysTestPrjId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return "DER1N_PSSYSTESTCASE_PSSYSTESTPRJ_PSSYSTESTPRJID";
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSAppViewId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return "DER1N_PSSYSTESTCASE_PSAPPVIEW_PSAPPVIEWID";
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSDEFId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return "DER1N_PSSYSTESTCASE_PSDEFIELD_PSDEFID";
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSDEServiceAPIId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return "DER1N_PSSYSTESTCASE_PSDESERVICEAPI_PSDESERVICEAPIID";
            }
		
    
		
		// None of the seven references are set, so the base class supplies the DER.
		return super.getModelResScopeDER(m);
	}
	
	/**
	 * The code name is the tag whenever it is non-empty. getModel resolves a tag by writing it
	 * into the same code name field, so tags produced here can be resolved there.
	 */
	@Override
    public String getModelTag(PSSysTestCase m) {
        if(!ObjectUtils.isEmpty(((PSSysTestCase)m).getCodeName())) {
            return ((PSSysTestCase)m).getCodeName();
        }
        if(!ObjectUtils.isEmpty(((PSSysTestCase)m).getCodeName())) {
			return ((PSSysTestCase)m).getCodeName();
		}
        
		// With an empty code name, the base class's tag is used.
		return super.getModelTag(m);
    }
	
	/**
	 * Resolves a tag by treating it as the case's code name. The field map is copied first because
	 * setCodeName overwrites a field of m. On a miss, m is reset and the copy restored, so the
	 * base lookup starts from the caller's original values.
	 */
	@Override
	public boolean getModel(PSSysTestCase m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		// When any() returns null, the backup stays empty, and restoring it after resetAll leaves
		// m cleared.
		if(((PSSysTestCase)m).any() != null) {
        	backup.putAll(((PSSysTestCase)m).any());
        }
		((PSSysTestCase)m).setCodeName(tag);
		// On a hit the method returns true at once and the backup is discarded.
		if(this.select(m, true)) {
			return true;
		}
		((PSSysTestCase)m).resetAll(true);
		((PSSysTestCase)m).putAll(backup);
		
		return super.getModel(m, tag);
	}
	
	/**
	 * Mode 1 passes for every test case without consulting the base class. Other modes use the
	 * base check.
	 */
	@Override
	protected boolean testCompileCurModel(PSSysTestCase m,Map<String, Object> data,String folder,String resFolder, int mode) throws Exception{
		if(mode == 1) {
			return true;
		}
		
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}
	
	
	/**
	 * Reports whether a child relation is exported as separate models. The inputs and assertions
	 * relations return false, so onExportCurModel writes them inside the case's own data. Any
	 * other relation name, including null, returns true.
	 */
	protected boolean isExportRelatedModel(String derName) {
		if("DER1N_PSSYSTCINPUT_PSSYSTESTCASE_PSSYSTESTCASEID".equals(derName)) {
			return false;
		}
		if("DER1N_PSSYSTCASSERT_PSSYSTESTCASE_PSSYSTESTCASEID".equals(derName)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Adds no separately exported relations. The two child groups are handled in onExportCurModel
	 * instead.
	 */
	@Override
	protected  void onExportRelatedModel(PSSysTestCase m, String folder,String resFolder) throws Exception{
		
		super.onExportRelatedModel(m, folder, resFolder);
	}
	
	
	/**
	 * Exports the test inputs and then the assertions into the current case. Each group is
	 * collected either from a list file, when resFolder is given, or from the store by parent id,
	 * and then sorted. With resFolder the results become exported maps under data; without it they
	 * become child objects attached to m. bForce exports the children even when
	 * isExportRelatedModel would report true.
	 */
	@Override
    protected  void onExportCurModel(PSSysTestCase m,Map<String,Object> data,String resFolder,boolean bForce) throws Exception{
		
		// Given isExportRelatedModel in this class, the condition holds whether or not bForce is
		// set.
		if(bForce || !isExportRelatedModel("DER1N_PSSYSTCINPUT_PSSYSTESTCASE_PSSYSTESTCASEID")) {
			IPSModelService service = (IPSModelService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTCINPUT");
			List<Map<String,Object>> list = null;
			if(!ObjectUtils.isEmpty(resFolder)) {
				// The list file path is resFolder, separator, child type, separator, then
				// PSSYSTESTCASE#<id>#ALL.txt. With resFolder "/r", separator "/" and id "T1" it is
				// "/r/PSSYSTCINPUT/PSSYSTESTCASE#T1#ALL.txt". If the file is missing, list stays
				// null and the group exports nothing.
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSSYSTESTCASE#%4$s#ALL.txt", resFolder,File.separator,"PSSYSTCINPUT",((PSSysTestCase)m).getId()));
				if(modelFolder.exists()) {
	            	list = new ArrayList<Map<String,Object>>();
	                List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
	                for(String content : modelList) {
	                	// Empty lines are skipped. Every other line is parsed by fromString into
	                	// one child record map.
	                	if(ObjectUtils.isEmpty(content)) {
	                		continue;
	                	}
	                	Map item = fromString(content);
	                	list.add(item);
	                }
	            }
			}
			else{
				IPSModelFilter filter = service.createFilter();
				// Store path: select every input whose parent id equals this case's id.
				filter.setFieldCond("pssystestcaseid","EQ",((PSSysTestCase)m).getId());
				List<PSSysTCInput> list2 = (List<PSSysTCInput>)service.select(filter);
				if(!ObjectUtils.isEmpty(list2)) {
					list = new ArrayList<Map<String,Object>>();
					String resScope = String.format("PSSYSTESTCASE#%1$s", ((PSSysTestCase)m).getId());
					for(PSSysTCInput item : list2) {
						String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
						// Only inputs whose own scope string equals this case's scope are kept. An
						// input that carries this id but is scoped to another parent is left out.
						if(resScope.equals(resScope2)) {
							list.add(item.any());
						}
					}
				}
			}
			// A null or empty list leaves data and m unchanged for this group.
			if(!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
	            // Orders by ordervalue ascending, using 1000 when the value is missing, then by
	            // input name. For example, 5 against a missing value gives 5 - 1000 = -995, so the
	            // first record comes first. Two records with 10 fall through to the name
	            // comparison. A non-numeric ordervalue makes Integer.valueOf throw
	            // NumberFormatException, which ends the export.
	            Collections.sort(list, new Comparator<Map<String, Object>>() {
	                @Override
	                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
	                    int nOrderValue1 = 1000;
	                    int nOrderValue2 = 1000;
	                    if (o1.get("ordervalue") != null) {
	                        nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
	                    }
	                    if (o2.get("ordervalue") != null) {
	                        nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
	                    }
	                    int nRet = nOrderValue1 - nOrderValue2;
	                    if (nRet != 0) {
	                        return nRet;
	                    }
	                    String strName1 = (String) o1.get("pssystcinputname");
	                    String strName2 = (String) o2.get("pssystcinputname");
	                    // Ties on ordervalue are broken by compareString on the two names, with
	                    // the same flag the onEmptyModel scope checks use.
	                    return PSModelLiteServiceBase.compareString(strName1, strName2, false);
	                }
	            });
	            // File path: each child is exported against resFolder, and the results are stored
	            // in data under the lowercased plural child model name. onCompileRelatedModel
	            // reads the list back from that same key.
	            if(!ObjectUtils.isEmpty(resFolder)) {
	            	List<Map<String,Object>> list2 = new ArrayList<Map<String,Object>>();
	            	for(Map<String,Object> item : list) {
	            		PSSysTCInput psModel = new PSSysTCInput();
	            		psModel.putAll(item);
	            		// A new PSSysTCInput is filled from each map, so the exported result comes
	            		// from a detached copy, not the stored record.
	            		list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
	            	}
	            	data.put(modelNames.toLowerCase(), list2);
	            }
	            else {
	            	// Store path: each child is exported and appended to m's input list, in sorted
	            	// order.
	            	for(Map<String,Object> item : list) {
	            		PSSysTCInput psModel = new PSSysTCInput();
	            		psModel.putAll(item);
	            		((IPSModelLiteService)service).exportModel(psModel);
	            		m.getPSSysTCInputsIf().add(psModel);
	            	}
	            }
			}
		}
		
		
		
		// Assertions follow the same steps as the inputs, with the PSSYSTCASSERT service and file
		// and pssystcassertname as the tie-breaker.
		if(bForce || !isExportRelatedModel("DER1N_PSSYSTCASSERT_PSSYSTESTCASE_PSSYSTESTCASEID")) {
			IPSModelService service = (IPSModelService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTCASSERT");
			List<Map<String,Object>> list = null;
			if(!ObjectUtils.isEmpty(resFolder)) {
				// Same layout as for inputs, for example
				// "/r/PSSYSTCASSERT/PSSYSTESTCASE#T1#ALL.txt".
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSSYSTESTCASE#%4$s#ALL.txt", resFolder,File.separator,"PSSYSTCASSERT",((PSSysTestCase)m).getId()));
				if(modelFolder.exists()) {
	            	list = new ArrayList<Map<String,Object>>();
	                List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
	                for(String content : modelList) {
	                	if(ObjectUtils.isEmpty(content)) {
	                		continue;
	                	}
	                	Map item = fromString(content);
	                	list.add(item);
	                }
	            }
			}
			else{
				IPSModelFilter filter = service.createFilter();
				filter.setFieldCond("pssystestcaseid","EQ",((PSSysTestCase)m).getId());
				List<PSSysTCAssert> list2 = (List<PSSysTCAssert>)service.select(filter);
				if(!ObjectUtils.isEmpty(list2)) {
					list = new ArrayList<Map<String,Object>>();
					String resScope = String.format("PSSYSTESTCASE#%1$s", ((PSSysTestCase)m).getId());
					for(PSSysTCAssert item : list2) {
						String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
						// Only assertions scoped to this case are kept, as with the inputs.
						if(resScope.equals(resScope2)) {
							list.add(item.any());
						}
					}
				}
			}
			if(!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
	            // Sorted by ordervalue with a default of 1000, then by assertion name.
	            Collections.sort(list, new Comparator<Map<String, Object>>() {
	                @Override
	                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
	                    int nOrderValue1 = 1000;
	                    int nOrderValue2 = 1000;
	                    if (o1.get("ordervalue") != null) {
	                        nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
	                    }
	                    if (o2.get("ordervalue") != null) {
	                        nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
	                    }
	                    int nRet = nOrderValue1 - nOrderValue2;
	                    if (nRet != 0) {
	                        return nRet;
	                    }
	                    String strName1 = (String) o1.get("pssystcassertname");
	                    String strName2 = (String) o2.get("pssystcassertname");
	                    return PSModelLiteServiceBase.compareString(strName1, strName2, false);
	                }
	            });
	            if(!ObjectUtils.isEmpty(resFolder)) {
	            	List<Map<String,Object>> list2 = new ArrayList<Map<String,Object>>();
	            	for(Map<String,Object> item : list) {
	            		PSSysTCAssert psModel = new PSSysTCAssert();
	            		psModel.putAll(item);
	            		list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
	            	}
	            	// The assertion list goes into data under the assertion service's own
	            	// lowercased plural name, beside the inputs.
	            	data.put(modelNames.toLowerCase(), list2);
	            }
	            else {
	            	for(Map<String,Object> item : list) {
	            		PSSysTCAssert psModel = new PSSysTCAssert();
	            		psModel.putAll(item);
	            		((IPSModelLiteService)service).exportModel(psModel);
	            		// Without resFolder, each exported assertion is appended to m's assertion
	            		// list.
	            		m.getPSSysTCAssertsIf().add(psModel);
	            	}
	            }
			}
		}
		
		
		// The base export runs after both child groups have been placed in data or on m.
		super.onExportCurModel(m, data, resFolder, bForce);
	}
    
	/**
	 * Removes the children owned by this case before the base class empties the case itself. It
	 * handles inputs first, then assertions. For each group it selects by parent id, keeps only
	 * records whose scope compares equal to "PSSYSTESTCASE#<id>", empties each one through its own
	 * service, and then deletes its stored record.
	 */
	@Override
	protected void onEmptyModel(PSSysTestCase m) throws Exception {
		IPSModelService service = (IPSModelService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTCINPUT");
		IPSModelFilter filter = service.createFilter();
		filter.setFieldCond("pssystestcaseid","EQ",((PSSysTestCase)m).getId());
		List<PSSysTCInput> list2 = (List<PSSysTCInput>)service.select(filter);
		String resScope = String.format("PSSYSTESTCASE#%1$s", ((PSSysTestCase)m).getId());
		// A child that carries this parent id but belongs to another scope is neither emptied nor
		// deleted.
		for(PSSysTCInput item : list2) {
			String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
			// Each child is emptied through its service before its record is deleted. The same
			// order holds between these children and super.onEmptyModel for the test case.
			if(this.compareString(resScope, resScope2, false) == 0) {
				((IPSModelLiteService)service).emptyModel(item);
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSSYSTCINPUT", item.getId());
			}
		}
		
		
		// Assertions are removed with the same steps, using the assertion service and the
		// PSSYSTCASSERT storage type.
		IPSModelService service1 = (IPSModelService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTCASSERT");
		IPSModelFilter filter1 = service1.createFilter();
		filter1.setFieldCond("pssystestcaseid","EQ",((PSSysTestCase)m).getId());
		List<PSSysTCAssert> list1 = (List<PSSysTCAssert>)service1.select(filter1);
		String resScope1 = String.format("PSSYSTESTCASE#%1$s", ((PSSysTestCase)m).getId());
		for(PSSysTCAssert item : list1) {
			String resScope2 = ((IPSModelLiteService)service1).getModelResScope(item);
			if(this.compareString(resScope1, resScope2, false) == 0) {
				((IPSModelLiteService)service1).emptyModel(item);
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSSYSTCASSERT", item.getId());
			}
		}
		
		
		
		// The base class empties the case only after both child groups are gone.
		super.onEmptyModel(m);
	}
	
	/**
	 * Reports whether a model type occurs under this case at the given path level. It asks the
	 * input service, then the assertion service, then the base class, and the first true ends the
	 * search.
	 */
	@Override
	protected boolean onContainsRelatedModel(String modelType, int pathLevel) throws Exception{
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTCINPUT");
		if(service.containsModel(modelType, pathLevel)) {
			return true;
		}
		IPSModelLiteService service1 = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTCASSERT");
		if(service1.containsModel(modelType, pathLevel)) {
			return true;
		}
		return super.onContainsRelatedModel(modelType, pathLevel);
	}
	
	/**
	 * Looks up a related model by type and tag among the children. A probe child holding only this
	 * case's id is passed to each child service, inputs first. If both could match, the input is
	 * returned; if both return null, the base class is asked.
	 */
	@Override
	protected IPSModel onGetRelatedModel(PSSysTestCase m, String modelType, String modelTag) throws Exception{
		
		PSSysTCInput item = new PSSysTCInput();
		item.setPSSysTestCaseId(m.getId());
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTCINPUT");
		// The probe's only field is the parent id, so the child service's search runs under this
		// test case.
		IPSModel iPSModel = service.getModel(item, modelType, modelTag);
		if(iPSModel != null) {
			return iPSModel;
		}
		
		PSSysTCAssert item1 = new PSSysTCAssert();
		item1.setPSSysTestCaseId(m.getId());
		IPSModelLiteService service1 = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTCASSERT");
		IPSModel iPSModel1 = service1.getModel(item1, modelType, modelTag);
		if(iPSModel1 != null) {
			return iPSModel1;
		}
		
		return super.onGetRelatedModel(m, modelType, modelTag);
	}
	
	/**
	 * Compiles the inputs, then the assertions, of this case. If data holds a list under the
	 * lowercased plural child name, as onExportCurModel writes it, each element is compiled from
	 * its map. Otherwise each sub-directory of resFolder/<plural name> is compiled from its own
	 * folder. In both cases the child gets this case's id and name first, linking it to its parent
	 * whatever the source holds.
	 */
	@Override
	protected void onCompileRelatedModel(PSSysTestCase m,Map<String, Object> data, String folder,String resFolder, int mode) throws Exception {
		
		
		IPSModelService service =PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTCINPUT");
        List linst = null;
        String modelsName = service.getModelName(false);
        if (data != null) {
			Object obj = data.get(modelsName.toLowerCase());
			// When the key is absent or its value is not a List, the folder path below is used
			// instead.
			if (obj instanceof List) {
				linst = (List) obj;
			}
		}
        if (linst != null) {
			for (int i = 0; i < linst.size(); i++) {
				Object obj = (Object) linst.get(i);

				PSSysTCInput psModel = fromObject(obj, PSSysTCInput.class);

				// The parent id and name are set after fromObject, so they replace any values the
				// element held.
				psModel.setPSSysTestCaseId(((PSSysTestCase)m).getPSSysTestCaseId());
				psModel.setPSSysTestCaseName(((PSSysTestCase)m).getPSSysTestCaseName());

				((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>) obj, folder, null, mode);
			}
		} else {
			// Folder path: resFolder, separator, plural name. Only directories inside it are
			// compiled and plain files are skipped. A missing folder compiles nothing for this
			// group.
			String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
			File modelFolder = new File(modelPath);
			if (modelFolder.exists()) {
				File[] files = modelFolder.listFiles();
				for (File file : files) {
					if (file.isDirectory()) {
						PSSysTCInput psModel = new PSSysTCInput();
						psModel.setPSSysTestCaseId(((PSSysTestCase)m).getPSSysTestCaseId());
						psModel.setPSSysTestCaseName(((PSSysTestCase)m).getPSSysTestCaseName());
						((IPSModelLiteService) service).compileModel(psModel, null, folder, file.getCanonicalPath(),
								mode);
					}
				}
			}
		}
		// Assertions are compiled the same way, under their own plural name in data or in
		// resFolder.
		IPSModelService service1 =PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTCASSERT");
        List linst1 = null;
        String modelsName1 = service1.getModelName(false);
        if (data != null) {
			Object obj = data.get(modelsName1.toLowerCase());
			if (obj instanceof List) {
				linst1 = (List) obj;
			}
		}
        if (linst1 != null) {
			for (int i = 0; i < linst1.size(); i++) {
				Object obj = (Object) linst1.get(i);

				// Each assertion element is converted and stamped with this case's id and name
				// before compiling.
				PSSysTCAssert psModel = fromObject(obj, PSSysTCAssert.class);

				psModel.setPSSysTestCaseId(((PSSysTestCase)m).getPSSysTestCaseId());
				psModel.setPSSysTestCaseName(((PSSysTestCase)m).getPSSysTestCaseName());

				((IPSModelLiteService) service1).compileModel(psModel, (Map<String, Object>) obj, folder, null, mode);
			}
		} else {
			// Each assertion sub-directory is compiled from its canonical path, as with the
			// inputs.
			String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName1);
			File modelFolder = new File(modelPath);
			if (modelFolder.exists()) {
				File[] files = modelFolder.listFiles();
				for (File file : files) {
					if (file.isDirectory()) {
						PSSysTCAssert psModel = new PSSysTCAssert();
						psModel.setPSSysTestCaseId(((PSSysTestCase)m).getPSSysTestCaseId());
						psModel.setPSSysTestCaseName(((PSSysTestCase)m).getPSSysTestCaseName());
						((IPSModelLiteService) service1).compileModel(psModel, null, folder, file.getCanonicalPath(),
								mode);
					}
				}
			}
		}
		
        
		// The base related compilation runs after both child groups have been compiled.
		super.onCompileRelatedModel(m, data, folder,resFolder, mode);
	}
	
	/**
	 * Builds the scope string from the first non-empty reference, in the same order as
	 * getModelResScopeDER, as the upper-case type, "#", and the id. For example, psdeid "E1" with
	 * pssystestprjid "P1" gives "PSDATAENTITY#E1", and only the project set gives
	 * "PSSYSTESTPRJ#P1".
	 */
	@Override 
	public String getModelResScope(PSSysTestCase m) throws Exception {
		Object pickupValue = null;
	    
	    
			            pickupValue = (Object) ((PSSysTestCase)m).getPSDEId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return String.format("PSDATAENTITY#%1$s",pickupValue);
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSDEActionId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return String.format("PSDEACTION#%1$s",pickupValue);
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSDELogicId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return String.format("PSDELOGIC#%1$s",pickupValue);
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSSysTestPrjId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return String.format("PSSYSTESTPRJ#%1$s",pickupValue);
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSAppViewId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return String.format("PSAPPVIEW#%1$s",pickupValue);
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSDEFId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return String.format("PSDEFIELD#%1$s",pickupValue);
            }
		
            pickupValue = (Object) ((PSSysTestCase)m).getPSDEServiceAPIId();
            if(!ObjectUtils.isEmpty(pickupValue)) {
                return String.format("PSDESERVICEAPI#%1$s",pickupValue);
            }
		
    
		
		// No owning reference is set, so the base class supplies the scope.
		return super.getModelResScope(m);
	}
	
	
	
	/**
	 * Accepts the references of every test case without checking any of them.
	 */
	@Override
	public boolean testModelRef(PSSysTestCase m) throws Exception {
		
		return true;
	}
	
	
}
