/*
 * Holds the settings of one search bar as values in the PSModelBase store, each getter reading and
 * each setter writing under one fixed lowercase key. Most references to other model objects come
 * as an id and a name with separate setters, so a caller who moves a reference must call both to
 * keep the pair in step. The bar's own id and name are only read here. Its items and logics come
 * back as typed child lists, and each child reads its owner under the same pssyssearchbarid key
 * this class uses for its own id.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSSEARCHBAR
 */
public class PSSysSearchBar extends PSModelBase {

	/**
	 * The same codename key is used by PSSysTestCase and PSSysViewPanelModel for their code names.
	 */
	public String getCodeName() {
		return getString("codename");
	}

	public void setCodeName(String value) {
		set("codename", value);
	}

	public String getGroupMoreTextPSLanResId() {
		return getString("groupmoretextpslanresid");
	}

	public void setGroupMoreTextPSLanResId(String value) {
		set("groupmoretextpslanresid", value);
	}

	public String getGroupMoreTextPSLanResName() {
		return getString("groupmoretextpslanresname");
	}

	public void setGroupMoreTextPSLanResName(String value) {
		set("groupmoretextpslanresname", value);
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

	public String getPSCtrlMsgId() {
		return getString("psctrlmsgid");
	}

	public void setPSCtrlMsgId(String value) {
		set("psctrlmsgid", value);
	}

	public String getPSCtrlMsgName() {
		return getString("psctrlmsgname");
	}

	public void setPSCtrlMsgName(String value) {
		set("psctrlmsgname", value);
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

	public String getPSSysCounterId() {
		return getString("pssyscounterid");
	}

	public void setPSSysCounterId(String value) {
		set("pssyscounterid", value);
	}

	public String getPSSysCounterName() {
		return getString("pssyscountername");
	}

	public void setPSSysCounterName(String value) {
		set("pssyscountername", value);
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
	 * No setter for pssyssearchbarid exists in this class, so the id can only be read through this
	 * type; the child classes are the ones that set it.
	 */
	public String getPSSysSearchBarId() {
		return getString("pssyssearchbarid");
	}

	/**
	 * Passes the pssyssearchbaritems key with PSSysSearchBarItem.class, so the list comes back
	 * typed as items; each item's getPSSysSearchBarId reads the same key as this bar's own id
	 * getter.
	 */
	public List<PSSysSearchBarItem> getPSSysSearchBarItemsIf() {
		return getModelsIf("pssyssearchbaritems", PSSysSearchBarItem.class);
	}

	/**
	 * Same pattern as the item list, with the pssyssearchbarlogics key and
	 * PSSysSearchBarLogic.class as the element type.
	 */
	public List<PSSysSearchBarLogic> getPSSysSearchBarLogicsIf() {
		return getModelsIf("pssyssearchbarlogics", PSSysSearchBarLogic.class);
	}

	public String getPSSysSearchBarName() {
		return getString("pssyssearchbarname");
	}
}
