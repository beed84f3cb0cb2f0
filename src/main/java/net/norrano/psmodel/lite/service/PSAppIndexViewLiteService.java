package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppIndexView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppIndexViewLiteService extends PSModelLiteServiceBase<PSAppIndexView, PSModelFilter> {

	public PSAppIndexViewLiteService() {
		super();
	}

	@Override
	public PSAppIndexView createDomain() {
		return new PSAppIndexView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPINDEXVIEW" : "PSAPPINDEXVIEWS";
	}
}
