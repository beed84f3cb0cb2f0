/*
 * Pairs two PSDEDataSet references under a PSDEMap, each as an id and name pair in the inherited
 * PSModelBase store.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEMAPDS
 */
public class PSDEMapDS extends PSModelBase {

	/**
	 * The destination pair uses dst-prefixed keys and the other pair uses the plain psdedataset
	 * keys, so calling one set of setters in place of the other reverses the mapping's direction.
	 */
	public String getDstPSDEDataSetId() {
		return getString("dstpsdedatasetid");
	}

	public void setDstPSDEDataSetId(String value) {
		set("dstpsdedatasetid", value);
	}

	public String getDstPSDEDataSetName() {
		return getString("dstpsdedatasetname");
	}

	public void setDstPSDEDataSetName(String value) {
		set("dstpsdedatasetname", value);
	}

	public String getPSDEDataSetId() {
		return getString("psdedatasetid");
	}

	public void setPSDEDataSetId(String value) {
		set("psdedatasetid", value);
	}

	public String getPSDEDataSetName() {
		return getString("psdedatasetname");
	}

	public void setPSDEDataSetName(String value) {
		set("psdedatasetname", value);
	}

	/**
	 * Only the psdemap pair has reset methods; both dataset pairs can only be read or overwritten.
	 */
	public String getPSDEMapId() {
		return getString("psdemapid");
	}

	public void resetPSDEMapId() {
		reset("psdemapid");
	}

	public void setPSDEMapId(String value) {
		set("psdemapid", value);
	}

	public String getPSDEMapName() {
		return getString("psdemapname");
	}

	public void resetPSDEMapName() {
		reset("psdemapname");
	}

	public void setPSDEMapName(String value) {
		set("psdemapname", value);
	}
}
