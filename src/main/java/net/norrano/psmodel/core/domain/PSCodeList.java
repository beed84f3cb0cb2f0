/*
 * Gives typed access to a PSCODELIST model. Getters call the inherited getString and setters call
 * set under a fixed lowercase key named after the property, such as bkcolorpsdefid for
 * BKColorPSDEFId. Most properties are Id and Name pairs stored as two independent keys. The one
 * non-String member returns the code items as a typed list through getModelsIf under pscodeitems.
 * The list's own id and name have getters only.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSCODELIST
 */
public class PSCodeList extends PSModelBase {

	/**
	 * Pair under bkcolorpsdefid and bkcolorpsdefname; the Name is not derived from the Id, so both
	 * must be set.
	 */
	public String getBKColorPSDEFId() {
		return getString("bkcolorpsdefid");
	}

	public void setBKColorPSDEFId(String value) {
		set("bkcolorpsdefid", value);
	}

	public String getBKColorPSDEFName() {
		return getString("bkcolorpsdefname");
	}

	public void setBKColorPSDEFName(String value) {
		set("bkcolorpsdefname", value);
	}

	/**
	 * BeginValue and EndValue further down are separate pairs; nothing here ties one to the other.
	 */
	public String getBeginValuePSDEFId() {
		return getString("beginvaluepsdefid");
	}

	public void setBeginValuePSDEFId(String value) {
		set("beginvaluepsdefid", value);
	}

	public String getBeginValuePSDEFName() {
		return getString("beginvaluepsdefname");
	}

	public void setBeginValuePSDEFName(String value) {
		set("beginvaluepsdefname", value);
	}

	public String getClsPSDEFId() {
		return getString("clspsdefid");
	}

	public void setClsPSDEFId(String value) {
		set("clspsdefid", value);
	}

	public String getClsPSDEFName() {
		return getString("clspsdefname");
	}

	public void setClsPSDEFName(String value) {
		set("clspsdefname", value);
	}

	/**
	 * Same codename key used by PSCodeItem, PSAppModule and PSACHandler; Example sets it to
	 * Colors.
	 */
	public String getCodeName() {
		return getString("codename");
	}

	public void setCodeName(String value) {
		set("codename", value);
	}

	public String getColorPSDEFId() {
		return getString("colorpsdefid");
	}

	public void setColorPSDEFId(String value) {
		set("colorpsdefid", value);
	}

	public String getColorPSDEFName() {
		return getString("colorpsdefname");
	}

	public void setColorPSDEFName(String value) {
		set("colorpsdefname", value);
	}

	public String getDataPSDEFId() {
		return getString("datapsdefid");
	}

	public void setDataPSDEFId(String value) {
		set("datapsdefid", value);
	}

	public String getDataPSDEFName() {
		return getString("datapsdefname");
	}

	public void setDataPSDEFName(String value) {
		set("datapsdefname", value);
	}

	public String getDisablePSDEFId() {
		return getString("disablepsdefid");
	}

	public void setDisablePSDEFId(String value) {
		set("disablepsdefid", value);
	}

	public String getDisablePSDEFName() {
		return getString("disablepsdefname");
	}

	public void setDisablePSDEFName(String value) {
		set("disablepsdefname", value);
	}

	/**
	 * Unlike the field pairs around it, this pair's keys end in pslanresid and pslanresname.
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

	public String getEndValuePSDEFId() {
		return getString("endvaluepsdefid");
	}

	public void setEndValuePSDEFId(String value) {
		set("endvaluepsdefid", value);
	}

	public String getEndValuePSDEFName() {
		return getString("endvaluepsdefname");
	}

	public void setEndValuePSDEFName(String value) {
		set("endvaluepsdefname", value);
	}

	/**
	 * IconCls and IconClsX are two separate pairs, iconclspsdefid and iconclsxpsdefid, so setting
	 * one leaves the other unchanged.
	 */
	public String getIconClsPSDEFId() {
		return getString("iconclspsdefid");
	}

	public void setIconClsPSDEFId(String value) {
		set("iconclspsdefid", value);
	}

	public String getIconClsPSDEFName() {
		return getString("iconclspsdefname");
	}

	public void setIconClsPSDEFName(String value) {
		set("iconclspsdefname", value);
	}

	public String getIconClsXPSDEFId() {
		return getString("iconclsxpsdefid");
	}

	public void setIconClsXPSDEFId(String value) {
		set("iconclsxpsdefid", value);
	}

	public String getIconClsXPSDEFName() {
		return getString("iconclsxpsdefname");
	}

	public void setIconClsXPSDEFName(String value) {
		set("iconclsxpsdefname", value);
	}

	/**
	 * IconPath and IconPathX work the same way, under iconpathpsdef and iconpathxpsdef keys kept
	 * apart.
	 */
	public String getIconPathPSDEFId() {
		return getString("iconpathpsdefid");
	}

	public void setIconPathPSDEFId(String value) {
		set("iconpathpsdefid", value);
	}

	public String getIconPathPSDEFName() {
		return getString("iconpathpsdefname");
	}

	public void setIconPathPSDEFName(String value) {
		set("iconpathpsdefname", value);
	}

	public String getIconPathXPSDEFId() {
		return getString("iconpathxpsdefid");
	}

	public void setIconPathXPSDEFId(String value) {
		set("iconpathxpsdefid", value);
	}

	public String getIconPathXPSDEFName() {
		return getString("iconpathxpsdefname");
	}

	public void setIconPathXPSDEFName(String value) {
		set("iconpathxpsdefname", value);
	}

	/**
	 * This pair's keys end in psdeviewid and psdeviewname rather than a field key.
	 */
	public String getLinkPSDEViewId() {
		return getString("linkpsdeviewid");
	}

	public void setLinkPSDEViewId(String value) {
		set("linkpsdeviewid", value);
	}

	public String getLinkPSDEViewName() {
		return getString("linkpsdeviewname");
	}

	public void setLinkPSDEViewName(String value) {
		set("linkpsdeviewname", value);
	}

	public String getMinorSortPSDEFId() {
		return getString("minorsortpsdefid");
	}

	public void setMinorSortPSDEFId(String value) {
		set("minorsortpsdefid", value);
	}

	public String getMinorSortPSDEFName() {
		return getString("minorsortpsdefname");
	}

	public void setMinorSortPSDEFName(String value) {
		set("minorsortpsdefname", value);
	}

	/**
	 * Returns the list getModelsIf yields for the pscodeitems key with PSCodeItem as element type.
	 * Example.main adds items straight to this list before create, reads them back the same way,
	 * and calls reset with the same pscodeitems literal, so renaming the key here must be matched
	 * there. This class has no getter for the items without the If suffix.
	 */
	public List<PSCodeItem> getPSCodeItemsIf() {
		return getModelsIf("pscodeitems", PSCodeItem.class);
	}

	/**
	 * Only getters exist for pscodelistid and pscodelistname, so this class cannot set the list's
	 * own id or name; PSCodeItem writes the same pscodelistid key.
	 */
	public String getPSCodeListId() {
		return getString("pscodelistid");
	}

	public String getPSCodeListName() {
		return getString("pscodelistname");
	}

	/**
	 * Pair under psdedsid and psdedsname, apart from the psdeid pair that follows.
	 */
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

	public String getPSDEId() {
		return getString("psdeid");
	}

	public void setPSDEId(String value) {
		set("psdeid", value);
	}

	public String getPSDEName() {
		return getString("psdename");
	}

	public void setPSDEName(String value) {
		set("psdename", value);
	}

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

	public String getPSSysDynaModelId() {
		return getString("pssysdynamodelid");
	}

	public void setPSSysDynaModelId(String value) {
		set("pssysdynamodelid", value);
	}

	public String getPSSysDynaModelName() {
		return getString("pssysdynamodelname");
	}

	public void setPSSysDynaModelName(String value) {
		set("pssysdynamodelname", value);
	}

	/**
	 * The PF and SF plugin pairs keep separate keys, pssyspfplugin and pssyssfplugin, so each is
	 * set on its own.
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

	public String getPSSysSFPluginId() {
		return getString("pssyssfpluginid");
	}

	public void setPSSysSFPluginId(String value) {
		set("pssyssfpluginid", value);
	}

	public String getPSSysSFPluginName() {
		return getString("pssyssfpluginname");
	}

	public void setPSSysSFPluginName(String value) {
		set("pssyssfpluginname", value);
	}

	/**
	 * PValue, Text and Value field pairs close the list, each an Id key and a Name key set
	 * separately.
	 */
	public String getPValuePSDEFId() {
		return getString("pvaluepsdefid");
	}

	public void setPValuePSDEFId(String value) {
		set("pvaluepsdefid", value);
	}

	public String getPValuePSDEFName() {
		return getString("pvaluepsdefname");
	}

	public void setPValuePSDEFName(String value) {
		set("pvaluepsdefname", value);
	}

	public String getTextPSDEFId() {
		return getString("textpsdefid");
	}

	public void setTextPSDEFId(String value) {
		set("textpsdefid", value);
	}

	public String getTextPSDEFName() {
		return getString("textpsdefname");
	}

	public void setTextPSDEFName(String value) {
		set("textpsdefname", value);
	}

	public String getValuePSDEFId() {
		return getString("valuepsdefid");
	}

	public void setValuePSDEFId(String value) {
		set("valuepsdefid", value);
	}

	public String getValuePSDEFName() {
		return getString("valuepsdefname");
	}

	public void setValuePSDEFName(String value) {
		set("valuepsdefname", value);
	}
}
