/*
 * Read-only view of four string keys in the inherited model store. There are no setters, so these
 * values cannot be written through this class.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEUAGROUP
 */
public class PSDEUAGroup extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public String getPSDEId() {
		return getString("psdeid");
	}

	public String getPSDEUAGroupName() {
		return getString("psdeuagroupname");
	}

	public String getPSWFVersionId() {
		return getString("pswfversionid");
	}
}
