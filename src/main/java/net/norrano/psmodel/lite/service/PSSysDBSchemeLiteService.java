/*
 * Adapts the lite model service base to PSSysDBScheme records, returning a fresh domain instance
 * and an unconfigured PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDBScheme;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDBSchemeLiteService extends PSModelLiteServiceBase<PSSysDBScheme, PSModelFilter> {

	public PSSysDBSchemeLiteService() {
		super();
	}

	@Override
	public PSSysDBScheme createDomain() {
		return new PSSysDBScheme();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Yields "PSSYSDBSCHEME" for single and "PSSYSDBSCHEMES", formed by appending "S", otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDBSCHEME" : "PSSYSDBSCHEMES";
	}
}
