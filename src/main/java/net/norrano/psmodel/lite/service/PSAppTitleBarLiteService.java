/*
 * Binds PSAppTitleBar to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppTitleBar;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppTitleBarLiteService extends PSModelLiteServiceBase<PSAppTitleBar, PSModelFilter> {

	public PSAppTitleBarLiteService() {
		super();
	}

	@Override
	public PSAppTitleBar createDomain() {
		return new PSAppTitleBar();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPTITLEBAR, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPTITLEBAR" : "PSAPPTITLEBARS";
	}
}
