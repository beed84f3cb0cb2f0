/*
 * Ties the lite model service base to PSSysBILevel records, creating a fresh domain object and a
 * plain PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBILevel;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBILevelLiteService extends PSModelLiteServiceBase<PSSysBILevel, PSModelFilter> {

	public PSSysBILevelLiteService() {
		super();
	}

	@Override
	public PSSysBILevel createDomain() {
		return new PSSysBILevel();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSBILEVEL" for single and "PSSYSBILEVELS" otherwise, the plural being the single
	 * name plus "S".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSBILEVEL" : "PSSYSBILEVELS";
	}
}
