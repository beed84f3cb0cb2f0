/*
 * Binds a PSDEOPPriv, a PSDE and a PSDEDQ to a user role, keeping each reference as an id and name
 * pair under its own key in the inherited PSModelBase store, plus its own name under
 * psdeopprivrolename.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEOPPRIVROLE
 */
public class PSDEOPPrivRole extends PSModelBase {

	/**
	 * Like PSDEDSDQ, this class refers to a PSDEDQ through the psdedqid and psdedqname keys.
	 */
	public String getPSDEDQId() {
		return getString("psdedqid");
	}

	public void setPSDEDQId(String value) {
		set("psdedqid", value);
	}

	public String getPSDEDQName() {
		return getString("psdedqname");
	}

	public void setPSDEDQName(String value) {
		set("psdedqname", value);
	}

	public String getPSDEId() {
		return getString("psdeid");
	}

	public void setPSDEId(String value) {
		set("psdeid", value);
	}

	public String getPSDEName() {
		return getString("psdename");
	}

	public void setPSDEName(String value) {
		set("psdename", value);
	}

	public String getPSDEOPPrivId() {
		return getString("psdeopprivid");
	}

	public void setPSDEOPPrivId(String value) {
		set("psdeopprivid", value);
	}

	public String getPSDEOPPrivName() {
		return getString("psdeopprivname");
	}

	public void setPSDEOPPrivName(String value) {
		set("psdeopprivname", value);
	}

	public String getPSDEOPPrivRoleName() {
		return getString("psdeopprivrolename");
	}

	public void setPSDEOPPrivRoleName(String value) {
		set("psdeopprivrolename", value);
	}

	/**
	 * Two role references sit side by side: psdeuserrole, the only pair here with reset methods,
	 * and pssysuserrole below, which has just get and set.
	 */
	public String getPSDEUserRoleId() {
		return getString("psdeuserroleid");
	}

	public void resetPSDEUserRoleId() {
		reset("psdeuserroleid");
	}

	public void setPSDEUserRoleId(String value) {
		set("psdeuserroleid", value);
	}

	public String getPSDEUserRoleName() {
		return getString("psdeuserrolename");
	}

	public void resetPSDEUserRoleName() {
		reset("psdeuserrolename");
	}

	public void setPSDEUserRoleName(String value) {
		set("psdeuserrolename", value);
	}

	/**
	 * Setting this pair leaves the psdeuserrole keys unchanged, and the class does not enforce
	 * which of the two role pairs is filled.
	 */
	public String getPSSysUserRoleId() {
		return getString("pssysuserroleid");
	}

	public void setPSSysUserRoleId(String value) {
		set("pssysuserroleid", value);
	}

	public String getPSSysUserRoleName() {
		return getString("pssysuserrolename");
	}

	public void setPSSysUserRoleName(String value) {
		set("pssysuserrolename", value);
	}
}
