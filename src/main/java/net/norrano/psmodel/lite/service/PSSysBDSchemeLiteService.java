/*
 * Binds PSSysBDScheme to the lite service base, handing it new domain and PSModelFilter instances
 * and a singular and plural name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBDScheme;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBDSchemeLiteService extends PSModelLiteServiceBase<PSSysBDScheme, PSModelFilter> {

	public PSSysBDSchemeLiteService() {
		super();
	}

	@Override
	public PSSysBDScheme createDomain() {
		return new PSSysBDScheme();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// false yields PSSYSBDSCHEMES, built by adding S to the singular.
		return single ? "PSSYSBDSCHEME" : "PSSYSBDSCHEMES";
	}
}
