/*
 * Adapts the lite model service base to PSSysCssCat records, creating a fresh domain object and a
 * plain PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysCssCat;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysCssCatLiteService extends PSModelLiteServiceBase<PSSysCssCat, PSModelFilter> {

	public PSSysCssCatLiteService() {
		super();
	}

	@Override
	public PSSysCssCat createDomain() {
		return new PSSysCssCat();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSCSSCAT" for single and the single name with "S" appended otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCSSCAT" : "PSSYSCSSCATS";
	}
}
