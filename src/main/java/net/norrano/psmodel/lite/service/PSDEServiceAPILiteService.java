/*
 * Connects PSDEServiceAPI objects and a plain PSModelFilter to the generic lite model service, and
 * inherits all other behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEServiceAPI;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEServiceAPILiteService extends PSModelLiteServiceBase<PSDEServiceAPI, PSModelFilter> {

	public PSDEServiceAPILiteService() {
		super();
	}

	@Override
	public PSDEServiceAPI createDomain() {
		return new PSDEServiceAPI();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDESERVICEAPI, and false appends S to give PSDESERVICEAPIS.
		return single ? "PSDESERVICEAPI" : "PSDESERVICEAPIS";
	}
}
