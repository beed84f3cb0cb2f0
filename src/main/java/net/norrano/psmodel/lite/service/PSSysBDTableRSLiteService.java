/*
 * Parameterizes the base lite service with PSSysBDTableRS, creating a new domain object and filter
 * each call and naming the model.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBDTableRS;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBDTableRSLiteService extends PSModelLiteServiceBase<PSSysBDTableRS, PSModelFilter> {

	public PSSysBDTableRSLiteService() {
		super();
	}

	@Override
	public PSSysBDTableRS createDomain() {
		return new PSSysBDTableRS();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Appending S yields the doubled ending PSSYSBDTABLERSS for the plural.
		return single ? "PSSYSBDTABLERS" : "PSSYSBDTABLERSS";
	}
}
