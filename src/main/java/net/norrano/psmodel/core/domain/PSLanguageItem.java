/*
 * Writes both pslanguageid and pslanguagename, the keys PSLanguage reads, but can read back only
 * the id.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSLANGUAGEITEM
 */
public class PSLanguageItem extends PSModelBase {

	public void setPSLanguageId(String value) {
		set("pslanguageid", value);
	}

	public void setPSLanguageName(String value) {
		set("pslanguagename", value);
	}

	public String getPSLanguageId() {
		return getString("pslanguageid");
	}
}
