/*
 * Fits the lite model service base to PSSysEAIElement records, building a new domain object and an
 * unconfigured PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysEAIElement;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysEAIElementLiteService extends PSModelLiteServiceBase<PSSysEAIElement, PSModelFilter> {

	public PSSysEAIElementLiteService() {
		super();
	}

	@Override
	public PSSysEAIElement createDomain() {
		return new PSSysEAIElement();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSEAIELEMENT" for single and "PSSYSEAIELEMENTS", the name plus "S", otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSEAIELEMENT" : "PSSYSEAIELEMENTS";
	}
}
