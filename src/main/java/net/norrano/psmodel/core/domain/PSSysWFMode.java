/*
 * Holds one WF mode's owning module, as an id and name pair, and the mode's own name, each read
 * and written through one fixed key.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSWFMODE
 */
public class PSSysWFMode extends PSModelBase {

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

	public String getPSSysWFModeName() {
		return getString("pssyswfmodename");
	}

	public void setPSSysWFModeName(String value) {
		set("pssyswfmodename", value);
	}
}
