/*
 * Reads and writes a PSCODEITEM model's value, code name, and list id and name through the
 * inherited getString and set, with one lowercase key each.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSCODEITEM
 */
public class PSCodeItem extends PSModelBase {

	public String getCodeItemValue() {
		return getString("codeitemvalue");
	}

	public String getCodeName() {
		return getString("codename");
	}

	public void setPSCodeListId(String value) {
		set("pscodelistid", value);
	}

	/**
	 * Only a setter exists for pscodelistname; this class cannot read it back.
	 */
	public void setPSCodeListName(String value) {
		set("pscodelistname", value);
	}

	public String getPSCodeListId() {
		return getString("pscodelistid");
	}

	public void setCodeName(String value) {
		set("codename", value);
	}

	public void setCodeItemValue(String value) {
		set("codeitemvalue", value);
	}
}
