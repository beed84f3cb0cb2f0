/*
 * Binds PSAppPortlet to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppPortlet;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppPortletLiteService extends PSModelLiteServiceBase<PSAppPortlet, PSModelFilter> {

	public PSAppPortletLiteService() {
		super();
	}

	@Override
	public PSAppPortlet createDomain() {
		return new PSAppPortlet();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPPORTLET, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPPORTLET" : "PSAPPPORTLETS";
	}
}
