/*
 * Specializes the base lite service for PSSysBDModule, supplying fresh domain and PSModelFilter
 * objects and the fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBDModule;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBDModuleLiteService extends PSModelLiteServiceBase<PSSysBDModule, PSModelFilter> {

	public PSSysBDModuleLiteService() {
		super();
	}

	@Override
	public PSSysBDModule createDomain() {
		return new PSSysBDModule();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Returns PSSYSBDMODULE when single is true, else the S-suffixed plural.
		return single ? "PSSYSBDMODULE" : "PSSYSBDMODULES";
	}
}
