/*
 * Binds PSAppPkg to the shared lite service base, which gets its new domain and filter objects and
 * its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppPkg;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppPkgLiteService extends PSModelLiteServiceBase<PSAppPkg, PSModelFilter> {

	public PSAppPkgLiteService() {
		super();
	}

	@Override
	public PSAppPkg createDomain() {
		return new PSAppPkg();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular, false the plural with a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPPKG" : "PSAPPPKGS";
	}
}
