/*
 * Describes a portlet as keyed string values on PSModelBase, with no fields of its own. Nearly
 * every reference comes as an id and name pair under two lowercase keys. Each getter calls
 * getString and each setter calls set with the same literal, so setting an id leaves the paired
 * name as it was. The code name is only read here, and the class has no reset methods or nested
 * lists.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSPORTLET
 */
public class PSSysPortlet extends PSModelBase {

	/**
	 * Key literals are the lowercase accessor names; for example, getADPSDELogicId reads
	 * adpsdelogicid. A getter and setter that drift to different literals stop seeing each other's
	 * values.
	 */
	public String getADPSDELogicId() {
		return getString("adpsdelogicid");
	}

	public void setADPSDELogicId(String value) {
		set("adpsdelogicid", value);
	}

	public String getADPSDELogicName() {
		return getString("adpsdelogicname");
	}

	public void setADPSDELogicName(String value) {
		set("adpsdelogicname", value);
	}

	/**
	 * The code name is read from codename, and this class declares no setter for it.
	 */
	public String getCodeName() {
		return getString("codename");
	}

	/**
	 * EmptyTextPSLanRes and TitlePSLanRes use separate keys, emptytextpslanresid and
	 * titlepslanresid, so the two texts are stored independently.
	 */
	public String getEmptyTextPSLanResId() {
		return getString("emptytextpslanresid");
	}

	public void setEmptyTextPSLanResId(String value) {
		set("emptytextpslanresid", value);
	}

	public String getEmptyTextPSLanResName() {
		return getString("emptytextpslanresname");
	}

	public void setEmptyTextPSLanResName(String value) {
		set("emptytextpslanresname", value);
	}

	/**
	 * The PSACHandler pair is one of many independent references, and none of the setters here
	 * checks that the name matches the id.
	 */
	public String getPSACHandlerId() {
		return getString("psachandlerid");
	}

	public void setPSACHandlerId(String value) {
		set("psachandlerid", value);
	}

	public String getPSACHandlerName() {
		return getString("psachandlername");
	}

	public void setPSACHandlerName(String value) {
		set("psachandlername", value);
	}

	/**
	 * The PSAppMenu and PSAppView pairs use the keys psappmenuid and psappviewid. A portlet can
	 * carry values for both at once, since nothing here clears one when the other is set.
	 */
	public String getPSAppMenuId() {
		return getString("psappmenuid");
	}

	public void setPSAppMenuId(String value) {
		set("psappmenuid", value);
	}

	public String getPSAppMenuName() {
		return getString("psappmenuname");
	}

	public void setPSAppMenuName(String value) {
		set("psappmenuname", value);
	}

	public String getPSAppViewId() {
		return getString("psappviewid");
	}

	public void setPSAppViewId(String value) {
		set("psappviewid", value);
	}

	public String getPSAppViewName() {
		return getString("psappviewname");
	}

	public void setPSAppViewName(String value) {
		set("psappviewname", value);
	}

	/**
	 * The PSDEChart, PSDEDS, PSDEDataView, PSDEList and PSDEReport pairs each get their own keys,
	 * and no code in this class chooses among them.
	 */
	public String getPSDEChartId() {
		return getString("psdechartid");
	}

	public void setPSDEChartId(String value) {
		set("psdechartid", value);
	}

	public String getPSDEChartName() {
		return getString("psdechartname");
	}

	public void setPSDEChartName(String value) {
		set("psdechartname", value);
	}

	public String getPSDEDSId() {
		return getString("psdedsid");
	}

	public void setPSDEDSId(String value) {
		set("psdedsid", value);
	}

	public String getPSDEDSName() {
		return getString("psdedsname");
	}

	public void setPSDEDSName(String value) {
		set("psdedsname", value);
	}

	public String getPSDEDataViewId() {
		return getString("psdedataviewid");
	}

	public void setPSDEDataViewId(String value) {
		set("psdedataviewid", value);
	}

	public String getPSDEDataViewName() {
		return getString("psdedataviewname");
	}

	public void setPSDEDataViewName(String value) {
		set("psdedataviewname", value);
	}

	/**
	 * The PSDE id and name sit beside the PSDE-prefixed pairs but use only psdeid and psdename.
	 * Setting them does not touch any psde-prefixed key such as psdelistid.
	 */
	public String getPSDEId() {
		return getString("psdeid");
	}

	public void setPSDEId(String value) {
		set("psdeid", value);
	}

	public String getPSDEListId() {
		return getString("psdelistid");
	}

	public void setPSDEListId(String value) {
		set("psdelistid", value);
	}

	public String getPSDEListName() {
		return getString("psdelistname");
	}

	public void setPSDEListName(String value) {
		set("psdelistname", value);
	}

	public String getPSDEName() {
		return getString("psdename");
	}

	public void setPSDEName(String value) {
		set("psdename", value);
	}

	public String getPSDEReportId() {
		return getString("psdereportid");
	}

	public void setPSDEReportId(String value) {
		set("psdereportid", value);
	}

	public String getPSDEReportName() {
		return getString("psdereportname");
	}

	public void setPSDEReportName(String value) {
		set("psdereportname", value);
	}

	/**
	 * The PSDEToolbar keys here are the same strings as in PSSysMapItem: psdetoolbarid and
	 * psdetoolbarname.
	 */
	public String getPSDEToolbarId() {
		return getString("psdetoolbarid");
	}

	public void setPSDEToolbarId(String value) {
		set("psdetoolbarid", value);
	}

	public String getPSDEToolbarName() {
		return getString("psdetoolbarname");
	}

	public void setPSDEToolbarName(String value) {
		set("psdetoolbarname", value);
	}

	/**
	 * PSDEUAGroup here uses the plain keys psdeuagroupid and psdeuagroupname, unlike the
	 * group-prefixed keys PSSysMapItem uses for its similar pair.
	 */
	public String getPSDEUAGroupId() {
		return getString("psdeuagroupid");
	}

	public void setPSDEUAGroupId(String value) {
		set("psdeuagroupid", value);
	}

	public String getPSDEUAGroupName() {
		return getString("psdeuagroupname");
	}

	public void setPSDEUAGroupName(String value) {
		set("psdeuagroupname", value);
	}

	/**
	 * The PSDEView keys are psdeviewid and psdeviewname, distinct from the psappviewid pair above.
	 */
	public String getPSDEViewId() {
		return getString("psdeviewid");
	}

	public void setPSDEViewId(String value) {
		set("psdeviewid", value);
	}

	public String getPSDEViewName() {
		return getString("psdeviewname");
	}

	public void setPSDEViewName(String value) {
		set("psdeviewname", value);
	}

	/**
	 * Module id and module name use the same key strings, psmoduleid and psmodulename, as the
	 * module accessors in PSSysContent, PSSysDashboard and PSSysDictCat.
	 */
	public String getPSModuleId() {
		return getString("psmoduleid");
	}

	public void setPSModuleId(String value) {
		set("psmoduleid", value);
	}

	public String getPSModuleName() {
		return getString("psmodulename");
	}

	public void setPSModuleName(String value) {
		set("psmodulename", value);
	}

	public String getPSSysCalendarId() {
		return getString("pssyscalendarid");
	}

	public void setPSSysCalendarId(String value) {
		set("pssyscalendarid", value);
	}

	public String getPSSysCalendarName() {
		return getString("pssyscalendarname");
	}

	public void setPSSysCalendarName(String value) {
		set("pssyscalendarname", value);
	}

	public String getPSSysCssId() {
		return getString("pssyscssid");
	}

	public void setPSSysCssId(String value) {
		set("pssyscssid", value);
	}

	public String getPSSysCssName() {
		return getString("pssyscssname");
	}

	public void setPSSysCssName(String value) {
		set("pssyscssname", value);
	}

	public String getPSSysImageId() {
		return getString("pssysimageid");
	}

	public void setPSSysImageId(String value) {
		set("pssysimageid", value);
	}

	public String getPSSysImageName() {
		return getString("pssysimagename");
	}

	public void setPSSysImageName(String value) {
		set("pssysimagename", value);
	}

	/**
	 * The PSSysMapView pair has a getter and a setter here but no reset, whereas PSSysMapItem adds
	 * resets for the same keys.
	 */
	public String getPSSysMapViewId() {
		return getString("pssysmapviewid");
	}

	public void setPSSysMapViewId(String value) {
		set("pssysmapviewid", value);
	}

	public String getPSSysMapViewName() {
		return getString("pssysmapviewname");
	}

	public void setPSSysMapViewName(String value) {
		set("pssysmapviewname", value);
	}

	/**
	 * PSSysPFPlugin and TitlePSSysPFPlugin are two separate pairs; the title pair is read from
	 * titlepssyspfpluginid, not pssyspfpluginid.
	 */
	public String getPSSysPFPluginId() {
		return getString("pssyspfpluginid");
	}

	public void setPSSysPFPluginId(String value) {
		set("pssyspfpluginid", value);
	}

	public String getPSSysPFPluginName() {
		return getString("pssyspfpluginname");
	}

	public void setPSSysPFPluginName(String value) {
		set("pssyspfpluginname", value);
	}

	/**
	 * The portlet category id and name are stored separately from the portlet's own name, which
	 * sits under pssysportletname.
	 */
	public String getPSSysPortletCatId() {
		return getString("pssysportletcatid");
	}

	public void setPSSysPortletCatId(String value) {
		set("pssysportletcatid", value);
	}

	public String getPSSysPortletCatName() {
		return getString("pssysportletcatname");
	}

	public void setPSSysPortletCatName(String value) {
		set("pssysportletcatname", value);
	}

	public String getPSSysPortletName() {
		return getString("pssysportletname");
	}

	public void setPSSysPortletName(String value) {
		set("pssysportletname", value);
	}

	/**
	 * The PSSysReqItem, PSSysUniRes and PSSysViewPanel pairs follow the same one-key-per-accessor
	 * pattern, with no cross-checks.
	 */
	public String getPSSysReqItemId() {
		return getString("pssysreqitemid");
	}

	public void setPSSysReqItemId(String value) {
		set("pssysreqitemid", value);
	}

	public String getPSSysReqItemName() {
		return getString("pssysreqitemname");
	}

	public void setPSSysReqItemName(String value) {
		set("pssysreqitemname", value);
	}

	public String getPSSysUniResId() {
		return getString("pssysuniresid");
	}

	public void setPSSysUniResId(String value) {
		set("pssysuniresid", value);
	}

	public String getPSSysUniResName() {
		return getString("pssysuniresname");
	}

	public void setPSSysUniResName(String value) {
		set("pssysuniresname", value);
	}

	public String getPSSysViewPanelId() {
		return getString("pssysviewpanelid");
	}

	public void setPSSysViewPanelId(String value) {
		set("pssysviewpanelid", value);
	}

	public String getPSSysViewPanelName() {
		return getString("pssysviewpanelname");
	}

	public void setPSSysViewPanelName(String value) {
		set("pssysviewpanelname", value);
	}

	public String getTitlePSLanResId() {
		return getString("titlepslanresid");
	}

	public void setTitlePSLanResId(String value) {
		set("titlepslanresid", value);
	}

	public String getTitlePSLanResName() {
		return getString("titlepslanresname");
	}

	public void setTitlePSLanResName(String value) {
		set("titlepslanresname", value);
	}

	/**
	 * This is the last pair in the class; its getter and setter must keep titlepssyspfpluginid and
	 * titlepssyspfpluginname in step with each other.
	 */
	public String getTitlePSSysPFPluginId() {
		return getString("titlepssyspfpluginid");
	}

	public void setTitlePSSysPFPluginId(String value) {
		set("titlepssyspfpluginid", value);
	}

	public String getTitlePSSysPFPluginName() {
		return getString("titlepssyspfpluginname");
	}

	public void setTitlePSSysPFPluginName(String value) {
		set("titlepssyspfpluginname", value);
	}
}
