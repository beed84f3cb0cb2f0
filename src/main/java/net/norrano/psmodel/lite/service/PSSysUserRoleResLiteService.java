/*
 * Adapts the generic lite model service to PSSysUserRoleRes by supplying new PSSysUserRoleRes
 * objects, a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUserRoleRes;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUserRoleResLiteService extends PSModelLiteServiceBase<PSSysUserRoleRes, PSModelFilter> {

	public PSSysUserRoleResLiteService() {
		super();
	}

	@Override
	public PSSysUserRoleRes createDomain() {
		return new PSSysUserRoleRes();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural appends S even after the trailing S of RES.
		return single ? "PSSYSUSERROLERES" : "PSSYSUSERROLERESS";
	}
}
