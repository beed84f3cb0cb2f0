/*
 * Binds PSAppPVPart to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppPVPart;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppPVPartLiteService extends PSModelLiteServiceBase<PSAppPVPart, PSModelFilter> {

	public PSAppPVPartLiteService() {
		super();
	}

	@Override
	public PSAppPVPart createDomain() {
		return new PSAppPVPart();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPPVPART, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPPVPART" : "PSAPPPVPARTS";
	}
}
