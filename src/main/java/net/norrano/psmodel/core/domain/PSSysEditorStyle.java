/*
 * Reads an editor style's code name and editor type id as strings from PSModelBase; the class
 * declares no setters.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSEDITORSTYLE
 */
public class PSSysEditorStyle extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public String getPSEditorTypeId() {
		return getString("pseditortypeid");
	}
}
