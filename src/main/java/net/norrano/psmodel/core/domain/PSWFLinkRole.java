/*
 * Typed accessors over the lowercase field table inherited from PSModelBase. Each getter reads its
 * key through getString, so an absent key gives null and any other value comes back as its
 * toString text. Setters store under the same key. The reset methods remove the key entirely, so
 * afterwards contains returns false rather than finding a stored null.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSWFLINKROLE
 */
public class PSWFLinkRole extends PSModelBase {

	public String getPSSysMsgTemplId() {
		return getString("pssysmsgtemplid");
	}

	public void setPSSysMsgTemplId(String value) {
		set("pssysmsgtemplid", value);
	}

	public String getPSSysMsgTemplName() {
		return getString("pssysmsgtemplname");
	}

	public void setPSSysMsgTemplName(String value) {
		set("pssysmsgtemplname", value);
	}

	public String getPSWFLinkId() {
		return getString("pswflinkid");
	}

	/**
	 * Removing the key differs from setting null: both contains and any() stop seeing the field.
	 */
	public void resetPSWFLinkId() {
		reset("pswflinkid");
	}

	public void setPSWFLinkId(String value) {
		set("pswflinkid", value);
	}

	public String getPSWFLinkName() {
		return getString("pswflinkname");
	}

	public void resetPSWFLinkName() {
		reset("pswflinkname");
	}

	public void setPSWFLinkName(String value) {
		set("pswflinkname", value);
	}

	public String getPSWFLinkRoleName() {
		return getString("pswflinkrolename");
	}

	public void setPSWFLinkRoleName(String value) {
		set("pswflinkrolename", value);
	}

	public String getPSWFProcRoleId() {
		return getString("pswfprocroleid");
	}

	public void resetPSWFProcRoleId() {
		reset("pswfprocroleid");
	}

	public void setPSWFProcRoleId(String value) {
		set("pswfprocroleid", value);
	}

	public String getPSWFProcRoleName() {
		return getString("pswfprocrolename");
	}

	public void resetPSWFProcRoleName() {
		reset("pswfprocrolename");
	}

	public void setPSWFProcRoleName(String value) {
		set("pswfprocrolename", value);
	}
}
