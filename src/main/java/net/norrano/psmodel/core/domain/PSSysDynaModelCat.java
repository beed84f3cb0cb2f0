/*
 * Holds a category's code name, module id and name, and its own name as string values keyed in
 * PSModelBase. Every getter and setter pair shares one literal key, and the category name is only
 * read here.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSDYNAMODELCAT
 */
public class PSSysDynaModelCat extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public void setCodeName(String value) {
		set("codename", value);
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

	public String getPSSysDynaModelCatName() {
		return getString("pssysdynamodelcatname");
	}
}
