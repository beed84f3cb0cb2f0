/*
 * Adapts the lite model service base to PSSysSearchDEField records by supplying new instances,
 * default PSModelFilter filters and the model's upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSearchDEField;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSearchDEFieldLiteService extends PSModelLiteServiceBase<PSSysSearchDEField, PSModelFilter> {

	public PSSysSearchDEFieldLiteService() {
		super();
	}

	@Override
	public PSSysSearchDEField createDomain() {
		return new PSSysSearchDEField();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSSEARCHDEFIELD when single is true. When it is false, the result is
	 * PSSYSSEARCHDEFIELDS, the same name with a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSEARCHDEFIELD" : "PSSYSSEARCHDEFIELDS";
	}
}
