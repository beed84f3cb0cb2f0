/*
 * Binds PSDEACModeItem to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEACModeItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEACModeItemLiteService extends PSModelLiteServiceBase<PSDEACModeItem, PSModelFilter> {

	public PSDEACModeItemLiteService() {
		super();
	}

	@Override
	public PSDEACModeItem createDomain() {
		return new PSDEACModeItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSDEACMODEITEM, false the plural with
	 * a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEACMODEITEM" : "PSDEACMODEITEMS";
	}
}
