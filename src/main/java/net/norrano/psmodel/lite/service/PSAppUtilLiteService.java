/*
 * Binds PSAppUtil to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppUtil;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppUtilLiteService extends PSModelLiteServiceBase<PSAppUtil, PSModelFilter> {

	public PSAppUtilLiteService() {
		super();
	}

	@Override
	public PSAppUtil createDomain() {
		return new PSAppUtil();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPUTIL, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPUTIL" : "PSAPPUTILS";
	}
}
