/*
 * Specialises the generic lite model service for PSDESampleData with a plain PSModelFilter, and
 * every other behaviour comes from the base.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDESampleData;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDESampleDataLiteService extends PSModelLiteServiceBase<PSDESampleData, PSModelFilter> {

	public PSDESampleDataLiteService() {
		super();
	}

	@Override
	public PSDESampleData createDomain() {
		return new PSDESampleData();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDESAMPLEDATA and false gives
		// PSDESAMPLEDATAS.
		return single ? "PSDESAMPLEDATA" : "PSDESAMPLEDATAS";
	}
}
