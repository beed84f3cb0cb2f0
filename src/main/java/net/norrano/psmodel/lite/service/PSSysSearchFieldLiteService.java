/*
 * Adapts the generic lite service to PSSysSearchField records with new domain objects, plain
 * PSModelFilter filters and the model's two names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSearchField;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSearchFieldLiteService extends PSModelLiteServiceBase<PSSysSearchField, PSModelFilter> {

	public PSSysSearchFieldLiteService() {
		super();
	}

	@Override
	public PSSysSearchField createDomain() {
		return new PSSysSearchField();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives PSSYSSEARCHFIELD when single is true. When it is false, the result is
	 * PSSYSSEARCHFIELDS, the singular plus S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSEARCHFIELD" : "PSSYSSEARCHFIELDS";
	}
}
