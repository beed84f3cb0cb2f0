/*
 * Binds the generic lite service to PSSysUserDR records, supplying new domain objects, default
 * PSModelFilter filters and the model's upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUserDR;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUserDRLiteService extends PSModelLiteServiceBase<PSSysUserDR, PSModelFilter> {

	public PSSysUserDRLiteService() {
		super();
	}

	@Override
	public PSSysUserDR createDomain() {
		return new PSSysUserDR();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSUSERDR when single is true. When it is false, the result is PSSYSUSERDRS, the
	 * same name with an S appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSUSERDR" : "PSSYSUSERDRS";
	}
}
