/*
 * Specialises PSModelLiteServiceBase for PSDEDataImp with factories that build a new entity or
 * filter on each call, plus a model-name override.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDataImp;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDataImpLiteService extends PSModelLiteServiceBase<PSDEDataImp, PSModelFilter> {

	public PSDEDataImpLiteService() {
		super();
	}

	@Override
	public PSDEDataImp createDomain() {
		return new PSDEDataImp();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEDATAIMP"; passing false appends S, giving "PSDEDATAIMPS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDATAIMP" : "PSDEDATAIMPS";
	}
}
