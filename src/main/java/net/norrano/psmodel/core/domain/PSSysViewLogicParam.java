/*
 * Holds one view logic parameter: its own name plus the id and name of the owning view logic. The
 * owner keys can be read, set and cleared through reset, but the parameter name can only be read
 * and set.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSVIEWLOGICPARAM
 */
public class PSSysViewLogicParam extends PSModelBase {

	public String getPSSysViewLogicId() {
		return getString("pssysviewlogicid");
	}

	/**
	 * Passes only the id key to reset, so clearing the whole owner reference also takes
	 * resetPSSysViewLogicName.
	 */
	public void resetPSSysViewLogicId() {
		reset("pssysviewlogicid");
	}

	public void setPSSysViewLogicId(String value) {
		set("pssysviewlogicid", value);
	}

	public String getPSSysViewLogicName() {
		return getString("pssysviewlogicname");
	}

	public void resetPSSysViewLogicName() {
		reset("pssysviewlogicname");
	}

	public void setPSSysViewLogicName(String value) {
		set("pssysviewlogicname", value);
	}

	public String getPSSysViewLogicParamName() {
		return getString("pssysviewlogicparamname");
	}

	public void setPSSysViewLogicParamName(String value) {
		set("pssysviewlogicparamname", value);
	}
}
