/*
 * Binds the generic lite model service to PSDETBItem with a plain PSModelFilter, and leaves other
 * behaviour inherited.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDETBItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDETBItemLiteService extends PSModelLiteServiceBase<PSDETBItem, PSModelFilter> {

	public PSDETBItemLiteService() {
		super();
	}

	@Override
	public PSDETBItem createDomain() {
		return new PSDETBItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The singular name is PSDETBITEM, and the plural is PSDETBITEMS.
		return single ? "PSDETBITEM" : "PSDETBITEMS";
	}
}
