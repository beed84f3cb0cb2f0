/*
 * Binds PSDEACMode to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEACMode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEACModeLiteService extends PSModelLiteServiceBase<PSDEACMode, PSModelFilter> {

	public PSDEACModeLiteService() {
		super();
	}

	@Override
	public PSDEACMode createDomain() {
		return new PSDEACMode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSDEACMODE, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEACMODE" : "PSDEACMODES";
	}
}
