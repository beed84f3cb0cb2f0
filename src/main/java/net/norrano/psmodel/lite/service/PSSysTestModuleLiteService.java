/*
 * Adapts the lite model service base to PSSysTestModule records, returning new instances, a plain
 * PSModelFilter and the model's two upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysTestModule;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysTestModuleLiteService extends PSModelLiteServiceBase<PSSysTestModule, PSModelFilter> {

	public PSSysTestModuleLiteService() {
		super();
	}

	@Override
	public PSSysTestModule createDomain() {
		return new PSSysTestModule();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single gives PSSYSTESTMODULE. Otherwise the result is PSSYSTESTMODULES, the singular with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSTESTMODULE" : "PSSYSTESTMODULES";
	}
}
