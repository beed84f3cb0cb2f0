/*
 * Adapts the generic lite service to PSSysBDColSet with new domain and PSModelFilter instances and
 * the model names in both forms.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBDColSet;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBDColSetLiteService extends PSModelLiteServiceBase<PSSysBDColSet, PSModelFilter> {

	public PSSysBDColSetLiteService() {
		super();
	}

	@Override
	public PSSysBDColSet createDomain() {
		return new PSSysBDColSet();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural appends S: PSSYSBDCOLSET becomes PSSYSBDCOLSETS.
		return single ? "PSSYSBDCOLSET" : "PSSYSBDCOLSETS";
	}
}
