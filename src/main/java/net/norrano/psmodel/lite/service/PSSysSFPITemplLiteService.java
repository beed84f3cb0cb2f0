/*
 * Adapts the generic lite service to PSSysSFPITempl records with new domain objects, default
 * PSModelFilter filters and fixed singular and plural names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSFPITempl;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSFPITemplLiteService extends PSModelLiteServiceBase<PSSysSFPITempl, PSModelFilter> {

	public PSSysSFPITemplLiteService() {
		super();
	}

	@Override
	public PSSysSFPITempl createDomain() {
		return new PSSysSFPITempl();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single gives PSSYSSFPITEMPL. Otherwise the result is the same text plus S: PSSYSSFPITEMPLS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSFPITEMPL" : "PSSYSSFPITEMPLS";
	}
}
