/*
 * Read-only view of two string keys, psdedataviewid and psdelistid, from the inherited PSModelBase
 * store.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDELISTITEM
 */
public class PSDEListItem extends PSModelBase {

	public String getPSDEDataViewId() {
		return getString("psdedataviewid");
	}

	public String getPSDEListId() {
		return getString("psdelistid");
	}
}
