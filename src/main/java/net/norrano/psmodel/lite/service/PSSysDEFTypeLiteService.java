/*
 * Connects the lite model service base to PSSysDEFType records, handing out a new domain instance
 * and an unconfigured PSModelFilter every call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDEFType;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDEFTypeLiteService extends PSModelLiteServiceBase<PSSysDEFType, PSModelFilter> {

	public PSSysDEFTypeLiteService() {
		super();
	}

	@Override
	public PSSysDEFType createDomain() {
		return new PSSysDEFType();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSDEFTYPE" when single is true and the same name with "S" appended otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDEFTYPE" : "PSSYSDEFTYPES";
	}
}
