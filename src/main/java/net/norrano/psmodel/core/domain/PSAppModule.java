/*
 * Reads and writes a PSAPPMODULE model through the inherited getString and set, with one lowercase
 * key per property. The menu, module and system app references are Id and Name pairs that have
 * setters.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSAPPMODULE
 */
public class PSAppModule extends PSModelBase {

	/**
	 * Read-only here: this class has no setter for codename.
	 */
	public String getCodeName() {
		return getString("codename");
	}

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

	/**
	 * psappmoduleid and psappmodulename can only be read through this class; the view models in
	 * this package are what write psappmoduleid.
	 */
	public String getPSAppModuleId() {
		return getString("psappmoduleid");
	}

	public String getPSAppModuleName() {
		return getString("psappmodulename");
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

	public String getPSSysAppId() {
		return getString("pssysappid");
	}

	public void setPSSysAppId(String value) {
		set("pssysappid", value);
	}

	public String getPSSysAppName() {
		return getString("pssysappname");
	}

	public void setPSSysAppName(String value) {
		set("pssysappname", value);
	}
}
