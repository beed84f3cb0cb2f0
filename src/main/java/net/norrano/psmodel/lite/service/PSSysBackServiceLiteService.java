/*
 * Fits the lite model service base to PSSysBackService records, producing a new domain object and
 * a plain PSModelFilter for every call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBackService;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBackServiceLiteService extends PSModelLiteServiceBase<PSSysBackService, PSModelFilter> {

	public PSSysBackServiceLiteService() {
		super();
	}

	@Override
	public PSSysBackService createDomain() {
		return new PSSysBackService();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSBACKSERVICE" for single and "PSSYSBACKSERVICES" otherwise, formed by appending
	 * "S" to the single name.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSBACKSERVICE" : "PSSYSBACKSERVICES";
	}
}
