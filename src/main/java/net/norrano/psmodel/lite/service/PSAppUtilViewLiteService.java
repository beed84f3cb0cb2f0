package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppUtilView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppUtilViewLiteService extends PSModelLiteServiceBase<PSAppUtilView, PSModelFilter> {

	public PSAppUtilViewLiteService() {
		super();
	}

	@Override
	public PSAppUtilView createDomain() {
		return new PSAppUtilView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPUTILVIEW" : "PSAPPUTILVIEWS";
	}
}
