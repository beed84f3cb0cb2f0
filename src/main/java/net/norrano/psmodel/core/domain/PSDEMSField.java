/*
 * Ties a PSDEF to a PSDEMS with a defaultvaluetype string, each reference stored as an id and name
 * pair under its own key.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEMSFIELD
 */
public class PSDEMSField extends PSModelBase {

	/**
	 * Kept as a plain String; this class does not check which values are allowed.
	 */
	public String getDefaultValueType() {
		return getString("defaultvaluetype");
	}

	public void setDefaultValueType(String value) {
		set("defaultvaluetype", value);
	}

	public String getPSDEFId() {
		return getString("psdefid");
	}

	public void setPSDEFId(String value) {
		set("psdefid", value);
	}

	public String getPSDEFName() {
		return getString("psdefname");
	}

	public void setPSDEFName(String value) {
		set("psdefname", value);
	}

	/**
	 * As in PSDEMSAction, only the psdems pair can be reset.
	 */
	public String getPSDEMSId() {
		return getString("psdemsid");
	}

	public void resetPSDEMSId() {
		reset("psdemsid");
	}

	public void setPSDEMSId(String value) {
		set("psdemsid", value);
	}

	public String getPSDEMSName() {
		return getString("psdemsname");
	}

	public void resetPSDEMSName() {
		reset("psdemsname");
	}

	public void setPSDEMSName(String value) {
		set("psdemsname", value);
	}
}
