/*
 * One detail of a PSDEMap, holding the map's id and name and a srcpsdef id and name pair.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEMAPDETAIL
 */
public class PSDEMapDetail extends PSModelBase {

	/**
	 * The map pair can be reset; the srcpsdef pair can only be read or overwritten.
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

	/**
	 * srcpsdefid and srcpsdefname are written by separate setters, so changing the field means
	 * setting both.
	 */
	public String getSrcPSDEFId() {
		return getString("srcpsdefid");
	}

	public void setSrcPSDEFId(String value) {
		set("srcpsdefid", value);
	}

	public String getSrcPSDEFName() {
		return getString("srcpsdefname");
	}

	public void setSrcPSDEFName(String value) {
		set("srcpsdefname", value);
	}
}
