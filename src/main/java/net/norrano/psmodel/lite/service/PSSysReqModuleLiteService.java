/*
 * Adapts the lite model service base to PSSysReqModule records, returning new instances, a plain
 * PSModelFilter and the model's two names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysReqModule;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysReqModuleLiteService extends PSModelLiteServiceBase<PSSysReqModule, PSModelFilter> {

	public PSSysReqModuleLiteService() {
		super();
	}

	@Override
	public PSSysReqModule createDomain() {
		return new PSSysReqModule();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single yields PSSYSREQMODULE. For the list form, the result is the same name with an S
	 * added: PSSYSREQMODULES.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSREQMODULE" : "PSSYSREQMODULES";
	}
}
