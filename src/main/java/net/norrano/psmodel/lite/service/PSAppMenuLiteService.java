/*
 * Binds PSAppMenu to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppMenu;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppMenuLiteService extends PSModelLiteServiceBase<PSAppMenu, PSModelFilter> {

	public PSAppMenuLiteService() {
		super();
	}

	@Override
	public PSAppMenu createDomain() {
		return new PSAppMenu();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPMENU, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPMENU" : "PSAPPMENUS";
	}
}
