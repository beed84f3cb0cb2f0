/*
 * A node of a PSDELogic graph that holds the owning logic's id and name; only the id can be read
 * back.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDELOGICNODE
 */
public class PSDELogicNode extends PSModelBase {

	public void setPSDELogicId(String value) {
		set("psdelogicid", value);
	}

	public void setPSDELogicName(String value) {
		set("psdelogicname", value);
	}

	public String getPSDELogicId() {
		return getString("psdelogicid");
	}
}
