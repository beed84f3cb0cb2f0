/*
 * Provides PSSysBIDimension factories and names so the inherited lite service logic can process
 * these records with an unrestricted PSModelFilter.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBIDimension;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBIDimensionLiteService extends PSModelLiteServiceBase<PSSysBIDimension, PSModelFilter> {

	public PSSysBIDimensionLiteService() {
		super();
	}

	@Override
	public PSSysBIDimension createDomain() {
		return new PSSysBIDimension();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Returns PSSYSBIDIMENSION when single is true and PSSYSBIDIMENSIONS otherwise.
		return single ? "PSSYSBIDIMENSION" : "PSSYSBIDIMENSIONS";
	}
}
