/*
 * Adapts the generic lite service to PSSysReqItemData records, returning new domain objects, a
 * default PSModelFilter and the model's names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysReqItemData;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysReqItemDataLiteService extends PSModelLiteServiceBase<PSSysReqItemData, PSModelFilter> {

	public PSSysReqItemDataLiteService() {
		super();
	}

	@Override
	public PSSysReqItemData createDomain() {
		return new PSSysReqItemData();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural is the singular plus a literal S, so PSSYSREQITEMDATA becomes PSSYSREQITEMDATAS
	 * rather than being left unchanged.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSREQITEMDATA" : "PSSYSREQITEMDATAS";
	}
}
