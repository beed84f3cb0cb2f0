/*
 * Connects the lite model service base to PSSysDBProc records, supplying a new domain object and a
 * plain PSModelFilter on every call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDBProc;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDBProcLiteService extends PSModelLiteServiceBase<PSSysDBProc, PSModelFilter> {

	public PSSysDBProcLiteService() {
		super();
	}

	@Override
	public PSSysDBProc createDomain() {
		return new PSSysDBProc();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSDBPROC" for single and that name with a trailing "S" when single is false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDBPROC" : "PSSYSDBPROCS";
	}
}
