/*
 * Adapts the lite model service base to PSSysDMItem records, creating a new domain object and a
 * default PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDMItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDMItemLiteService extends PSModelLiteServiceBase<PSSysDMItem, PSModelFilter> {

	public PSSysDMItemLiteService() {
		super();
	}

	@Override
	public PSSysDMItem createDomain() {
		return new PSSysDMItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSDMITEM" when single is true, otherwise that name with a trailing "S".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDMITEM" : "PSSYSDMITEMS";
	}
}
