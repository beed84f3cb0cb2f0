/*
 * Fits the lite model service base to PSSysDMVer records, returning a fresh domain instance and a
 * plain PSModelFilter each time.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDMVer;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDMVerLiteService extends PSModelLiteServiceBase<PSSysDMVer, PSModelFilter> {

	public PSSysDMVerLiteService() {
		super();
	}

	@Override
	public PSSysDMVer createDomain() {
		return new PSSysDMVer();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSDMVER" for single and the same name plus "S" otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDMVER" : "PSSYSDMVERS";
	}
}
