/*
 * Adapts the lite model service base to PSSysUniState records with new instances, plain
 * PSModelFilter filters and fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUniState;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUniStateLiteService extends PSModelLiteServiceBase<PSSysUniState, PSModelFilter> {

	public PSSysUniStateLiteService() {
		super();
	}

	@Override
	public PSSysUniState createDomain() {
		return new PSSysUniState();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single gives PSSYSUNISTATE. Otherwise the result is PSSYSUNISTATES, the singular with S
	 * appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSUNISTATE" : "PSSYSUNISTATES";
	}
}
