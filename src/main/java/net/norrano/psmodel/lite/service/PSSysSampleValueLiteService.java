/*
 * Specializes the generic lite service for PSSysSampleValue records, with new domain objects, a
 * default PSModelFilter and the model's two upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSampleValue;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSampleValueLiteService extends PSModelLiteServiceBase<PSSysSampleValue, PSModelFilter> {

	public PSSysSampleValueLiteService() {
		super();
	}

	@Override
	public PSSysSampleValue createDomain() {
		return new PSSysSampleValue();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSSAMPLEVALUE when single is true. When it is false, the result is
	 * PSSYSSAMPLEVALUES, the same name with an S appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSAMPLEVALUE" : "PSSYSSAMPLEVALUES";
	}
}
