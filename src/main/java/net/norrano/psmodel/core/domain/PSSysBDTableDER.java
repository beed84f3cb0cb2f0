/*
 * Accessors for the psderid/psdername and pssysbdtableid/pssysbdtablename pairs, plus
 * pssysbdtabledername. Every key has a getter and a setter, and each setter writes only its own
 * key.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSBDTABLEDER
 */
public class PSSysBDTableDER extends PSModelBase {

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

	public String getPSSysBDTableDERName() {
		return getString("pssysbdtabledername");
	}

	public void setPSSysBDTableDERName(String value) {
		set("pssysbdtabledername", value);
	}

	/**
	 * Changing the table id leaves the stored pssysbdtablename as it was.
	 */
	public String getPSSysBDTableId() {
		return getString("pssysbdtableid");
	}

	public void setPSSysBDTableId(String value) {
		set("pssysbdtableid", value);
	}

	public String getPSSysBDTableName() {
		return getString("pssysbdtablename");
	}

	public void setPSSysBDTableName(String value) {
		set("pssysbdtablename", value);
	}
}
