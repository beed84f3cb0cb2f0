/*
 * Adapts the base lite service to PSSysBICubeLevel, returning fresh domain and filter objects and
 * the model names in both forms.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBICubeLevel;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBICubeLevelLiteService extends PSModelLiteServiceBase<PSSysBICubeLevel, PSModelFilter> {

	public PSSysBICubeLevelLiteService() {
		super();
	}

	@Override
	public PSSysBICubeLevel createDomain() {
		return new PSSysBICubeLevel();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Returns PSSYSBICUBELEVEL for a single record, otherwise the S-suffixed
		// PSSYSBICUBELEVELS.
		return single ? "PSSYSBICUBELEVEL" : "PSSYSBICUBELEVELS";
	}
}
