/*
 * Gives String access to the pssysappid and pssysappname pair and the themetag value of a
 * PSAPPUITHEME model. Each is read with getString and written with set under its own lowercase
 * key.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSAPPUITHEME
 */
public class PSAppUITheme extends PSModelBase {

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

	public String getThemeTag() {
		return getString("themetag");
	}

	public void setThemeTag(String value) {
		set("themetag", value);
	}
}
