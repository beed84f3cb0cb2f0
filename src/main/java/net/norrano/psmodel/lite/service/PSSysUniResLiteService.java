/*
 * Binds the generic lite service to PSSysUniRes records, supplying new domain objects, default
 * PSModelFilter filters and upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUniRes;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUniResLiteService extends PSModelLiteServiceBase<PSSysUniRes, PSModelFilter> {

	public PSSysUniResLiteService() {
		super();
	}

	@Override
	public PSSysUniRes createDomain() {
		return new PSSysUniRes();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The S is appended even after a final S. With single false, PSSYSUNIRES becomes PSSYSUNIRESS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSUNIRES" : "PSSYSUNIRESS";
	}
}
