/*
 * Holds content values as strings keyed by lowercase names, read and written through the getString
 * and set methods inherited from PSModelBase, and adds no state of its own. In each pair, the
 * getter and the setter use the same key literal, so both must change together.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSCONTENT
 */
public class PSSysContent extends PSModelBase {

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

	/**
	 * The category id and the category name are stored under separate keys, so setting one leaves
	 * the other as it was.
	 */
	public String getPSSysContentCatId() {
		return getString("pssyscontentcatid");
	}

	public void setPSSysContentCatId(String value) {
		set("pssyscontentcatid", value);
	}

	public String getPSSysContentCatName() {
		return getString("pssyscontentcatname");
	}

	public void setPSSysContentCatName(String value) {
		set("pssyscontentcatname", value);
	}

	public String getPSSysContentName() {
		return getString("pssyscontentname");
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
}
