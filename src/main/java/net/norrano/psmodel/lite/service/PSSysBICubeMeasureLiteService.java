/*
 * Parameterizes the generic lite service with PSSysBICubeMeasure, creating a new domain object and
 * filter each call and reporting the singular and plural names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBICubeMeasure;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBICubeMeasureLiteService extends PSModelLiteServiceBase<PSSysBICubeMeasure, PSModelFilter> {

	public PSSysBICubeMeasureLiteService() {
		super();
	}

	@Override
	public PSSysBICubeMeasure createDomain() {
		return new PSSysBICubeMeasure();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural form adds a trailing S, producing PSSYSBICUBEMEASURES.
		return single ? "PSSYSBICUBEMEASURE" : "PSSYSBICUBEMEASURES";
	}
}
