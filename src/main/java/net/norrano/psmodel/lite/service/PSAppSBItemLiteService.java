/*
 * Binds PSAppSBItem to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppSBItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppSBItemLiteService extends PSModelLiteServiceBase<PSAppSBItem, PSModelFilter> {

	public PSAppSBItemLiteService() {
		super();
	}

	@Override
	public PSAppSBItem createDomain() {
		return new PSAppSBItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPSBITEM, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPSBITEM" : "PSAPPSBITEMS";
	}
}
