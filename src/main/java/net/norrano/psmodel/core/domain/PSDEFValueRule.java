/*
 * Exposes two read-only string keys, codename and psdefname, from the inherited PSModelBase store.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEFVALUERULE
 */
public class PSDEFValueRule extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public String getPSDEFName() {
		return getString("psdefname");
	}
}
