/*
 * Specializes the lite model service base for PSSysTDItem records by supplying new instances,
 * plain PSModelFilter filters and the model's upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysTDItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysTDItemLiteService extends PSModelLiteServiceBase<PSSysTDItem, PSModelFilter> {

	public PSSysTDItemLiteService() {
		super();
	}

	@Override
	public PSSysTDItem createDomain() {
		return new PSSysTDItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSTDITEM when single is true. When it is false, the result is PSSYSTDITEMS, the
	 * same name with S appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSTDITEM" : "PSSYSTDITEMS";
	}
}
