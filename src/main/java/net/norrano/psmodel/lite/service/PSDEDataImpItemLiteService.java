/*
 * Binds PSDEDataImpItem to PSModelLiteServiceBase by supplying new domain objects, new plain
 * PSModelFilter objects and singular or plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDataImpItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDataImpItemLiteService extends PSModelLiteServiceBase<PSDEDataImpItem, PSModelFilter> {

	public PSDEDataImpItemLiteService() {
		super();
	}

	@Override
	public PSDEDataImpItem createDomain() {
		return new PSDEDataImpItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the constant: true gives "PSDEDATAIMPITEM", false gives "PSDEDATAIMPITEMS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDATAIMPITEM" : "PSDEDATAIMPITEMS";
	}
}
