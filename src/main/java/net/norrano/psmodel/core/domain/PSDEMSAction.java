/*
 * Ties a PSDEAction to a PSDEMS, storing each as an id and name pair under its own key in the
 * inherited PSModelBase store.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEMSACTION
 */
public class PSDEMSAction extends PSModelBase {

	public String getPSDEActionId() {
		return getString("psdeactionid");
	}

	public void setPSDEActionId(String value) {
		set("psdeactionid", value);
	}

	public String getPSDEActionName() {
		return getString("psdeactionname");
	}

	public void setPSDEActionName(String value) {
		set("psdeactionname", value);
	}

	/**
	 * Only the psdems pair has reset methods; the action pair can only be read or overwritten.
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
