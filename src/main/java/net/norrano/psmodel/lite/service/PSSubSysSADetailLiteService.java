package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSubSysSADetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSubSysSADetailLiteService extends PSModelLiteServiceBase<PSSubSysSADetail, PSModelFilter> {

	public PSSubSysSADetailLiteService() {
		super();
	}

	@Override
	public PSSubSysSADetail createDomain() {
		return new PSSubSysSADetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSUBSYSSADETAIL" : "PSSUBSYSSADETAILS";
	}
}
