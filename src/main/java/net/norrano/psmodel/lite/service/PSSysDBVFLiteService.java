/*
 * Ties the lite model service base to PSSysDBVF records, building a fresh domain object and a
 * default PSModelFilter per request.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDBVF;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDBVFLiteService extends PSModelLiteServiceBase<PSSysDBVF, PSModelFilter> {

	public PSSysDBVFLiteService() {
		super();
	}

	@Override
	public PSSysDBVF createDomain() {
		return new PSSysDBVF();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSDBVF" for single and "PSSYSDBVFS", the single name plus "S", otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDBVF" : "PSSYSDBVFS";
	}
}
