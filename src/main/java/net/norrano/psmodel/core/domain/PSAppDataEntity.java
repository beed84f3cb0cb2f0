/*
 * Writes the app module id and name under psappmoduleid and psappmodulename; only the id is
 * readable through this class.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSAPPDATAENTITY
 */
public class PSAppDataEntity extends PSModelBase {

	public void setPSAppModuleId(String value) {
		set("psappmoduleid", value);
	}

	public void setPSAppModuleName(String value) {
		set("psappmodulename", value);
	}

	public String getPSAppModuleId() {
		return getString("psappmoduleid");
	}
}
