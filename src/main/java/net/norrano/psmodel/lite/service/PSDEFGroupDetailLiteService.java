/*
 * Adapts PSModelLiteServiceBase to PSDEFGroupDetail; both factories return a new object on each
 * call, and the name override picks singular or plural text.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFGroupDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFGroupDetailLiteService extends PSModelLiteServiceBase<PSDEFGroupDetail, PSModelFilter> {

	public PSDEFGroupDetailLiteService() {
		super();
	}

	@Override
	public PSDEFGroupDetail createDomain() {
		return new PSDEFGroupDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEFGROUPDETAIL"; passing false adds a trailing S, giving
	 * "PSDEFGROUPDETAILS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFGROUPDETAIL" : "PSDEFGROUPDETAILS";
	}
}
