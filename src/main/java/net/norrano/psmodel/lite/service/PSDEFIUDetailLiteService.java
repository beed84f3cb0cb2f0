/*
 * Binds PSDEFIUDetail to PSModelLiteServiceBase through overrides for new domain objects, new
 * PSModelFilter objects and the model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFIUDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFIUDetailLiteService extends PSModelLiteServiceBase<PSDEFIUDetail, PSModelFilter> {

	public PSDEFIUDetailLiteService() {
		super();
	}

	@Override
	public PSDEFIUDetail createDomain() {
		return new PSDEFIUDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEFIUDETAIL"; passing false appends S, giving "PSDEFIUDETAILS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFIUDETAIL" : "PSDEFIUDETAILS";
	}
}
