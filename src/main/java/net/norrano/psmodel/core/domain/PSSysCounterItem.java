/*
 * Wraps a counter item as keyed string values on PSModelBase. It carries its own name plus the id
 * and name of a counter under two separate keys, and each accessor pair shares one key literal.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSCOUNTERITEM
 */
public class PSSysCounterItem extends PSModelBase {

	public String getPSSysCounterId() {
		return getString("pssyscounterid");
	}

	public void setPSSysCounterId(String value) {
		set("pssyscounterid", value);
	}

	public String getPSSysCounterItemName() {
		return getString("pssyscounteritemname");
	}

	public void setPSSysCounterItemName(String value) {
		set("pssyscounteritemname", value);
	}

	public String getPSSysCounterName() {
		return getString("pssyscountername");
	}

	public void setPSSysCounterName(String value) {
		set("pssyscountername", value);
	}
}
