/*
 * Adapts the generic lite model service to PSSysUserRole by supplying new PSSysUserRole objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUserRole;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUserRoleLiteService extends PSModelLiteServiceBase<PSSysUserRole, PSModelFilter> {

	public PSSysUserRoleLiteService() {
		super();
	}

	@Override
	public PSSysUserRole createDomain() {
		return new PSSysUserRole();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSUSERROLE" : "PSSYSUSERROLES";
	}
}
