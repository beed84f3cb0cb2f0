/*
 * Binds PSAppDERS to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppDERS;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppDERSLiteService extends PSModelLiteServiceBase<PSAppDERS, PSModelFilter> {

	public PSAppDERSLiteService() {
		super();
	}

	@Override
	public PSAppDERS createDomain() {
		return new PSAppDERS();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural form adds a trailing S even after an S: true gives PSAPPDERS, false gives
	 * PSAPPDERSS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPDERS" : "PSAPPDERSS";
	}
}
