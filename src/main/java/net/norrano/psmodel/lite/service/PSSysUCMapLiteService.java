/*
 * Adapts the generic lite service to PSSysUCMap records, giving it new domain objects, default
 * PSModelFilter filters and fixed names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUCMap;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUCMapLiteService extends PSModelLiteServiceBase<PSSysUCMap, PSModelFilter> {

	public PSSysUCMapLiteService() {
		super();
	}

	@Override
	public PSSysUCMap createDomain() {
		return new PSSysUCMap();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single yields PSSYSUCMAP. The plural adds an S, which gives PSSYSUCMAPS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSUCMAP" : "PSSYSUCMAPS";
	}
}
