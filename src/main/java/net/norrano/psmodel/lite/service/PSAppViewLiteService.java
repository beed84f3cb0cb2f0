package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppViewLiteService extends PSModelLiteServiceBase<PSAppView, PSModelFilter> {

	public PSAppViewLiteService() {
		super();
	}

	@Override
	public PSAppView createDomain() {
		return new PSAppView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPVIEW" : "PSAPPVIEWS";
	}
}
