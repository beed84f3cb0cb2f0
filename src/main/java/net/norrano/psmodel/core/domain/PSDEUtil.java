/*
 * Read-only access to two string keys, utiltag and utiltype; there are no setters here.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEUTIL
 */
public class PSDEUtil extends PSModelBase {

	public String getUtilTag() {
		return getString("utiltag");
	}

	public String getUtilType() {
		return getString("utiltype");
	}
}
