/*
 * Binds the generic lite service to PSSysTestData records, giving it new domain objects, default
 * PSModelFilter filters and fixed names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysTestData;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysTestDataLiteService extends PSModelLiteServiceBase<PSSysTestData, PSModelFilter> {

	public PSSysTestDataLiteService() {
		super();
	}

	@Override
	public PSSysTestData createDomain() {
		return new PSSysTestData();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The S is appended literally. With single false, PSSYSTESTDATA becomes PSSYSTESTDATAS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSTESTDATA" : "PSSYSTESTDATAS";
	}
}
