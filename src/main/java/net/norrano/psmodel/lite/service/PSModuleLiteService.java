/*
 * Parameterizes the base lite service with PSModule, creating new domain and filter objects on
 * each call and naming the model.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSModule;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSModuleLiteService extends PSModelLiteServiceBase<PSModule, PSModelFilter> {

	public PSModuleLiteService() {
		super();
	}

	@Override
	public PSModule createDomain() {
		return new PSModule();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Returns PSMODULE or, when single is false, PSMODULES.
		return single ? "PSMODULE" : "PSMODULES";
	}
}
