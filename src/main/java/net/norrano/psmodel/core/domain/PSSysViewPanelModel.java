/*
 * Holds one view panel model: its code name, a dynamic model reference, the owning view panel and
 * view panel item as id plus name pairs, and its own name, which is only read. The view panel and
 * item pairs each have get, set and reset methods, while the code name and dynamic model pairs
 * have no reset. Each method hands one fixed lowercase key to the base class.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSVIEWPANELMODEL
 */
public class PSSysViewPanelModel extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public void setCodeName(String value) {
		set("codename", value);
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

	public String getPSSysViewPanelId() {
		return getString("pssysviewpanelid");
	}

	/**
	 * Passes only the panel id key, so clearing the whole panel reference also takes
	 * resetPSSysViewPanelName.
	 */
	public void resetPSSysViewPanelId() {
		reset("pssysviewpanelid");
	}

	public void setPSSysViewPanelId(String value) {
		set("pssysviewpanelid", value);
	}

	public String getPSSysViewPanelItemId() {
		return getString("pssysviewpanelitemid");
	}

	/**
	 * As with the panel, the item id and the item name are reset by separate calls.
	 */
	public void resetPSSysViewPanelItemId() {
		reset("pssysviewpanelitemid");
	}

	public void setPSSysViewPanelItemId(String value) {
		set("pssysviewpanelitemid", value);
	}

	public String getPSSysViewPanelItemName() {
		return getString("pssysviewpanelitemname");
	}

	public void resetPSSysViewPanelItemName() {
		reset("pssysviewpanelitemname");
	}

	public void setPSSysViewPanelItemName(String value) {
		set("pssysviewpanelitemname", value);
	}

	/**
	 * Read-only: no setter or reset for pssysviewpanelmodelname appears in this class.
	 */
	public String getPSSysViewPanelModelName() {
		return getString("pssysviewpanelmodelname");
	}

	public String getPSSysViewPanelName() {
		return getString("pssysviewpanelname");
	}

	public void resetPSSysViewPanelName() {
		reset("pssysviewpanelname");
	}

	public void setPSSysViewPanelName(String value) {
		set("pssysviewpanelname", value);
	}
}
