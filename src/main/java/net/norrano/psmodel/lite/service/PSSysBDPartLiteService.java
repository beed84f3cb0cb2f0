/*
 * Connects PSSysBDPart to the generic lite service by creating its domain objects and filters and
 * naming the model in either number.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBDPart;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBDPartLiteService extends PSModelLiteServiceBase<PSSysBDPart, PSModelFilter> {

	public PSSysBDPartLiteService() {
		super();
	}

	@Override
	public PSSysBDPart createDomain() {
		return new PSSysBDPart();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural differs only by the trailing S, PSSYSBDPARTS.
		return single ? "PSSYSBDPART" : "PSSYSBDPARTS";
	}
}
