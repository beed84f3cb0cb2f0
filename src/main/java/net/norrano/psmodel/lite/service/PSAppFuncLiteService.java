/*
 * Binds PSAppFunc to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppFunc;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppFuncLiteService extends PSModelLiteServiceBase<PSAppFunc, PSModelFilter> {

	public PSAppFuncLiteService() {
		super();
	}

	@Override
	public PSAppFunc createDomain() {
		return new PSAppFunc();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPFUNC, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPFUNC" : "PSAPPFUNCS";
	}
}
