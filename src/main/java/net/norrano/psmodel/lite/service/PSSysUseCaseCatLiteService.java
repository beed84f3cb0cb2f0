/*
 * Ties the lite model service base to PSSysUseCaseCat records by supplying new instances, plain
 * PSModelFilter filters and fixed upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUseCaseCat;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUseCaseCatLiteService extends PSModelLiteServiceBase<PSSysUseCaseCat, PSModelFilter> {

	public PSSysUseCaseCatLiteService() {
		super();
	}

	@Override
	public PSSysUseCaseCat createDomain() {
		return new PSSysUseCaseCat();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives PSSYSUSECASECAT when single is true. When it is false, the result is PSSYSUSECASECATS,
	 * formed by adding S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSUSECASECAT" : "PSSYSUSECASECATS";
	}
}
