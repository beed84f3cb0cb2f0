/*
 * Specialises the generic lite model service for PSDEListItem objects, using a plain PSModelFilter
 * and upper-case model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEListItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEListItemLiteService extends PSModelLiteServiceBase<PSDEListItem, PSModelFilter> {

	public PSDEListItemLiteService() {
		super();
	}

	@Override
	public PSDEListItem createDomain() {
		return new PSDEListItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDELISTITEM, and false appends S to give PSDELISTITEMS.
		return single ? "PSDELISTITEM" : "PSDELISTITEMS";
	}
}
