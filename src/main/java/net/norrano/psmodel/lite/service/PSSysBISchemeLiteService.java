/*
 * Connects the lite model service base to PSSysBIScheme records, returning a new domain instance
 * and an unconfigured PSModelFilter each time.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBIScheme;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBISchemeLiteService extends PSModelLiteServiceBase<PSSysBIScheme, PSModelFilter> {

	public PSSysBISchemeLiteService() {
		super();
	}

	@Override
	public PSSysBIScheme createDomain() {
		return new PSSysBIScheme();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Yields "PSSYSBISCHEME" when single is true and that name with a trailing "S" when false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSBISCHEME" : "PSSYSBISCHEMES";
	}
}
