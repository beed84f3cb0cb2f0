/*
 * Exposes only a setter for the pssystemid key; this class has no getter for it.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSTEM
 */
public class PSSystem extends PSModelBase {

	public void setPSSystemId(String value) {
		set("pssystemid", value);
	}
}
