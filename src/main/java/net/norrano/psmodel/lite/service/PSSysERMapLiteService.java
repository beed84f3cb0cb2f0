/*
 * Connects the lite model service base to PSSysERMap records, creating a fresh domain object and
 * an unconfigured PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysERMap;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysERMapLiteService extends PSModelLiteServiceBase<PSSysERMap, PSModelFilter> {

	public PSSysERMapLiteService() {
		super();
	}

	@Override
	public PSSysERMap createDomain() {
		return new PSSysERMap();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Yields "PSSYSERMAP" when single is true and that name plus "S" when false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSERMAP" : "PSSYSERMAPS";
	}
}
