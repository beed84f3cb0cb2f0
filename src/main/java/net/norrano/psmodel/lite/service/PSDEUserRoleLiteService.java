/*
 * Binds the generic lite service to PSDEUserRole by supplying fresh domain and PSModelFilter
 * instances and the model names the base class asks for.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEUserRole;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEUserRoleLiteService extends PSModelLiteServiceBase<PSDEUserRole, PSModelFilter> {

	public PSDEUserRoleLiteService() {
		super();
	}

	@Override
	public PSDEUserRole createDomain() {
		return new PSDEUserRole();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular plus a trailing S, so false gives PSDEUSERROLES.
		return single ? "PSDEUSERROLE" : "PSDEUSERROLES";
	}
}
