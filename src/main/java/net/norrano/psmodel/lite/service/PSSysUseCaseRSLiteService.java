/*
 * Specializes the lite model service base for PSSysUseCaseRS records with new instances, a plain
 * PSModelFilter and fixed singular and plural names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUseCaseRS;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUseCaseRSLiteService extends PSModelLiteServiceBase<PSSysUseCaseRS, PSModelFilter> {

	public PSSysUseCaseRSLiteService() {
		super();
	}

	@Override
	public PSSysUseCaseRS createDomain() {
		return new PSSysUseCaseRS();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The S is appended even after a trailing S. With single false, PSSYSUSECASERS becomes
	 * PSSYSUSECASERSS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSUSECASERS" : "PSSYSUSECASERSS";
	}
}
