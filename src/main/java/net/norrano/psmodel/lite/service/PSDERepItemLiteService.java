/*
 * Specialises the generic lite model service for PSDERepItem with a plain PSModelFilter, and
 * leaves other behaviour inherited.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDERepItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDERepItemLiteService extends PSModelLiteServiceBase<PSDERepItem, PSModelFilter> {

	public PSDERepItemLiteService() {
		super();
	}

	@Override
	public PSDERepItem createDomain() {
		return new PSDERepItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDEREPITEM and false gives PSDEREPITEMS.
		return single ? "PSDEREPITEM" : "PSDEREPITEMS";
	}
}
