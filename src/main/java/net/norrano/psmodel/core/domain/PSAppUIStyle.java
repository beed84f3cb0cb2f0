/*
 * Gives String access to a PSAPPUISTYLE model through the inherited getString and set, each
 * property under one lowercase key such as apppkgname. Every property here has both a getter and a
 * setter.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSAPPUISTYLE
 */
public class PSAppUIStyle extends PSModelBase {

	public String getAppPKGName() {
		return getString("apppkgname");
	}

	public void setAppPKGName(String value) {
		set("apppkgname", value);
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

	/**
	 * rootpsappviewid and rootpsappviewname are set separately, so changing the Id leaves the Name
	 * as it was.
	 */
	public String getRootPSAppViewId() {
		return getString("rootpsappviewid");
	}

	public void setRootPSAppViewId(String value) {
		set("rootpsappviewid", value);
	}

	public String getRootPSAppViewName() {
		return getString("rootpsappviewname");
	}

	public void setRootPSAppViewName(String value) {
		set("rootpsappviewname", value);
	}

	public String getUIStyle() {
		return getString("uistyle");
	}

	public void setUIStyle(String value) {
		set("uistyle", value);
	}
}
