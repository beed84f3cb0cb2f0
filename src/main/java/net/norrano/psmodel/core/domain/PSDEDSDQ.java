/*
 * Links a PSDEDataSet to a PSDEDQ, keeping each side as an id and name pair under its own key in
 * the inherited PSModelBase store.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEDSDQ
 */
public class PSDEDSDQ extends PSModelBase {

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

	/**
	 * Only the dataset pair has reset methods; the psdedqid and psdedqname keys can only be read
	 * or overwritten.
	 */
	public String getPSDEDataSetId() {
		return getString("psdedatasetid");
	}

	public void resetPSDEDataSetId() {
		reset("psdedatasetid");
	}

	public void setPSDEDataSetId(String value) {
		set("psdedatasetid", value);
	}

	public String getPSDEDataSetName() {
		return getString("psdedatasetname");
	}

	public void resetPSDEDataSetName() {
		reset("psdedatasetname");
	}

	public void setPSDEDataSetName(String value) {
		set("psdedatasetname", value);
	}
}
