/*
 * Exposes one read-only value, the string stored under the psdetbitemname key.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDETBITEM
 */
public class PSDETBItem extends PSModelBase {

	public String getPSDETBItemName() {
		return getString("psdetbitemname");
	}
}
