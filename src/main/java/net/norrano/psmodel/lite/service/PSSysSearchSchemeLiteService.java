/*
 * Specializes the lite model service base for PSSysSearchScheme records by supplying new
 * instances, a default PSModelFilter and fixed upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSearchScheme;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSearchSchemeLiteService extends PSModelLiteServiceBase<PSSysSearchScheme, PSModelFilter> {

	public PSSysSearchSchemeLiteService() {
		super();
	}

	@Override
	public PSSysSearchScheme createDomain() {
		return new PSSysSearchScheme();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single yields PSSYSSEARCHSCHEME. The plural is formed by appending S, which gives
	 * PSSYSSEARCHSCHEMES.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSEARCHSCHEME" : "PSSYSSEARCHSCHEMES";
	}
}
