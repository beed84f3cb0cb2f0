/*
 * Exposes the pslanguageid and pslanguagename keys for reading only; PSLanguageItem writes these
 * same two keys.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSLANGUAGE
 */
public class PSLanguage extends PSModelBase {

	public String getPSLanguageId() {
		return getString("pslanguageid");
	}

	public String getPSLanguageName() {
		return getString("pslanguagename");
	}
}
