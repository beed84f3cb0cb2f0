/*
 * Binds PSDEActionTempl and the generic PSModelFilter to PSModelLiteServiceBase through two
 * factory overrides and a model-name override.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEActionTempl;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEActionTemplLiteService extends PSModelLiteServiceBase<PSDEActionTempl, PSModelFilter> {

	public PSDEActionTemplLiteService() {
		super();
	}

	@Override
	public PSDEActionTempl createDomain() {
		return new PSDEActionTempl();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEACTIONTEMPL"; passing false adds a trailing S, giving
	 * "PSDEACTIONTEMPLS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEACTIONTEMPL" : "PSDEACTIONTEMPLS";
	}
}
