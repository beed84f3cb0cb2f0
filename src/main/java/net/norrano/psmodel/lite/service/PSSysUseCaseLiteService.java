/*
 * Adapts the generic lite service to PSSysUseCase records, returning new domain objects, default
 * PSModelFilter filters and the model's two names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUseCase;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUseCaseLiteService extends PSModelLiteServiceBase<PSSysUseCase, PSModelFilter> {

	public PSSysUseCaseLiteService() {
		super();
	}

	@Override
	public PSSysUseCase createDomain() {
		return new PSSysUseCase();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single yields PSSYSUSECASE. The plural is formed by appending S, which gives PSSYSUSECASES.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSUSECASE" : "PSSYSUSECASES";
	}
}
