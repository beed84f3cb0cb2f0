/*
 * Specializes the generic lite service for PSSysUnit records, giving it new domain objects, a
 * default PSModelFilter and the model's names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUnit;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUnitLiteService extends PSModelLiteServiceBase<PSSysUnit, PSModelFilter> {

	public PSSysUnitLiteService() {
		super();
	}

	@Override
	public PSSysUnit createDomain() {
		return new PSSysUnit();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSUNIT for one record. For many, the result is PSSYSUNITS, the same name with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSUNIT" : "PSSYSUNITS";
	}
}
