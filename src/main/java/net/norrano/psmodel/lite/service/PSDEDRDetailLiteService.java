/*
 * Binds PSDEDRDetail and a plain PSModelFilter to PSModelLiteServiceBase through factory overrides
 * and a singular or plural model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDRDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDRDetailLiteService extends PSModelLiteServiceBase<PSDEDRDetail, PSModelFilter> {

	public PSDEDRDetailLiteService() {
		super();
	}

	@Override
	public PSDEDRDetail createDomain() {
		return new PSDEDRDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEDRDETAIL"; passing false appends S, giving "PSDEDRDETAILS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDRDETAIL" : "PSDEDRDETAILS";
	}
}
