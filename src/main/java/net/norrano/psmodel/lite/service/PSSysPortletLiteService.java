/*
 * Converts a portlet model between its stored form and its exported form, with most of the work
 * spent on its 26 references to other models. onFillModelKey runs only in data mode. For each
 * non-empty reference id it either converts the id through getModelKey and copies the name from
 * the last compiled node, or, in simple import/export mode, keeps the id and reads the name from
 * the session's model storage. The four-argument onFillModel runs the other way: for each
 * reference it writes into newValueMap a type placeholder, an empty string or a unique tag from
 * getModelUniqueTag. getModelResScope and getModelResScopeDER apply the same priority: entity id
 * first, then module id, then the base class.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.service.IPSSysPortletService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 部件
 *
 */
public class PSSysPortletLiteService extends PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSSysPortlet, net.norrano.psmodel.core.filter.PSSysPortletFilter> implements IPSSysPortletService {
    /**
     * Used only by onFillModelKey, which logs each failed reference lookup with its cause before
     * rethrowing the same message.
     */
    private static final Log log = LogFactory.getLog(PSSysPortletLiteService.class);

    public PSSysPortletLiteService() {

    }

    /**
     * Returns a new, empty portlet domain object on every call, so callers never share one
     * instance.
     */
    @Override
    public net.norrano.psmodel.core.domain.PSSysPortlet createDomain(){
        return new net.norrano.psmodel.core.domain.PSSysPortlet();
    }

    /**
     * Returns a new, empty portlet filter on every call.
     */
    @Override
    public net.norrano.psmodel.core.filter.PSSysPortletFilter createFilter(){
        return new net.norrano.psmodel.core.filter.PSSysPortletFilter();
    }

    /**
     * Returns "PSSYSPORTLET" when single is true and the plural "PSSYSPORTLETS" otherwise.
     */
    @Override
    public String getModelName(boolean single) {
        if(single) {
            return "PSSYSPORTLET";
        }
        else
        {
            return "PSSYSPORTLETS";
        }
    }

    /**
     * Resolves the portlet's references before the base class fills the key. Every reference uses
     * the same pattern: skip the reference when its id is null or empty; otherwise either convert
     * the id and pick up its name from the last compiled node, or keep the id and read the name
     * from model storage. A failure in any reference logs the error and throws at once, so the
     * references after it stay unconverted and the base method is not reached.
     */
    @Override
    protected void onFillModelKey(net.norrano.psmodel.core.domain.PSSysPortlet m, java.util.Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
        // When dataMode is false, no reference is touched and control goes straight to the base
        // call at the end.
        if (dataMode) {

	        //界面处理对象
        	String psachandlerid = m.getPSACHandlerId();
        	// StringUtils.hasLength is false only for null and for "", so an id made only of
        	// spaces still counts as present and is resolved.
        	if(StringUtils.hasLength(psachandlerid)) { //计算界面处理对象
				// The same mode check repeats in every block. It chooses between converting the id
				// through getModelKey and keeping the raw id while only filling its name.
				if(!isSimpleImportExportMode()) {
					try {
						// The converted key replaces the stored id, so the getter in the name
						// check below already returns the new value. The type "PSACHANDLER", the
						// folder and the property code "PSACHANDLERID" are passed to getModelKey.
						m.setPSACHandlerId(getModelKey("PSACHANDLER", psachandlerid, folder, "PSACHANDLERID"));
					} catch (Exception ex) {
						// The message carries the property code, its label, the raw id before
						// conversion and the cause's message. The new exception keeps the original
						// as its cause, so the stack trace stays whole.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSACHANDLERID", "界面处理对象", psachandlerid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSACHANDLERID", "界面处理对象", psachandlerid, ex.getMessage()), ex);
					}
					// The name is copied only when the last compiled node for this type has the
					// same key as the converted id. Example: converted id "K1" and node key "K1"
					// set the name to the node text. A null node or a node key "K2" leaves the
					// name as it was.
					ModelNode modelNode = getLastCompileModel("PSACHANDLER");
					if (modelNode != null && m.getPSACHandlerId().equals(modelNode.key)) {
						m.setPSACHandlerName(modelNode.text);
					}
				}else{
					try {
						// In simple mode the id is left unconverted, and the name is read from the
						// session's model storage under the lowercase field "psachandlername".
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSACHANDLER", psachandlerid, false);
						// A null result from storage makes major.get throw, and a value that is
						// not a String fails the cast. Both are caught below and rethrown with the
						// same formatted message.
						m.setPSACHandlerName((String)major.get("psachandlername"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSACHANDLERID", "界面处理对象", psachandlerid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSACHANDLERID", "界面处理对象", psachandlerid, ex.getMessage()), ex);
					}
				}
	        }


	        //应用菜单
        	String psappmenuid = m.getPSAppMenuId();
        	// Menu references resolve against type "PSAPPMENU". In simple mode the name comes from
        	// the storage field "psappmenuname".
        	if(StringUtils.hasLength(psappmenuid)) { //计算应用菜单
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSAppMenuId(getModelKey("PSAPPMENU", psappmenuid, folder, "PSAPPMENUID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPMENUID", "应用菜单", psappmenuid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPMENUID", "应用菜单", psappmenuid, ex.getMessage()), ex);
					}
					// The node is read right after this block's own getModelKey call, and the key
					// comparison keeps a node left by another conversion from setting the menu
					// name.
					ModelNode modelNode = getLastCompileModel("PSAPPMENU");
					if (modelNode != null && m.getPSAppMenuId().equals(modelNode.key)) {
						m.setPSAppMenuName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSAPPMENU", psappmenuid, false);
						m.setPSAppMenuName((String)major.get("psappmenuname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPMENUID", "应用菜单", psappmenuid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPMENUID", "应用菜单", psappmenuid, ex.getMessage()), ex);
					}
				}
	        }


	        //应用视图
        	String psappviewid = m.getPSAppViewId();
        	// App view references resolve against "PSAPPVIEW". The converted id and the name are
        	// written back into the portlet before the next reference is looked at.
        	if(StringUtils.hasLength(psappviewid)) { //计算应用视图
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSAppViewId(getModelKey("PSAPPVIEW", psappviewid, folder, "PSAPPVIEWID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPVIEWID", "应用视图", psappviewid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPVIEWID", "应用视图", psappviewid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSAPPVIEW");
					if (modelNode != null && m.getPSAppViewId().equals(modelNode.key)) {
						m.setPSAppViewName(modelNode.text);
					}
				}else{
					try {
						// The name field in storage is "psappviewname". Here the stored id stays
						// exactly as the caller supplied it.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSAPPVIEW", psappviewid, false);
						m.setPSAppViewName((String)major.get("psappviewname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPVIEWID", "应用视图", psappviewid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSAPPVIEWID", "应用视图", psappviewid, ex.getMessage()), ex);
					}
				}
	        }


	        //实体
        	String psdeid = m.getPSDEId();
        	// The entity reference uses type "PSDATAENTITY", not a name built from the property
        	// code "PSDEID". After conversion, PSDEId holds the converted key, and
        	// getModelResScope and getModelResScopeDER later read that field.
        	if(StringUtils.hasLength(psdeid)) { //计算实体
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSDEId(getModelKey("PSDATAENTITY", psdeid, folder, "PSDEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
					}
					// The node type must match the type given to getModelKey, here "PSDATAENTITY".
					// Using the property code instead would compare against the wrong node.
					ModelNode modelNode = getLastCompileModel("PSDATAENTITY");
					if (modelNode != null && m.getPSDEId().equals(modelNode.key)) {
						m.setPSDEName(modelNode.text);
					}
				}else{
					try {
						// For entities the storage name field is "psdataentityname", taken from
						// the type name and not from the property.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", psdeid, false);
						m.setPSDEName((String)major.get("psdataentityname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", psdeid, ex.getMessage()), ex);
					}
				}
	        }


	        //实体图表
        	String psdechartid = m.getPSDEChartId();
        	// Chart references resolve against "PSDECHART". The name is set only on a key match,
        	// as in the other blocks.
        	if(StringUtils.hasLength(psdechartid)) { //计算实体图表
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSDEChartId(getModelKey("PSDECHART", psdechartid, folder, "PSDECHARTID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDECHARTID", "实体图表", psdechartid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDECHARTID", "实体图表", psdechartid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDECHART");
					if (modelNode != null && m.getPSDEChartId().equals(modelNode.key)) {
						m.setPSDEChartName(modelNode.text);
					}
				}else{
					try {
						// The storage lookup uses the raw chart id, because simple mode never
						// converts it.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDECHART", psdechartid, false);
						m.setPSDEChartName((String)major.get("psdechartname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDECHARTID", "实体图表", psdechartid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDECHARTID", "实体图表", psdechartid, ex.getMessage()), ex);
					}
				}
	        }


	        //实体数据集合
        	String psdedsid = m.getPSDEDSId();
        	// Data set references use type "PSDEDATASET" even though the property is the shorter
        	// "PSDEDSID".
        	if(StringUtils.hasLength(psdedsid)) { //计算实体数据集合
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSDEDSId(getModelKey("PSDEDATASET", psdedsid, folder, "PSDEDSID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID", "实体数据集合", psdedsid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID", "实体数据集合", psdedsid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEDATASET");
					if (modelNode != null && m.getPSDEDSId().equals(modelNode.key)) {
						m.setPSDEDSName(modelNode.text);
					}
				}else{
					try {
						// The name comes from the field "psdedatasetname", which follows the type
						// and not the property name.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATASET", psdedsid, false);
						m.setPSDEDSName((String)major.get("psdedatasetname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID", "实体数据集合", psdedsid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID", "实体数据集合", psdedsid, ex.getMessage()), ex);
					}
				}
	        }


	        //实体数据视图
        	String psdedataviewid = m.getPSDEDataViewId();
        	// Data view references resolve against "PSDEDATAVIEW". An empty id skips both the
        	// conversion and the name lookup.
        	if(StringUtils.hasLength(psdedataviewid)) { //计算实体数据视图
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSDEDataViewId(getModelKey("PSDEDATAVIEW", psdedataviewid, folder, "PSDEDATAVIEWID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATAVIEWID", "实体数据视图", psdedataviewid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATAVIEWID", "实体数据视图", psdedataviewid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEDATAVIEW");
					if (modelNode != null && m.getPSDEDataViewId().equals(modelNode.key)) {
						m.setPSDEDataViewName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATAVIEW", psdedataviewid, false);
						m.setPSDEDataViewName((String)major.get("psdedataviewname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATAVIEWID", "实体数据视图", psdedataviewid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATAVIEWID", "实体数据视图", psdedataviewid, ex.getMessage()), ex);
					}
				}
	        }


	        //实体列表
        	String psdelistid = m.getPSDEListId();
        	// List references resolve against "PSDELIST". Like every block, this one runs whether
        	// or not the earlier references had ids.
        	if(StringUtils.hasLength(psdelistid)) { //计算实体列表
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSDEListId(getModelKey("PSDELIST", psdelistid, folder, "PSDELISTID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELISTID", "实体列表", psdelistid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELISTID", "实体列表", psdelistid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDELIST");
					if (modelNode != null && m.getPSDEListId().equals(modelNode.key)) {
						m.setPSDEListName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDELIST", psdelistid, false);
						m.setPSDEListName((String)major.get("psdelistname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELISTID", "实体列表", psdelistid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELISTID", "实体列表", psdelistid, ex.getMessage()), ex);
					}
				}
	        }


	        //查询转换逻辑
        	String adpsdelogicid = m.getADPSDELogicId();
        	// The ADPSDELOGICID property points at type "PSDELOGIC". Its name goes into
        	// ADPSDELogicName, and the storage field is "psdelogicname".
        	if(StringUtils.hasLength(adpsdelogicid)) { //计算查询转换逻辑
				if(!isSimpleImportExportMode()) {
					try {
						m.setADPSDELogicId(getModelKey("PSDELOGIC", adpsdelogicid, folder, "ADPSDELOGICID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ADPSDELOGICID", "查询转换逻辑", adpsdelogicid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ADPSDELOGICID", "查询转换逻辑", adpsdelogicid, ex.getMessage()), ex);
					}
					// The logic node's key is compared with the converted ADPSDELogicId, so a node
					// for a different logic never overwrites this name.
					ModelNode modelNode = getLastCompileModel("PSDELOGIC");
					if (modelNode != null && m.getADPSDELogicId().equals(modelNode.key)) {
						m.setADPSDELogicName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDELOGIC", adpsdelogicid, false);
						m.setADPSDELogicName((String)major.get("psdelogicname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ADPSDELOGICID", "查询转换逻辑", adpsdelogicid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ADPSDELOGICID", "查询转换逻辑", adpsdelogicid, ex.getMessage()), ex);
					}
				}
	        }


	        //实体报表
        	String psdereportid = m.getPSDEReportId();
        	// Report references resolve against "PSDEREPORT", and the name field in storage is
        	// "psdereportname".
        	if(StringUtils.hasLength(psdereportid)) { //计算实体报表
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSDEReportId(getModelKey("PSDEREPORT", psdereportid, folder, "PSDEREPORTID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEREPORTID", "实体报表", psdereportid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEREPORTID", "实体报表", psdereportid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEREPORT");
					if (modelNode != null && m.getPSDEReportId().equals(modelNode.key)) {
						m.setPSDEReportName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEREPORT", psdereportid, false);
						m.setPSDEReportName((String)major.get("psdereportname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEREPORTID", "实体报表", psdereportid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEREPORTID", "实体报表", psdereportid, ex.getMessage()), ex);
					}
				}
	        }


	        //工具栏
        	String psdetoolbarid = m.getPSDEToolbarId();
        	// Toolbar references resolve against "PSDETOOLBAR". A failure here stops the method
        	// before the later references are touched.
        	if(StringUtils.hasLength(psdetoolbarid)) { //计算工具栏
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSDEToolbarId(getModelKey("PSDETOOLBAR", psdetoolbarid, folder, "PSDETOOLBARID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDETOOLBARID", "工具栏", psdetoolbarid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDETOOLBARID", "工具栏", psdetoolbarid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDETOOLBAR");
					if (modelNode != null && m.getPSDEToolbarId().equals(modelNode.key)) {
						m.setPSDEToolbarName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDETOOLBAR", psdetoolbarid, false);
						m.setPSDEToolbarName((String)major.get("psdetoolbarname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDETOOLBARID", "工具栏", psdetoolbarid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDETOOLBARID", "工具栏", psdetoolbarid, ex.getMessage()), ex);
					}
				}
	        }


	        //界面行为组
        	String psdeuagroupid = m.getPSDEUAGroupId();
        	// UI action group references resolve against "PSDEUAGROUP", and the storage field is
        	// "psdeuagroupname".
        	if(StringUtils.hasLength(psdeuagroupid)) { //计算界面行为组
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSDEUAGroupId(getModelKey("PSDEUAGROUP", psdeuagroupid, folder, "PSDEUAGROUPID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEUAGROUPID", "界面行为组", psdeuagroupid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEUAGROUPID", "界面行为组", psdeuagroupid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEUAGROUP");
					if (modelNode != null && m.getPSDEUAGroupId().equals(modelNode.key)) {
						m.setPSDEUAGroupName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEUAGROUP", psdeuagroupid, false);
						m.setPSDEUAGroupName((String)major.get("psdeuagroupname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEUAGROUPID", "界面行为组", psdeuagroupid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEUAGROUPID", "界面行为组", psdeuagroupid, ex.getMessage()), ex);
					}
				}
	        }


	        //实体视图
        	String psdeviewid = m.getPSDEViewId();
        	// The entity view property PSDEVIEWID resolves against type "PSDEVIEWBASE", so both
        	// the conversion and the compiled node use that type name.
        	if(StringUtils.hasLength(psdeviewid)) { //计算实体视图
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSDEViewId(getModelKey("PSDEVIEWBASE", psdeviewid, folder, "PSDEVIEWID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWID", "实体视图", psdeviewid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWID", "实体视图", psdeviewid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSDEVIEWBASE");
					if (modelNode != null && m.getPSDEViewId().equals(modelNode.key)) {
						m.setPSDEViewName(modelNode.text);
					}
				}else{
					try {
						// The name field follows the type: "psdeviewbasename", not "psdeviewname".
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEVIEWBASE", psdeviewid, false);
						m.setPSDEViewName((String)major.get("psdeviewbasename"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWID", "实体视图", psdeviewid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWID", "实体视图", psdeviewid, ex.getMessage()), ex);
					}
				}
	        }


	        //无值内容语言资源
        	String emptytextpslanresid = m.getEmptyTextPSLanResId();
        	// The empty-text resource and the title resource below both refer to type
        	// "PSLANGUAGERES". Each block converts its own id and then reads the last compiled
        	// node for that shared type.
        	if(StringUtils.hasLength(emptytextpslanresid)) { //计算无值内容语言资源
				if(!isSimpleImportExportMode()) {
					try {
						m.setEmptyTextPSLanResId(getModelKey("PSLANGUAGERES", emptytextpslanresid, folder, "EMPTYTEXTPSLANRESID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "EMPTYTEXTPSLANRESID", "无值内容语言资源", emptytextpslanresid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "EMPTYTEXTPSLANRESID", "无值内容语言资源", emptytextpslanresid, ex.getMessage()), ex);
					}
					// Because two properties share this type, the key comparison decides which
					// name a node belongs to. A node whose key matches this converted id sets only
					// the empty-text name.
					ModelNode modelNode = getLastCompileModel("PSLANGUAGERES");
					if (modelNode != null && m.getEmptyTextPSLanResId().equals(modelNode.key)) {
						m.setEmptyTextPSLanResName(modelNode.text);
					}
				}else{
					try {
						// Both language resource blocks read the same storage field
						// "pslanguageresname", each with its own raw id.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSLANGUAGERES", emptytextpslanresid, false);
						m.setEmptyTextPSLanResName((String)major.get("pslanguageresname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "EMPTYTEXTPSLANRESID", "无值内容语言资源", emptytextpslanresid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "EMPTYTEXTPSLANRESID", "无值内容语言资源", emptytextpslanresid, ex.getMessage()), ex);
					}
				}
	        }


	        //标题语言资源
        	String titlepslanresid = m.getTitlePSLanResId();
        	// Title resource conversion runs after the empty-text one, so the last compiled
        	// "PSLANGUAGERES" node read here may come from this call or from the one before it.
        	// The key check picks the right case.
        	if(StringUtils.hasLength(titlepslanresid)) { //计算标题语言资源
				if(!isSimpleImportExportMode()) {
					try {
						m.setTitlePSLanResId(getModelKey("PSLANGUAGERES", titlepslanresid, folder, "TITLEPSLANRESID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSLANRESID", "标题语言资源", titlepslanresid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSLANRESID", "标题语言资源", titlepslanresid, ex.getMessage()), ex);
					}
					// Example: empty-text id converts to "R1" and title id converts to "R2". If
					// the node now has key "R2", only the title name is set here.
					ModelNode modelNode = getLastCompileModel("PSLANGUAGERES");
					if (modelNode != null && m.getTitlePSLanResId().equals(modelNode.key)) {
						m.setTitlePSLanResName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSLANGUAGERES", titlepslanresid, false);
						m.setTitlePSLanResName((String)major.get("pslanguageresname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSLANRESID", "标题语言资源", titlepslanresid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSLANRESID", "标题语言资源", titlepslanresid, ex.getMessage()), ex);
					}
				}
	        }


	        //系统模块
        	String psmoduleid = m.getPSModuleId();
        	// Module references resolve against "PSMODULE". The converted PSModuleId is what the
        	// scope methods read when PSDEId is empty.
        	if(StringUtils.hasLength(psmoduleid)) { //计算系统模块
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSModuleId(getModelKey("PSMODULE", psmoduleid, folder, "PSMODULEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSMODULE");
					if (modelNode != null && m.getPSModuleId().equals(modelNode.key)) {
						m.setPSModuleName(modelNode.text);
					}
				}else{
					try {
						// In simple mode the module id stays raw, and the name comes from
						// "psmodulename".
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", psmoduleid, false);
						m.setPSModuleName((String)major.get("psmodulename"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", psmoduleid, ex.getMessage()), ex);
					}
				}
	        }


	        //日历部件
        	String pssyscalendarid = m.getPSSysCalendarId();
        	// Calendar references resolve against "PSSYSCALENDAR", and the storage name field is
        	// "pssyscalendarname".
        	if(StringUtils.hasLength(pssyscalendarid)) { //计算日历部件
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysCalendarId(getModelKey("PSSYSCALENDAR", pssyscalendarid, folder, "PSSYSCALENDARID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCALENDARID", "日历部件", pssyscalendarid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCALENDARID", "日历部件", pssyscalendarid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSCALENDAR");
					if (modelNode != null && m.getPSSysCalendarId().equals(modelNode.key)) {
						m.setPSSysCalendarName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCALENDAR", pssyscalendarid, false);
						m.setPSSysCalendarName((String)major.get("pssyscalendarname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCALENDARID", "日历部件", pssyscalendarid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCALENDARID", "日历部件", pssyscalendarid, ex.getMessage()), ex);
					}
				}
	        }


	        //系统界面样式
        	String pssyscssid = m.getPSSysCssId();
        	// Style references resolve against "PSSYSCSS". As elsewhere, an empty id leaves both
        	// the id and the name alone.
        	if(StringUtils.hasLength(pssyscssid)) { //计算系统界面样式
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysCssId(getModelKey("PSSYSCSS", pssyscssid, folder, "PSSYSCSSID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "系统界面样式", pssyscssid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "系统界面样式", pssyscssid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSCSS");
					if (modelNode != null && m.getPSSysCssId().equals(modelNode.key)) {
						m.setPSSysCssName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCSS", pssyscssid, false);
						m.setPSSysCssName((String)major.get("pssyscssname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "系统界面样式", pssyscssid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID", "系统界面样式", pssyscssid, ex.getMessage()), ex);
					}
				}
	        }


	        //系统图片
        	String pssysimageid = m.getPSSysImageId();
        	// Image references resolve against "PSSYSIMAGE", and the storage field is
        	// "pssysimagename".
        	if(StringUtils.hasLength(pssysimageid)) { //计算系统图片
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysImageId(getModelKey("PSSYSIMAGE", pssysimageid, folder, "PSSYSIMAGEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "系统图片", pssysimageid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "系统图片", pssysimageid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSIMAGE");
					if (modelNode != null && m.getPSSysImageId().equals(modelNode.key)) {
						m.setPSSysImageName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSIMAGE", pssysimageid, false);
						m.setPSSysImageName((String)major.get("pssysimagename"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "系统图片", pssysimageid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "系统图片", pssysimageid, ex.getMessage()), ex);
					}
				}
	        }


	        //地图部件
        	String pssysmapviewid = m.getPSSysMapViewId();
        	// Map view references resolve against "PSSYSMAPVIEW". The name is written to
        	// PSSysMapViewName only on a key match.
        	if(StringUtils.hasLength(pssysmapviewid)) { //计算地图部件
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysMapViewId(getModelKey("PSSYSMAPVIEW", pssysmapviewid, folder, "PSSYSMAPVIEWID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSMAPVIEWID", "地图部件", pssysmapviewid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSMAPVIEWID", "地图部件", pssysmapviewid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSMAPVIEW");
					if (modelNode != null && m.getPSSysMapViewId().equals(modelNode.key)) {
						m.setPSSysMapViewName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSMAPVIEW", pssysmapviewid, false);
						m.setPSSysMapViewName((String)major.get("pssysmapviewname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSMAPVIEWID", "地图部件", pssysmapviewid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSMAPVIEWID", "地图部件", pssysmapviewid, ex.getMessage()), ex);
					}
				}
	        }


	        //前端扩展插件
        	String pssyspfpluginid = m.getPSSysPFPluginId();
        	// The plug-in reference and the title plug-in reference below share type
        	// "PSSYSPFPLUGIN". Each converts its own id, and the node check keeps their names
        	// apart.
        	if(StringUtils.hasLength(pssyspfpluginid)) { //计算前端扩展插件
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysPFPluginId(getModelKey("PSSYSPFPLUGIN", pssyspfpluginid, folder, "PSSYSPFPLUGINID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSPFPLUGIN");
					if (modelNode != null && m.getPSSysPFPluginId().equals(modelNode.key)) {
						m.setPSSysPFPluginName(modelNode.text);
					}
				}else{
					try {
						// Both plug-in blocks read the storage field "pssyspfpluginname", each
						// with its own id.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPFPLUGIN", pssyspfpluginid, false);
						m.setPSSysPFPluginName((String)major.get("pssyspfpluginname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", pssyspfpluginid, ex.getMessage()), ex);
					}
				}
	        }


	        //标题栏前端插件
        	String titlepssyspfpluginid = m.getTitlePSSysPFPluginId();
        	// The title plug-in is converted after the main plug-in. The last compiled
        	// "PSSYSPFPLUGIN" node sets TitlePSSysPFPluginName only when its key equals this
        	// converted id.
        	if(StringUtils.hasLength(titlepssyspfpluginid)) { //计算标题栏前端插件
				if(!isSimpleImportExportMode()) {
					try {
						m.setTitlePSSysPFPluginId(getModelKey("PSSYSPFPLUGIN", titlepssyspfpluginid, folder, "TITLEPSSYSPFPLUGINID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSSYSPFPLUGINID", "标题栏前端插件", titlepssyspfpluginid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSSYSPFPLUGINID", "标题栏前端插件", titlepssyspfpluginid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSPFPLUGIN");
					if (modelNode != null && m.getTitlePSSysPFPluginId().equals(modelNode.key)) {
						m.setTitlePSSysPFPluginName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPFPLUGIN", titlepssyspfpluginid, false);
						m.setTitlePSSysPFPluginName((String)major.get("pssyspfpluginname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSSYSPFPLUGINID", "标题栏前端插件", titlepssyspfpluginid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TITLEPSSYSPFPLUGINID", "标题栏前端插件", titlepssyspfpluginid, ex.getMessage()), ex);
					}
				}
	        }


	        //部件分类
        	String pssysportletcatid = m.getPSSysPortletCatId();
        	// Category references resolve against "PSSYSPORTLETCAT", and the name field is
        	// "pssysportletcatname".
        	if(StringUtils.hasLength(pssysportletcatid)) { //计算部件分类
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysPortletCatId(getModelKey("PSSYSPORTLETCAT", pssysportletcatid, folder, "PSSYSPORTLETCATID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPORTLETCATID", "部件分类", pssysportletcatid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPORTLETCATID", "部件分类", pssysportletcatid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSPORTLETCAT");
					if (modelNode != null && m.getPSSysPortletCatId().equals(modelNode.key)) {
						m.setPSSysPortletCatName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPORTLETCAT", pssysportletcatid, false);
						m.setPSSysPortletCatName((String)major.get("pssysportletcatname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPORTLETCATID", "部件分类", pssysportletcatid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPORTLETCATID", "部件分类", pssysportletcatid, ex.getMessage()), ex);
					}
				}
	        }


	        //系统设计需求
        	String pssysreqitemid = m.getPSSysReqItemId();
        	// Requirement item references resolve against "PSSYSREQITEM", and the storage field is
        	// "pssysreqitemname".
        	if(StringUtils.hasLength(pssysreqitemid)) { //计算系统设计需求
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysReqItemId(getModelKey("PSSYSREQITEM", pssysreqitemid, folder, "PSSYSREQITEMID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统设计需求", pssysreqitemid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统设计需求", pssysreqitemid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSREQITEM");
					if (modelNode != null && m.getPSSysReqItemId().equals(modelNode.key)) {
						m.setPSSysReqItemName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSREQITEM", pssysreqitemid, false);
						m.setPSSysReqItemName((String)major.get("pssysreqitemname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统设计需求", pssysreqitemid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统设计需求", pssysreqitemid, ex.getMessage()), ex);
					}
				}
	        }


	        //系统统一资源
        	String pssysuniresid = m.getPSSysUniResId();
        	// Unified resource references resolve against "PSSYSUNIRES", and the name field is
        	// "pssysuniresname".
        	if(StringUtils.hasLength(pssysuniresid)) { //计算系统统一资源
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysUniResId(getModelKey("PSSYSUNIRES", pssysuniresid, folder, "PSSYSUNIRESID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSUNIRESID", "系统统一资源", pssysuniresid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSUNIRESID", "系统统一资源", pssysuniresid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSUNIRES");
					if (modelNode != null && m.getPSSysUniResId().equals(modelNode.key)) {
						m.setPSSysUniResName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSUNIRES", pssysuniresid, false);
						m.setPSSysUniResName((String)major.get("pssysuniresname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSUNIRESID", "系统统一资源", pssysuniresid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSUNIRESID", "系统统一资源", pssysuniresid, ex.getMessage()), ex);
					}
				}
	        }


	        //面板
        	String pssysviewpanelid = m.getPSSysViewPanelId();
        	// Panel references resolve against "PSSYSVIEWPANEL". This is the last reference, so
        	// once it passes, every non-empty reference has been handled in data mode.
        	if(StringUtils.hasLength(pssysviewpanelid)) { //计算面板
				if(!isSimpleImportExportMode()) {
					try {
						m.setPSSysViewPanelId(getModelKey("PSSYSVIEWPANEL", pssysviewpanelid, folder, "PSSYSVIEWPANELID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWPANELID", "面板", pssysviewpanelid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWPANELID", "面板", pssysviewpanelid, ex.getMessage()), ex);
					}
					ModelNode modelNode = getLastCompileModel("PSSYSVIEWPANEL");
					if (modelNode != null && m.getPSSysViewPanelId().equals(modelNode.key)) {
						m.setPSSysViewPanelName(modelNode.text);
					}
				}else{
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSVIEWPANEL", pssysviewpanelid, false);
						m.setPSSysViewPanelName((String)major.get("pssysviewpanelname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWPANELID", "面板", pssysviewpanelid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWPANELID", "面板", pssysviewpanelid, ex.getMessage()), ex);
					}
				}
	        }


        }

        // The base method runs after the reference blocks and sees the converted ids and filled
        // names. When dataMode is false it sees the portlet unchanged.
        super.onFillModelKey(m, data, folder, resFolder, dataMode);
    }

    /**
     * Builds the exported replacement values for the portlet's references in newValueMap. For each
     * reference, a key already in the map is left alone, and an empty id is skipped. A reference
     * that matches the last exported node of its type becomes "<TYPE>" or "". Any other reference
     * becomes the unique tag from getModelUniqueTag. When the stored name equals the node text,
     * the name entry is also set to "". The base method runs last with the completed map.
     */
    @Override
    protected void onFillModel(java.util.Map<String, Object> data, net.norrano.psmodel.core.domain.PSSysPortlet m, String resFolder, Map<String, String> newValueMap) throws Exception {

        // This put is unconditional, so an empty value for the portlet's own id replaces any value
        // the caller had already placed under "pssysportletid".
        newValueMap.put("pssysportletid","");
        // containsKey is true even when the existing value is null or "". Any entry under the key,
        // whatever its value, prevents the reference from being computed again.
        if(!newValueMap.containsKey("psachandlerid")) {
            Object objValue = m.getPSACHandlerId();
            // ObjectUtils.isEmpty treats null and "" as empty, so only ids with at least one
            // character reach the node lookup.
            if (!ObjectUtils.isEmpty(objValue)) {
                // The last exported node of the referenced type is fetched with the argument 1.
                // Its key, pos and text drive every choice in this block.
                ModelNode modelNode = getLastExportModel("PSACHANDLER", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    // At pos 1 the outcome depends on the resource scope relation. At any other
                    // pos the type placeholder is written directly.
                    if (modelNode.pos == 1) {
                        // getModelResScopeDER is called again for each reference at pos 1, and any
                        // exception it throws ends the whole fill.
                        String derName = getModelResScopeDER(m);
                        // The empty value is written when derName is empty or equals this
                        // reference's own relation name. getModelResScopeDER returns only the
                        // entity or module relation name before deferring to the base, so this
                        // reference gets "" only when the base returns an empty or matching name.
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSACHANDLER_PSACHANDLERID")) {
                            newValueMap.put("psachandlerid", "<PSACHANDLER>");
                        } else {
                            newValueMap.put("psachandlerid", "");
                        }
                    } else {
                        newValueMap.put("psachandlerid", "<PSACHANDLER>");
                    }
                    // The name entry is set to "" only when the stored name equals the node text.
                    // A null or different name leaves the map without a name entry for this
                    // reference.
                    String text = m.getPSACHandlerName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psachandlername", "");
                    }
                } else {
                    // No match (a null node or a different key) uses getModelUniqueTag with the
                    // raw id and resFolder instead of a placeholder.
                    newValueMap.put("psachandlerid", getModelUniqueTag("PSACHANDLER", (String)objValue, resFolder));
                }
            }
         }
        // Menu export. For example, node key "M1" at pos 2 with PSAppMenuId "M1" writes
        // "<PSAPPMENU>", while node key "M9" writes the unique tag for "M1".
        if(!newValueMap.containsKey("psappmenuid")) {
            Object objValue = m.getPSAppMenuId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSAPPMENU", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSAPPMENU_PSAPPMENUID")) {
                            newValueMap.put("psappmenuid", "<PSAPPMENU>");
                        } else {
                            newValueMap.put("psappmenuid", "");
                        }
                    } else {
                        newValueMap.put("psappmenuid", "<PSAPPMENU>");
                    }
                    String text = m.getPSAppMenuName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psappmenuname", "");
                    }
                } else {
                    newValueMap.put("psappmenuid", getModelUniqueTag("PSAPPMENU", (String)objValue, resFolder));
                }
            }
         }
        // App view export. Example: PSDEId "E1", PSAppViewId "V1", node key "V1" at pos 1. derName
        // is the entity relation, which differs from "DER1N_PSSYSPORTLET_PSAPPVIEW_PSAPPVIEWID",
        // so "<PSAPPVIEW>" is written.
        if(!newValueMap.containsKey("psappviewid")) {
            Object objValue = m.getPSAppViewId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSAPPVIEW", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSAPPVIEW_PSAPPVIEWID")) {
                            newValueMap.put("psappviewid", "<PSAPPVIEW>");
                        } else {
                            newValueMap.put("psappviewid", "");
                        }
                    } else {
                        newValueMap.put("psappviewid", "<PSAPPVIEW>");
                    }
                    String text = m.getPSAppViewName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psappviewname", "");
                    }
                } else {
                    newValueMap.put("psappviewid", getModelUniqueTag("PSAPPVIEW", (String)objValue, resFolder));
                }
            }
         }
        // Entity export. This block runs only when PSDEId is non-empty, and then
        // getModelResScopeDER returns exactly "DER1N_PSSYSPORTLET_PSDATAENTITY_PSDEID". A match at
        // pos 1 therefore always writes "", and other positions write "<PSDATAENTITY>".
        if(!newValueMap.containsKey("psdeid")) {
            Object objValue = m.getPSDEId();
            if (!ObjectUtils.isEmpty(objValue)) {
                // The node type is "PSDATAENTITY", matching the type used on import, and the map
                // keys stay "psdeid" and "psdename".
                ModelNode modelNode = getLastExportModel("PSDATAENTITY", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSDATAENTITY_PSDEID")) {
                            newValueMap.put("psdeid", "<PSDATAENTITY>");
                        } else {
                            newValueMap.put("psdeid", "");
                        }
                    } else {
                        newValueMap.put("psdeid", "<PSDATAENTITY>");
                    }
                    String text = m.getPSDEName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psdename", "");
                    }
                } else {
                    newValueMap.put("psdeid", getModelUniqueTag("PSDATAENTITY", (String)objValue, resFolder));
                }
            }
         }
        // Chart export follows the shared pattern with type "PSDECHART" and relation name
        // "DER1N_PSSYSPORTLET_PSDECHART_PSDECHARTID".
        if(!newValueMap.containsKey("psdechartid")) {
            Object objValue = m.getPSDEChartId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDECHART", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSDECHART_PSDECHARTID")) {
                            newValueMap.put("psdechartid", "<PSDECHART>");
                        } else {
                            newValueMap.put("psdechartid", "");
                        }
                    } else {
                        newValueMap.put("psdechartid", "<PSDECHART>");
                    }
                    String text = m.getPSDEChartName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psdechartname", "");
                    }
                } else {
                    newValueMap.put("psdechartid", getModelUniqueTag("PSDECHART", (String)objValue, resFolder));
                }
            }
         }
        // Data set export writes under "psdedsid" and "psdedsname" while the type and placeholder
        // are "PSDEDATASET".
        if(!newValueMap.containsKey("psdedsid")) {
            Object objValue = m.getPSDEDSId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDEDATASET", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSDEDATASET_PSDEDSID")) {
                            newValueMap.put("psdedsid", "<PSDEDATASET>");
                        } else {
                            newValueMap.put("psdedsid", "");
                        }
                    } else {
                        newValueMap.put("psdedsid", "<PSDEDATASET>");
                    }
                    String text = m.getPSDEDSName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psdedsname", "");
                    }
                } else {
                    newValueMap.put("psdedsid", getModelUniqueTag("PSDEDATASET", (String)objValue, resFolder));
                }
            }
         }
        // Data view export uses type "PSDEDATAVIEW". A caller-supplied "psdedataviewid" entry
        // skips this block entirely, including the name blanking.
        if(!newValueMap.containsKey("psdedataviewid")) {
            Object objValue = m.getPSDEDataViewId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDEDATAVIEW", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSDEDATAVIEW_PSDEDATAVIEWID")) {
                            newValueMap.put("psdedataviewid", "<PSDEDATAVIEW>");
                        } else {
                            newValueMap.put("psdedataviewid", "");
                        }
                    } else {
                        newValueMap.put("psdedataviewid", "<PSDEDATAVIEW>");
                    }
                    String text = m.getPSDEDataViewName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psdedataviewname", "");
                    }
                } else {
                    newValueMap.put("psdedataviewid", getModelUniqueTag("PSDEDATAVIEW", (String)objValue, resFolder));
                }
            }
         }
        // List export uses type "PSDELIST". The name entry "psdelistname" is blanked only on an
        // exact text match.
        if(!newValueMap.containsKey("psdelistid")) {
            Object objValue = m.getPSDEListId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDELIST", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSDELIST_PSDELISTID")) {
                            newValueMap.put("psdelistid", "<PSDELIST>");
                        } else {
                            newValueMap.put("psdelistid", "");
                        }
                    } else {
                        newValueMap.put("psdelistid", "<PSDELIST>");
                    }
                    String text = m.getPSDEListName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psdelistname", "");
                    }
                } else {
                    newValueMap.put("psdelistid", getModelUniqueTag("PSDELIST", (String)objValue, resFolder));
                }
            }
         }
        // Logic export writes under "adpsdelogicid" with placeholder "<PSDELOGIC>", following the
        // property name for the key and the type for the placeholder.
        if(!newValueMap.containsKey("adpsdelogicid")) {
            Object objValue = m.getADPSDELogicId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDELOGIC", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSDELOGIC_ADPSDELOGICID")) {
                            newValueMap.put("adpsdelogicid", "<PSDELOGIC>");
                        } else {
                            newValueMap.put("adpsdelogicid", "");
                        }
                    } else {
                        newValueMap.put("adpsdelogicid", "<PSDELOGIC>");
                    }
                    String text = m.getADPSDELogicName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("adpsdelogicname", "");
                    }
                } else {
                    newValueMap.put("adpsdelogicid", getModelUniqueTag("PSDELOGIC", (String)objValue, resFolder));
                }
            }
         }
        // Report export uses type "PSDEREPORT" and the relation name ending in "_PSDEREPORTID".
        if(!newValueMap.containsKey("psdereportid")) {
            Object objValue = m.getPSDEReportId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDEREPORT", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSDEREPORT_PSDEREPORTID")) {
                            newValueMap.put("psdereportid", "<PSDEREPORT>");
                        } else {
                            newValueMap.put("psdereportid", "");
                        }
                    } else {
                        newValueMap.put("psdereportid", "<PSDEREPORT>");
                    }
                    String text = m.getPSDEReportName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psdereportname", "");
                    }
                } else {
                    newValueMap.put("psdereportid", getModelUniqueTag("PSDEREPORT", (String)objValue, resFolder));
                }
            }
         }
        // Toolbar export uses type "PSDETOOLBAR". An unmatched id gets its unique tag from
        // resFolder.
        if(!newValueMap.containsKey("psdetoolbarid")) {
            Object objValue = m.getPSDEToolbarId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDETOOLBAR", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSDETOOLBAR_PSDETOOLBARID")) {
                            newValueMap.put("psdetoolbarid", "<PSDETOOLBAR>");
                        } else {
                            newValueMap.put("psdetoolbarid", "");
                        }
                    } else {
                        newValueMap.put("psdetoolbarid", "<PSDETOOLBAR>");
                    }
                    String text = m.getPSDEToolbarName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psdetoolbarname", "");
                    }
                } else {
                    newValueMap.put("psdetoolbarid", getModelUniqueTag("PSDETOOLBAR", (String)objValue, resFolder));
                }
            }
         }
        // UI action group export uses type "PSDEUAGROUP" and the keys "psdeuagroupid" and
        // "psdeuagroupname".
        if(!newValueMap.containsKey("psdeuagroupid")) {
            Object objValue = m.getPSDEUAGroupId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDEUAGROUP", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSDEUAGROUP_PSDEUAGROUPID")) {
                            newValueMap.put("psdeuagroupid", "<PSDEUAGROUP>");
                        } else {
                            newValueMap.put("psdeuagroupid", "");
                        }
                    } else {
                        newValueMap.put("psdeuagroupid", "<PSDEUAGROUP>");
                    }
                    String text = m.getPSDEUAGroupName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psdeuagroupname", "");
                    }
                } else {
                    newValueMap.put("psdeuagroupid", getModelUniqueTag("PSDEUAGROUP", (String)objValue, resFolder));
                }
            }
         }
        // Entity view export uses type "PSDEVIEWBASE" for the node lookup, the placeholder and the
        // unique tag, while the map key stays "psdeviewid".
        if(!newValueMap.containsKey("psdeviewid")) {
            Object objValue = m.getPSDEViewId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDEVIEWBASE", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSDEVIEWBASE_PSDEVIEWID")) {
                            newValueMap.put("psdeviewid", "<PSDEVIEWBASE>");
                        } else {
                            newValueMap.put("psdeviewid", "");
                        }
                    } else {
                        newValueMap.put("psdeviewid", "<PSDEVIEWBASE>");
                    }
                    String text = m.getPSDEViewName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psdeviewname", "");
                    }
                } else {
                    newValueMap.put("psdeviewid", getModelUniqueTag("PSDEVIEWBASE", (String)objValue, resFolder));
                }
            }
         }
        // Empty-text resource export reads the last exported "PSLANGUAGERES" node. The title
        // resource below reads the same node type, so one node can match one of them, both, or
        // neither.
        if(!newValueMap.containsKey("emptytextpslanresid")) {
            Object objValue = m.getEmptyTextPSLanResId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSLANGUAGERES", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        // Each language resource property compares against its own relation name,
                        // so the two can get different results even when both match the same node.
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSLANGUAGERES_EMPTYTEXTPSLANRESID")) {
                            newValueMap.put("emptytextpslanresid", "<PSLANGUAGERES>");
                        } else {
                            newValueMap.put("emptytextpslanresid", "");
                        }
                    } else {
                        newValueMap.put("emptytextpslanresid", "<PSLANGUAGERES>");
                    }
                    String text = m.getEmptyTextPSLanResName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("emptytextpslanresname", "");
                    }
                } else {
                    newValueMap.put("emptytextpslanresid", getModelUniqueTag("PSLANGUAGERES", (String)objValue, resFolder));
                }
            }
         }
        // Title resource export. If both resource ids equal the node key, both entries get the
        // same placeholder or empty value, decided separately by their relation names.
        if(!newValueMap.containsKey("titlepslanresid")) {
            Object objValue = m.getTitlePSLanResId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSLANGUAGERES", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSLANGUAGERES_TITLEPSLANRESID")) {
                            newValueMap.put("titlepslanresid", "<PSLANGUAGERES>");
                        } else {
                            newValueMap.put("titlepslanresid", "");
                        }
                    } else {
                        newValueMap.put("titlepslanresid", "<PSLANGUAGERES>");
                    }
                    String text = m.getTitlePSLanResName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("titlepslanresname", "");
                    }
                } else {
                    newValueMap.put("titlepslanresid", getModelUniqueTag("PSLANGUAGERES", (String)objValue, resFolder));
                }
            }
         }
        // Module export. At pos 1 the result depends on PSDEId. With PSDEId empty, derName is the
        // module relation and "" is written. With PSDEId "E1", derName is the entity relation, so
        // "<PSMODULE>" is written.
        if(!newValueMap.containsKey("psmoduleid")) {
            Object objValue = m.getPSModuleId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSMODULE", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSMODULE_PSMODULEID")) {
                            newValueMap.put("psmoduleid", "<PSMODULE>");
                        } else {
                            newValueMap.put("psmoduleid", "");
                        }
                    } else {
                        newValueMap.put("psmoduleid", "<PSMODULE>");
                    }
                    String text = m.getPSModuleName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("psmodulename", "");
                    }
                } else {
                    newValueMap.put("psmoduleid", getModelUniqueTag("PSMODULE", (String)objValue, resFolder));
                }
            }
         }
        // Calendar export uses type "PSSYSCALENDAR" and the keys "pssyscalendarid" and
        // "pssyscalendarname".
        if(!newValueMap.containsKey("pssyscalendarid")) {
            Object objValue = m.getPSSysCalendarId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSCALENDAR", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSSYSCALENDAR_PSSYSCALENDARID")) {
                            newValueMap.put("pssyscalendarid", "<PSSYSCALENDAR>");
                        } else {
                            newValueMap.put("pssyscalendarid", "");
                        }
                    } else {
                        newValueMap.put("pssyscalendarid", "<PSSYSCALENDAR>");
                    }
                    String text = m.getPSSysCalendarName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssyscalendarname", "");
                    }
                } else {
                    newValueMap.put("pssyscalendarid", getModelUniqueTag("PSSYSCALENDAR", (String)objValue, resFolder));
                }
            }
         }
        // Style export uses type "PSSYSCSS". A null node leads to the unique tag.
        if(!newValueMap.containsKey("pssyscssid")) {
            Object objValue = m.getPSSysCssId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSCSS", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSSYSCSS_PSSYSCSSID")) {
                            newValueMap.put("pssyscssid", "<PSSYSCSS>");
                        } else {
                            newValueMap.put("pssyscssid", "");
                        }
                    } else {
                        newValueMap.put("pssyscssid", "<PSSYSCSS>");
                    }
                    String text = m.getPSSysCssName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssyscssname", "");
                    }
                } else {
                    newValueMap.put("pssyscssid", getModelUniqueTag("PSSYSCSS", (String)objValue, resFolder));
                }
            }
         }
        // Image export uses type "PSSYSIMAGE". The name is blanked only when it equals the node
        // text.
        if(!newValueMap.containsKey("pssysimageid")) {
            Object objValue = m.getPSSysImageId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSIMAGE", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSSYSIMAGE_PSSYSIMAGEID")) {
                            newValueMap.put("pssysimageid", "<PSSYSIMAGE>");
                        } else {
                            newValueMap.put("pssysimageid", "");
                        }
                    } else {
                        newValueMap.put("pssysimageid", "<PSSYSIMAGE>");
                    }
                    String text = m.getPSSysImageName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysimagename", "");
                    }
                } else {
                    newValueMap.put("pssysimageid", getModelUniqueTag("PSSYSIMAGE", (String)objValue, resFolder));
                }
            }
         }
        // Map view export uses type "PSSYSMAPVIEW" and the relation name ending in
        // "_PSSYSMAPVIEWID".
        if(!newValueMap.containsKey("pssysmapviewid")) {
            Object objValue = m.getPSSysMapViewId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSMAPVIEW", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSSYSMAPVIEW_PSSYSMAPVIEWID")) {
                            newValueMap.put("pssysmapviewid", "<PSSYSMAPVIEW>");
                        } else {
                            newValueMap.put("pssysmapviewid", "");
                        }
                    } else {
                        newValueMap.put("pssysmapviewid", "<PSSYSMAPVIEW>");
                    }
                    String text = m.getPSSysMapViewName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysmapviewname", "");
                    }
                } else {
                    newValueMap.put("pssysmapviewid", getModelUniqueTag("PSSYSMAPVIEW", (String)objValue, resFolder));
                }
            }
         }
        // Plug-in export reads the last "PSSYSPFPLUGIN" node, which the title plug-in block below
        // also reads. Each compares against its own relation name.
        if(!newValueMap.containsKey("pssyspfpluginid")) {
            Object objValue = m.getPSSysPFPluginId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSPFPLUGIN", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSSYSPFPLUGIN_PSSYSPFPLUGINID")) {
                            newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
                        } else {
                            newValueMap.put("pssyspfpluginid", "");
                        }
                    } else {
                        newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
                    }
                    String text = m.getPSSysPFPluginName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssyspfpluginname", "");
                    }
                } else {
                    newValueMap.put("pssyspfpluginid", getModelUniqueTag("PSSYSPFPLUGIN", (String)objValue, resFolder));
                }
            }
         }
        // Title plug-in export. Its relation name ends in "_TITLEPSSYSPFPLUGINID", which never
        // equals the entity or module relation name this class returns.
        if(!newValueMap.containsKey("titlepssyspfpluginid")) {
            Object objValue = m.getTitlePSSysPFPluginId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSPFPLUGIN", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSSYSPFPLUGIN_TITLEPSSYSPFPLUGINID")) {
                            newValueMap.put("titlepssyspfpluginid", "<PSSYSPFPLUGIN>");
                        } else {
                            newValueMap.put("titlepssyspfpluginid", "");
                        }
                    } else {
                        newValueMap.put("titlepssyspfpluginid", "<PSSYSPFPLUGIN>");
                    }
                    String text = m.getTitlePSSysPFPluginName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("titlepssyspfpluginname", "");
                    }
                } else {
                    newValueMap.put("titlepssyspfpluginid", getModelUniqueTag("PSSYSPFPLUGIN", (String)objValue, resFolder));
                }
            }
         }
        // Category export uses type "PSSYSPORTLETCAT" and the keys "pssysportletcatid" and
        // "pssysportletcatname".
        if(!newValueMap.containsKey("pssysportletcatid")) {
            Object objValue = m.getPSSysPortletCatId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSPORTLETCAT", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSSYSPORTLETCAT_PSSYSPORTLETCATID")) {
                            newValueMap.put("pssysportletcatid", "<PSSYSPORTLETCAT>");
                        } else {
                            newValueMap.put("pssysportletcatid", "");
                        }
                    } else {
                        newValueMap.put("pssysportletcatid", "<PSSYSPORTLETCAT>");
                    }
                    String text = m.getPSSysPortletCatName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysportletcatname", "");
                    }
                } else {
                    newValueMap.put("pssysportletcatid", getModelUniqueTag("PSSYSPORTLETCAT", (String)objValue, resFolder));
                }
            }
         }
        // Requirement item export uses type "PSSYSREQITEM" and the matching relation name.
        if(!newValueMap.containsKey("pssysreqitemid")) {
            Object objValue = m.getPSSysReqItemId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSREQITEM", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSSYSREQITEM_PSSYSREQITEMID")) {
                            newValueMap.put("pssysreqitemid", "<PSSYSREQITEM>");
                        } else {
                            newValueMap.put("pssysreqitemid", "");
                        }
                    } else {
                        newValueMap.put("pssysreqitemid", "<PSSYSREQITEM>");
                    }
                    String text = m.getPSSysReqItemName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysreqitemname", "");
                    }
                } else {
                    newValueMap.put("pssysreqitemid", getModelUniqueTag("PSSYSREQITEM", (String)objValue, resFolder));
                }
            }
         }
        // Unified resource export uses type "PSSYSUNIRES". An unmatched id uses the unique tag.
        if(!newValueMap.containsKey("pssysuniresid")) {
            Object objValue = m.getPSSysUniResId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSUNIRES", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSSYSUNIRES_PSSYSUNIRESID")) {
                            newValueMap.put("pssysuniresid", "<PSSYSUNIRES>");
                        } else {
                            newValueMap.put("pssysuniresid", "");
                        }
                    } else {
                        newValueMap.put("pssysuniresid", "<PSSYSUNIRES>");
                    }
                    String text = m.getPSSysUniResName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysuniresname", "");
                    }
                } else {
                    newValueMap.put("pssysuniresid", getModelUniqueTag("PSSYSUNIRES", (String)objValue, resFolder));
                }
            }
         }
        // Panel export is the last reference. After it, every non-empty reference without a
        // caller-supplied entry has a value in newValueMap.
        if(!newValueMap.containsKey("pssysviewpanelid")) {
            Object objValue = m.getPSSysViewPanelId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSSYSVIEWPANEL", 1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSPORTLET_PSSYSVIEWPANEL_PSSYSVIEWPANELID")) {
                            newValueMap.put("pssysviewpanelid", "<PSSYSVIEWPANEL>");
                        } else {
                            newValueMap.put("pssysviewpanelid", "");
                        }
                    } else {
                        newValueMap.put("pssysviewpanelid", "<PSSYSVIEWPANEL>");
                    }
                    String text = m.getPSSysViewPanelName();
                    if (text != null && text.equals(modelNode.text)) {
                        newValueMap.put("pssysviewpanelname", "");
                    }
                } else {
                    newValueMap.put("pssysviewpanelid", getModelUniqueTag("PSSYSVIEWPANEL", (String)objValue, resFolder));
                }
            }
         }



        // The base method runs after all the reference entries are in place, so it receives the
        // completed newValueMap.
        super.onFillModel (data, m, resFolder, newValueMap);
    }

    /**
     * Single-argument fill hook. This class adds no steps of its own here, and the base
     * implementation does all the work.
     */
    @Override
    protected void onFillModel(net.norrano.psmodel.core.domain.PSSysPortlet m) throws Exception {

        Object objValue = null;


        super.onFillModel (m);
    }



    /**
     * Gives the relation name used to decide the pos 1 cases in the four-argument onFillModel. The
     * entity id wins over the module id, and only when both are empty does the base class decide.
     * Example: PSDEId "E1" with PSModuleId "M1" gives the entity relation.
     */
    @Override
    public String getModelResScopeDER(net.norrano.psmodel.core.domain.PSSysPortlet m) throws Exception {
        String pickupValue = null;

        pickupValue = m.getPSDEId();
        // ObjectUtils.isEmpty is true for null and "" only, so an id made of spaces still selects
        // the entity relation.
        if(!ObjectUtils.isEmpty(pickupValue)){
            return "DER1N_PSSYSPORTLET_PSDATAENTITY_PSDEID";
        }

        pickupValue = m.getPSModuleId();
        if(!ObjectUtils.isEmpty(pickupValue)){
            return "DER1N_PSSYSPORTLET_PSMODULE_PSMODULEID";
        }

        // Reached only when both the entity id and the module id are empty.
        return super.getModelResScopeDER(m);
    }


    /**
     * Gives the portlet's tag, preferring the portlet name, then the code name, then the base
     * class. Example: name empty and code name "C1" returns "C1".
     */
    @Override
    public String getModelTag(net.norrano.psmodel.core.domain.PSSysPortlet m) {


        if (!ObjectUtils.isEmpty(m.getPSSysPortletName())) {
            return m.getPSSysPortletName();
        }

        if (!ObjectUtils.isEmpty(m.getCodeName())) {
            return m.getCodeName();
        }

        return super.getModelTag(m);
    }




    /**
     * Looks up the portlet by tag, first as a portlet name and then through the base class. A copy
     * of any() is taken first so the portlet can be restored after a failed lookup.
     */
    @Override
    public boolean getModel(net.norrano.psmodel.core.domain.PSSysPortlet m, String tag) throws Exception {
        // A LinkedHashMap keeps insertion order, so the entries go back in their original order.
        Map<String,Object> backup = new LinkedHashMap<>();
        // When any() is null the backup stays empty, and after the reset below nothing is put
        // back.
        if(m.any() != null) {
            backup.putAll(m.any());
        }
        m.setPSSysPortletName(tag);
        // On success the method returns at once, and m keeps the state select left it in,
        // including the tag as its name.
        if(this.select(m,true)) {
            return true;
        }

        // resetAll(true) runs before the backup is restored, so the restore starts from a reset
        // object instead of one holding the tag and the values from the failed select.
        m.resetAll(true);
        m.putAll(backup);

        // The base lookup gets the restored portlet and the same tag.
        return super.getModel(m, tag);

    }

    /**
     * Mode 1 always passes without consulting the base class. Every other mode is decided by the
     * base implementation.
     */
    @Override
    protected boolean testCompileCurModel(net.norrano.psmodel.core.domain.PSSysPortlet m, java.util.Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {

        if(mode == 1){
            return true;
        }

        return super.testCompileCurModel(m, data, folder, resFolder, mode);
    }

    /**
     * Builds the resource scope string using the same priority as getModelResScopeDER, so an
     * entity-based scope always comes with the entity relation. Example: PSDEId "E1" gives
     * "PSDATAENTITY#E1". With PSDEId empty and PSModuleId "M1" it gives "PSMODULE#M1".
     */
    @Override
    public String getModelResScope(net.norrano.psmodel.core.domain.PSSysPortlet m) throws Exception {
        String pickupValue = null;

        pickupValue = m.getPSDEId();
        if(!ObjectUtils.isEmpty(pickupValue)){
            return String.format("PSDATAENTITY#%1$s",pickupValue);
        }

        pickupValue = m.getPSModuleId();
        if(!ObjectUtils.isEmpty(pickupValue)){
            return String.format("PSMODULE#%1$s",pickupValue);
        }

        // Used only when both ids are empty. The result then comes from the base class.
        return super.getModelResScope(m);
    }

    /**
     * Returns true for every portlet without consulting the base class.
     */
    @Override
    public boolean testModelRef(net.norrano.psmodel.core.domain.PSSysPortlet m) throws Exception{
        return true;
    }

}
