/*
 * Represents a dashboard as keyed values on PSModelBase: id and name pairs for linked records,
 * plus two nested lists read through getModelsIf, one of PSSysDBPart and one of
 * PSSysDashboardLogic. Those element types are the classes defined alongside, so a dashboard's
 * parts and logic entries come back as typed objects rather than raw values. The dashboard id and
 * name keys are only read here.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSDASHBOARD
 */
public class PSSysDashboard extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public void setCodeName(String value) {
		set("codename", value);
	}

	public String getPSCtrlLogicGroupId() {
		return getString("psctrllogicgroupid");
	}

	public void setPSCtrlLogicGroupId(String value) {
		set("psctrllogicgroupid", value);
	}

	public String getPSCtrlLogicGroupName() {
		return getString("psctrllogicgroupname");
	}

	public void setPSCtrlLogicGroupName(String value) {
		set("psctrllogicgroupname", value);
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

	/**
	 * Uses the pssysdbparts key, the same one PSSysDBPart uses for its own children, so parts
	 * fetched here may hold further nested parts.
	 */
	public List<PSSysDBPart> getPSSysDBPartsIf() {
		return getModelsIf("pssysdbparts", PSSysDBPart.class);
	}

	public String getPSSysDashboardId() {
		return getString("pssysdashboardid");
	}

	/**
	 * Each element is a PSSysDashboardLogic whose own pssysdashboardid key has the same name as
	 * the key read by getPSSysDashboardId here.
	 */
	public List<PSSysDashboardLogic> getPSSysDashboardLogicsIf() {
		return getModelsIf("pssysdashboardlogics", PSSysDashboardLogic.class);
	}

	public String getPSSysDashboardName() {
		return getString("pssysdashboardname");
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
}
