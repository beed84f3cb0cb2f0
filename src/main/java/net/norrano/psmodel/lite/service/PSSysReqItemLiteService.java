/*
 * Ties the generic lite service to PSSysReqItem records by supplying new domain objects, default
 * PSModelFilter filters and upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysReqItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysReqItemLiteService extends PSModelLiteServiceBase<PSSysReqItem, PSModelFilter> {

	public PSSysReqItemLiteService() {
		super();
	}

	@Override
	public PSSysReqItem createDomain() {
		return new PSSysReqItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSREQITEM when single is true. When it is false, the result is PSSYSREQITEMS, the
	 * same name with S appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSREQITEM" : "PSSYSREQITEMS";
	}
}
