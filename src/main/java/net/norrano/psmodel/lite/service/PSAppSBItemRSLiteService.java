/*
 * Binds PSAppSBItemRS to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppSBItemRS;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppSBItemRSLiteService extends PSModelLiteServiceBase<PSAppSBItemRS, PSModelFilter> {

	public PSAppSBItemRSLiteService() {
		super();
	}

	@Override
	public PSAppSBItemRS createDomain() {
		return new PSAppSBItemRS();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural form adds a trailing S even after an S: true gives PSAPPSBITEMRS, false gives
	 * PSAPPSBITEMRSS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPSBITEMRS" : "PSAPPSBITEMRSS";
	}
}
