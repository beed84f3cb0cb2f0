/*
 * Binds PSAppUserMode to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppUserMode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppUserModeLiteService extends PSModelLiteServiceBase<PSAppUserMode, PSModelFilter> {

	public PSAppUserModeLiteService() {
		super();
	}

	@Override
	public PSAppUserMode createDomain() {
		return new PSAppUserMode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPUSERMODE, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPUSERMODE" : "PSAPPUSERMODES";
	}
}
