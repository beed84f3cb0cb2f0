/*
 * Fits the lite model service base to PSSysEAIDE records, supplying a fresh domain object and a
 * default PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysEAIDE;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysEAIDELiteService extends PSModelLiteServiceBase<PSSysEAIDE, PSModelFilter> {

	public PSSysEAIDELiteService() {
		super();
	}

	@Override
	public PSSysEAIDE createDomain() {
		return new PSSysEAIDE();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Yields "PSSYSEAIDE" when single is true and that name plus "S" when false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSEAIDE" : "PSSYSEAIDES";
	}
}
