/*
 * Specializes the generic lite service for PSSysSearchDE records, giving it new domain objects, a
 * plain PSModelFilter and fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSearchDE;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSearchDELiteService extends PSModelLiteServiceBase<PSSysSearchDE, PSModelFilter> {

	public PSSysSearchDELiteService() {
		super();
	}

	@Override
	public PSSysSearchDE createDomain() {
		return new PSSysSearchDE();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single gives PSSYSSEARCHDE. Otherwise the result is PSSYSSEARCHDES, the singular with an S
	 * appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSEARCHDE" : "PSSYSSEARCHDES";
	}
}
