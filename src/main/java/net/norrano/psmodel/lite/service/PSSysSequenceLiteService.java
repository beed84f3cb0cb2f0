/*
 * Ties the generic lite service to PSSysSequence records, giving it new domain objects, plain
 * PSModelFilter filters and the model's names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSequence;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSequenceLiteService extends PSModelLiteServiceBase<PSSysSequence, PSModelFilter> {

	public PSSysSequenceLiteService() {
		super();
	}

	@Override
	public PSSysSequence createDomain() {
		return new PSSysSequence();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSSEQUENCE when single is true. When it is false, the result is PSSYSSEQUENCES,
	 * the same name with a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSEQUENCE" : "PSSYSSEQUENCES";
	}
}
