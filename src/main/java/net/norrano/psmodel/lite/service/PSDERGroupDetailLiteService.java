package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDERGroupDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDERGroupDetailLiteService extends PSModelLiteServiceBase<PSDERGroupDetail, PSModelFilter> {

	public PSDERGroupDetailLiteService() {
		super();
	}

	@Override
	public PSDERGroupDetail createDomain() {
		return new PSDERGroupDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSDERGROUPDETAIL" : "PSDERGROUPDETAILS";
	}
}
