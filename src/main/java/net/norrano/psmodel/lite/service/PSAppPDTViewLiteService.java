/*
 * Binds PSAppPDTView to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppPDTView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppPDTViewLiteService extends PSModelLiteServiceBase<PSAppPDTView, PSModelFilter> {

	public PSAppPDTViewLiteService() {
		super();
	}

	@Override
	public PSAppPDTView createDomain() {
		return new PSAppPDTView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPPDTVIEW, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPPDTVIEW" : "PSAPPPDTVIEWS";
	}
}
