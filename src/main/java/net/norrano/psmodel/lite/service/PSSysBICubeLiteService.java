/*
 * Connects PSSysBICube to the lite service base by supplying new domain and PSModelFilter
 * instances and a fixed name pair.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBICube;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBICubeLiteService extends PSModelLiteServiceBase<PSSysBICube, PSModelFilter> {

	public PSSysBICubeLiteService() {
		super();
	}

	@Override
	public PSSysBICube createDomain() {
		return new PSSysBICube();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// single false gives PSSYSBICUBES, the singular plus S.
		return single ? "PSSYSBICUBE" : "PSSYSBICUBES";
	}
}
