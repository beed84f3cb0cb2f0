/*
 * Holds one WF category's code and its owning module reference, an id and name pair with separate
 * setters; the category's own name can only be read.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSWFCAT
 */
public class PSSysWFCat extends PSModelBase {

	public String getCatCode() {
		return getString("catcode");
	}

	public void setCatCode(String value) {
		set("catcode", value);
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

	public String getPSSysWFCatName() {
		return getString("pssyswfcatname");
	}
}
