/*
 * Adapts the lite model service base to PSSysServiceAPI records, returning new instances, default
 * PSModelFilter filters and fixed upper-case model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysServiceAPI;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysServiceAPILiteService extends PSModelLiteServiceBase<PSSysServiceAPI, PSModelFilter> {

	public PSSysServiceAPILiteService() {
		super();
	}

	@Override
	public PSSysServiceAPI createDomain() {
		return new PSSysServiceAPI();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single gives PSSYSSERVICEAPI. Otherwise the result is PSSYSSERVICEAPIS, with an S appended
	 * to the singular.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSERVICEAPI" : "PSSYSSERVICEAPIS";
	}
}
