/*
 * Describes a part as keyed values on PSModelBase: string references held as id and name pairs, an
 * integer order value, and a nested list of parts of the same type read through getModelsIf. Some
 * pairs also offer reset methods, which call the inherited reset on the same key instead of set.
 * The class keeps no field of its own, so every value lives in the base object's keyed storage.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSDBPART
 */
public class PSSysDBPart extends PSModelBase {

	/**
	 * Passes the boxed Integer straight to set, so a null argument reaches set unchanged.
	 */
	public void setOrderValue(Integer value) {
		set("ordervalue", value);
	}

	public String getPPSSysDBPartId() {
		return getString("ppssysdbpartid");
	}

	/**
	 * Clears the value through reset rather than by setting one, so code that clears this id
	 * should call this method; the key literal matches the getter and setter around it.
	 */
	public void resetPPSSysDBPartId() {
		reset("ppssysdbpartid");
	}

	public void setPPSSysDBPartId(String value) {
		set("ppssysdbpartid", value);
	}

	public String getPPSSysDBPartName() {
		return getString("ppssysdbpartname");
	}

	/**
	 * Takes the same reset path as the id above, applied to the name key. Resetting the id does
	 * not reset this key, so callers clearing both values call both methods.
	 */
	public void resetPPSSysDBPartName() {
		reset("ppssysdbpartname");
	}

	public void setPPSSysDBPartName(String value) {
		set("ppssysdbpartname", value);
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

	public String getPSSysDBPartId() {
		return getString("pssysdbpartid");
	}

	public String getPSSysDBPartName() {
		return getString("pssysdbpartname");
	}

	public void setPSSysDBPartName(String value) {
		set("pssysdbpartname", value);
	}

	/**
	 * Returns children typed as this same class, so parts can contain parts; the class token tells
	 * getModelsIf the element type of the returned list.
	 */
	public List<PSSysDBPart> getPSSysDBPartsIf() {
		return getModelsIf("pssysdbparts", PSSysDBPart.class);
	}

	public String getPSSysDashboardId() {
		return getString("pssysdashboardid");
	}

	/**
	 * Dashboard id and dashboard name each have their own reset. Their key strings match those
	 * PSSysDashboard uses for its own id and name getters.
	 */
	public void resetPSSysDashboardId() {
		reset("pssysdashboardid");
	}

	public void setPSSysDashboardId(String value) {
		set("pssysdashboardid", value);
	}

	public String getPSSysDashboardName() {
		return getString("pssysdashboardname");
	}

	public void resetPSSysDashboardName() {
		reset("pssysdashboardname");
	}

	public void setPSSysDashboardName(String value) {
		set("pssysdashboardname", value);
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

	public String getPSSysPortletId() {
		return getString("pssysportletid");
	}

	public void setPSSysPortletId(String value) {
		set("pssysportletid", value);
	}

	public String getPSSysPortletName() {
		return getString("pssysportletname");
	}

	public void setPSSysPortletName(String value) {
		set("pssysportletname", value);
	}

	public String getPSSysResourceId() {
		return getString("pssysresourceid");
	}

	public void setPSSysResourceId(String value) {
		set("pssysresourceid", value);
	}

	public String getPSSysResourceName() {
		return getString("pssysresourcename");
	}

	public void setPSSysResourceName(String value) {
		set("pssysresourcename", value);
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
}
