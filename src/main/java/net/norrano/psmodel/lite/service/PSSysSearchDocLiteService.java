/*
 * Binds the lite model service base to PSSysSearchDoc records, returning new instances, default
 * PSModelFilter filters and upper-case singular and plural names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSearchDoc;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSearchDocLiteService extends PSModelLiteServiceBase<PSSysSearchDoc, PSModelFilter> {

	public PSSysSearchDocLiteService() {
		super();
	}

	@Override
	public PSSysSearchDoc createDomain() {
		return new PSSysSearchDoc();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSSEARCHDOC for one record. For the list form, the result is PSSYSSEARCHDOCS,
	 * formed by adding S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSEARCHDOC" : "PSSYSSEARCHDOCS";
	}
}
