/*
 * Binds PSAppMenuItem to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppMenuItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppMenuItemLiteService extends PSModelLiteServiceBase<PSAppMenuItem, PSModelFilter> {

	public PSAppMenuItemLiteService() {
		super();
	}

	@Override
	public PSAppMenuItem createDomain() {
		return new PSAppMenuItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPMENUITEM, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPMENUITEM" : "PSAPPMENUITEMS";
	}
}
