/*
 * Binds PSAppLogic to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppLogicLiteService extends PSModelLiteServiceBase<PSAppLogic, PSModelFilter> {

	public PSAppLogicLiteService() {
		super();
	}

	@Override
	public PSAppLogic createDomain() {
		return new PSAppLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPLOGIC, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPLOGIC" : "PSAPPLOGICS";
	}
}
