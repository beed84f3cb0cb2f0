/*
 * Accessors for the app module id alone, written and read under the psappmoduleid key with the
 * inherited set and getString.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSAPPUTILVIEW
 */
public class PSAppUtilView extends PSModelBase {

	public void setPSAppModuleId(String value) {
		set("psappmoduleid", value);
	}

	public String getPSAppModuleId() {
		return getString("psappmoduleid");
	}
}
