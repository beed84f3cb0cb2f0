/*
 * Holds one PSDEDQCOND object as values under lowercase keys in the inherited PSModelBase store,
 * with one accessor per key. A condition refers to its PSDEDQ and PSDEDQJoin by id and name pairs.
 * getPSDEDQCondsIf reads a list of this same type under psdedqconds, so conditions can nest, and
 * the ppsdedqcondid and ppsdedqcondname keys sit beside that list.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEDQCOND
 */
public class PSDEDQCond extends PSModelBase {

	/**
	 * This is the only setter here that takes an Integer; every other key in this class is written
	 * as a String, and no getter for ordervalue is declared here.
	 */
	public void setOrderValue(Integer value) {
		set("ordervalue", value);
	}

	/**
	 * The ppsdedqcond, psdedqid, psdedqjoin and psdedqname keys have reset methods, while the
	 * psdef and pssysdbvf pairs have only get and set.
	 */
	public String getPPSDEDQCondId() {
		return getString("ppsdedqcondid");
	}

	public void resetPPSDEDQCondId() {
		reset("ppsdedqcondid");
	}

	public void setPPSDEDQCondId(String value) {
		set("ppsdedqcondid", value);
	}

	public String getPPSDEDQCondName() {
		return getString("ppsdedqcondname");
	}

	public void resetPPSDEDQCondName() {
		reset("ppsdedqcondname");
	}

	public void setPPSDEDQCondName(String value) {
		set("ppsdedqcondname", value);
	}

	/**
	 * psdedqcondid and psdedqcondname are read-only in this class: no setter or reset is declared
	 * for them.
	 */
	public String getPSDEDQCondId() {
		return getString("psdedqcondid");
	}

	public String getPSDEDQCondName() {
		return getString("psdedqcondname");
	}

	public List<PSDEDQCond> getPSDEDQCondsIf() {
		return getModelsIf("psdedqconds", PSDEDQCond.class);
	}

	public String getPSDEDQId() {
		return getString("psdedqid");
	}

	public void resetPSDEDQId() {
		reset("psdedqid");
	}

	/**
	 * Each setter writes only its own key, so changing the query id leaves psdedqname as it was
	 * unless it is set too.
	 */
	public void setPSDEDQId(String value) {
		set("psdedqid", value);
	}

	public String getPSDEDQJoinId() {
		return getString("psdedqjoinid");
	}

	public void resetPSDEDQJoinId() {
		reset("psdedqjoinid");
	}

	public void setPSDEDQJoinId(String value) {
		set("psdedqjoinid", value);
	}

	public String getPSDEDQJoinName() {
		return getString("psdedqjoinname");
	}

	public void resetPSDEDQJoinName() {
		reset("psdedqjoinname");
	}

	public void setPSDEDQJoinName(String value) {
		set("psdedqjoinname", value);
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

	public String getPSSysDBVFId() {
		return getString("pssysdbvfid");
	}

	public void setPSSysDBVFId(String value) {
		set("pssysdbvfid", value);
	}

	public String getPSSysDBVFName() {
		return getString("pssysdbvfname");
	}

	public void setPSSysDBVFName(String value) {
		set("pssysdbvfname", value);
	}
}
