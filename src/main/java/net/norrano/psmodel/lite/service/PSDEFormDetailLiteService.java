/*
 * Adapts PSModelLiteServiceBase to PSDEFormDetail; the two factories return a new object on each
 * call, and the name override returns fixed text.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFormDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFormDetailLiteService extends PSModelLiteServiceBase<PSDEFormDetail, PSModelFilter> {

	public PSDEFormDetailLiteService() {
		super();
	}

	@Override
	public PSDEFormDetail createDomain() {
		return new PSDEFormDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEFORMDETAIL"; passing false adds a trailing S, giving
	 * "PSDEFORMDETAILS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFORMDETAIL" : "PSDEFORMDETAILS";
	}
}
