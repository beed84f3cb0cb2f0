/*
 * Holds one PSDEDQJOIN object in the inherited PSModelBase key store, each accessor mapped to one
 * lowercase key. A join names its PSDEDQ and the joined PSDE by id and name. It exposes two child
 * lists, PSDEDQCond entries under psdedqconds and further PSDEDQJoin entries under psdedqjoins, so
 * joins can nest and carry their own conditions.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEDQJOIN
 */
public class PSDEDQJoin extends PSModelBase {

	public String getJoinPSDEId() {
		return getString("joinpsdeid");
	}

	public void setJoinPSDEId(String value) {
		set("joinpsdeid", value);
	}

	public String getJoinPSDEName() {
		return getString("joinpsdename");
	}

	public void setJoinPSDEName(String value) {
		set("joinpsdename", value);
	}

	public void setOrderValue(Integer value) {
		set("ordervalue", value);
	}

	public String getPPSDEDQJoinId() {
		return getString("ppsdedqjoinid");
	}

	public void resetPPSDEDQJoinId() {
		reset("ppsdedqjoinid");
	}

	public void setPPSDEDQJoinId(String value) {
		set("ppsdedqjoinid", value);
	}

	public String getPPSDEDQJoinName() {
		return getString("ppsdedqjoinname");
	}

	public void resetPPSDEDQJoinName() {
		reset("ppsdedqjoinname");
	}

	public void setPPSDEDQJoinName(String value) {
		set("ppsdedqjoinname", value);
	}

	/**
	 * Reads the same psdedqconds key as PSDEDQCond.getPSDEDQCondsIf, so joins and conditions hold
	 * child conditions the same way.
	 */
	public List<PSDEDQCond> getPSDEDQCondsIf() {
		return getModelsIf("psdedqconds", PSDEDQCond.class);
	}

	public String getPSDEDQId() {
		return getString("psdedqid");
	}

	public void resetPSDEDQId() {
		reset("psdedqid");
	}

	public void setPSDEDQId(String value) {
		set("psdedqid", value);
	}

	/**
	 * The join's own id and name have getters only; setters and resets exist for the ppsdedqjoin
	 * and psdedq pairs instead.
	 */
	public String getPSDEDQJoinId() {
		return getString("psdedqjoinid");
	}

	public String getPSDEDQJoinName() {
		return getString("psdedqjoinname");
	}

	public List<PSDEDQJoin> getPSDEDQJoinsIf() {
		return getModelsIf("psdedqjoins", PSDEDQJoin.class);
	}

	public String getPSDEDQName() {
		return getString("psdedqname");
	}

	public void resetPSDEDQName() {
		reset("psdedqname");
	}

	public void setPSDEDQName(String value) {
		set("psdedqname", value);
	}

	public String getPSDERId() {
		return getString("psderid");
	}

	public void setPSDERId(String value) {
		set("psderid", value);
	}

	public String getPSDERName() {
		return getString("psdername");
	}

	public void setPSDERName(String value) {
		set("psdername", value);
	}
}
