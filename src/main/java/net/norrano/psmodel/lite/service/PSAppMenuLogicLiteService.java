/*
 * Binds PSAppMenuLogic to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppMenuLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppMenuLogicLiteService extends PSModelLiteServiceBase<PSAppMenuLogic, PSModelFilter> {

	public PSAppMenuLogicLiteService() {
		super();
	}

	@Override
	public PSAppMenuLogic createDomain() {
		return new PSAppMenuLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPMENULOGIC, false the plural with
	 * a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPMENULOGIC" : "PSAPPMENULOGICS";
	}
}
