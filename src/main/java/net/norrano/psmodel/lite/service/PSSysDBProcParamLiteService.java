/*
 * Binds the lite model service base to PSSysDBProcParam records, creating a new domain object and
 * a default PSModelFilter each time they are requested.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDBProcParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDBProcParamLiteService extends PSModelLiteServiceBase<PSSysDBProcParam, PSModelFilter> {

	public PSSysDBProcParamLiteService() {
		super();
	}

	@Override
	public PSSysDBProcParam createDomain() {
		return new PSSysDBProcParam();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSDBPROCPARAM" when single is true, otherwise the same name with "S" appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDBPROCPARAM" : "PSSYSDBPROCPARAMS";
	}
}
