package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppDEView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppDEViewLiteService extends PSModelLiteServiceBase<PSAppDEView, PSModelFilter> {

	public PSAppDEViewLiteService() {
		super();
	}

	@Override
	public PSAppDEView createDomain() {
		return new PSAppDEView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPDEVIEW" : "PSAPPDEVIEWS";
	}
}
