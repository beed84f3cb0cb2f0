/*
 * Wraps codename, psmobapppackname and the pssysappid/pssysappname pair from the inherited store.
 * Codename has no setter here, and the app id and name are written separately.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSMOBAPPPACK
 */
public class PSMobAppPack extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public String getPSMobAppPackName() {
		return getString("psmobapppackname");
	}

	public void setPSMobAppPackName(String value) {
		set("psmobapppackname", value);
	}

	/**
	 * Setting the id leaves the stored pssysappname unchanged.
	 */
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
