/*
 * Ties the generic lite service base to PSSysPFPITempl records, returning new domain objects,
 * default PSModelFilter filters and upper-case model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysPFPITempl;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysPFPITemplLiteService extends PSModelLiteServiceBase<PSSysPFPITempl, PSModelFilter> {

	public PSSysPFPITemplLiteService() {
		super();
	}

	@Override
	public PSSysPFPITempl createDomain() {
		return new PSSysPFPITempl();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSPFPITEMPL for one record. The list name is the same text plus S:
	 * PSSYSPFPITEMPLS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSPFPITEMPL" : "PSSYSPFPITEMPLS";
	}
}
