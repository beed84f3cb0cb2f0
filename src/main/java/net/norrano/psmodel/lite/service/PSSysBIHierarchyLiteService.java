/*
 * Binds the lite model service base to PSSysBIHierarchy records, handing out a new domain object
 * and a plain PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBIHierarchy;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBIHierarchyLiteService extends PSModelLiteServiceBase<PSSysBIHierarchy, PSModelFilter> {

	public PSSysBIHierarchyLiteService() {
		super();
	}

	@Override
	public PSSysBIHierarchy createDomain() {
		return new PSSysBIHierarchy();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSBIHIERARCHY" when single is true, otherwise the same name with "S" appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSBIHIERARCHY" : "PSSYSBIHIERARCHYS";
	}
}
