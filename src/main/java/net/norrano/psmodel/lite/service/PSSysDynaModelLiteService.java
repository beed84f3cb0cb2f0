/*
 * Connects the lite model service base to PSSysDynaModel records, returning a new domain instance
 * and a plain PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDynaModel;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDynaModelLiteService extends PSModelLiteServiceBase<PSSysDynaModel, PSModelFilter> {

	public PSSysDynaModelLiteService() {
		super();
	}

	@Override
	public PSSysDynaModel createDomain() {
		return new PSSysDynaModel();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSDYNAMODEL" when single is true, otherwise that name with an appended "S".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDYNAMODEL" : "PSSYSDYNAMODELS";
	}
}
