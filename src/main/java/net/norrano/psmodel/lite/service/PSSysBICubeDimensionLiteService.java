/*
 * Binds PSSysBICubeDimension to the generic lite service by creating its domain objects and
 * PSModelFilter instances and naming the model for one or many records.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBICubeDimension;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBICubeDimensionLiteService extends PSModelLiteServiceBase<PSSysBICubeDimension, PSModelFilter> {

	public PSSysBICubeDimensionLiteService() {
		super();
	}

	@Override
	public PSSysBICubeDimension createDomain() {
		return new PSSysBICubeDimension();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural appends S to PSSYSBICUBEDIMENSION, giving PSSYSBICUBEDIMENSIONS.
		return single ? "PSSYSBICUBEDIMENSION" : "PSSYSBICUBEDIMENSIONS";
	}
}
