/*
 * Binds PSAppResource to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppResource;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppResourceLiteService extends PSModelLiteServiceBase<PSAppResource, PSModelFilter> {

	public PSAppResourceLiteService() {
		super();
	}

	@Override
	public PSAppResource createDomain() {
		return new PSAppResource();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPRESOURCE, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPRESOURCE" : "PSAPPRESOURCES";
	}
}
