/*
 * Specializes the generic lite service for PSSysTestPrj records with new domain objects, default
 * PSModelFilter filters and fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysTestPrj;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysTestPrjLiteService extends PSModelLiteServiceBase<PSSysTestPrj, PSModelFilter> {

	public PSSysTestPrjLiteService() {
		super();
	}

	@Override
	public PSSysTestPrj createDomain() {
		return new PSSysTestPrj();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSTESTPRJ for one record. For the list form, the result is PSSYSTESTPRJS, formed
	 * by appending S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSTESTPRJ" : "PSSYSTESTPRJS";
	}
}
