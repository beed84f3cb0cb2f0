/*
 * Stores one PSDEDSGRPPARAM object as string keys in the inherited PSModelBase store: its own
 * name, the owning PSDEDS as an id and name pair, and a PSDEF as another pair. Each setter writes
 * only its own key, so the caller must keep an id and its name in step.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEDSGRPPARAM
 */
public class PSDEDSGrpParam extends PSModelBase {

	public String getPSDEDSGrpParamName() {
		return getString("psdedsgrpparamname");
	}

	public void setPSDEDSGrpParamName(String value) {
		set("psdedsgrpparamname", value);
	}

	/**
	 * Only the psdeds pair has reset methods.
	 */
	public String getPSDEDSId() {
		return getString("psdedsid");
	}

	public void resetPSDEDSId() {
		reset("psdedsid");
	}

	public void setPSDEDSId(String value) {
		set("psdedsid", value);
	}

	public String getPSDEDSName() {
		return getString("psdedsname");
	}

	public void resetPSDEDSName() {
		reset("psdedsname");
	}

	public void setPSDEDSName(String value) {
		set("psdedsname", value);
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
}
