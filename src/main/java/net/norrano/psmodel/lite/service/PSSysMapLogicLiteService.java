/*
 * Ties the lite model service base to PSSysMapLogic records, supplying a fresh domain object and a
 * default PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysMapLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysMapLogicLiteService extends PSModelLiteServiceBase<PSSysMapLogic, PSModelFilter> {

	public PSSysMapLogicLiteService() {
		super();
	}

	@Override
	public PSSysMapLogic createDomain() {
		return new PSSysMapLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Yields "PSSYSMAPLOGIC" when single is true and the same name with "S" appended when false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSMAPLOGIC" : "PSSYSMAPLOGICS";
	}
}
