/*
 * Binds PSDEFUIMode to PSModelLiteServiceBase, returning new domain and filter objects on each
 * call and fixed singular or plural names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFUIMode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFUIModeLiteService extends PSModelLiteServiceBase<PSDEFUIMode, PSModelFilter> {

	public PSDEFUIModeLiteService() {
		super();
	}

	@Override
	public PSDEFUIMode createDomain() {
		return new PSDEFUIMode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEFUIMODE"; passing false appends S, giving "PSDEFUIMODES".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFUIMODE" : "PSDEFUIMODES";
	}
}
