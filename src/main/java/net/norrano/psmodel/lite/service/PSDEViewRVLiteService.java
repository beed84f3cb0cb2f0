/*
 * Binds PSDEViewRV to the lite service base, creating new domain and PSModelFilter objects and
 * reporting the model name in either number.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEViewRV;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEViewRVLiteService extends PSModelLiteServiceBase<PSDEViewRV, PSModelFilter> {

	public PSDEViewRVLiteService() {
		super();
	}

	@Override
	public PSDEViewRV createDomain() {
		return new PSDEViewRV();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// With single false the result is PSDEVIEWRVS, the singular plus S.
		return single ? "PSDEVIEWRV" : "PSDEVIEWRVS";
	}
}
