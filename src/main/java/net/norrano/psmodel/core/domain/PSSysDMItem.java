/*
 * Exposes an item's type string, object id setter, name and integer flag as keyed values on
 * PSModelBase.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSDMITEM
 */
public class PSSysDMItem extends PSModelBase {

	public String getDBObjType() {
		return getString("dbobjtype");
	}

	public void setPSObjId(String value) {
		set("psobjid", value);
	}

	public String getPSSysDMItemName() {
		return getString("pssysdmitemname");
	}

	public Integer getUserFlag() {
		return getInteger("userflag");
	}
}
