/*
 * Binds PSAppUtilPage to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppUtilPage;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppUtilPageLiteService extends PSModelLiteServiceBase<PSAppUtilPage, PSModelFilter> {

	public PSAppUtilPageLiteService() {
		super();
	}

	@Override
	public PSAppUtilPage createDomain() {
		return new PSAppUtilPage();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPUTILPAGE, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPUTILPAGE" : "PSAPPUTILPAGES";
	}
}
