/*
 * Binds PSAppWFVer to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppWFVer;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppWFVerLiteService extends PSModelLiteServiceBase<PSAppWFVer, PSModelFilter> {

	public PSAppWFVerLiteService() {
		super();
	}

	@Override
	public PSAppWFVer createDomain() {
		return new PSAppWFVer();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPWFVER, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPWFVER" : "PSAPPWFVERS";
	}
}
