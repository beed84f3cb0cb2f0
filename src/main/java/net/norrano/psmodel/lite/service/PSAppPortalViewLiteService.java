package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppPortalView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppPortalViewLiteService extends PSModelLiteServiceBase<PSAppPortalView, PSModelFilter> {

	public PSAppPortalViewLiteService() {
		super();
	}

	@Override
	public PSAppPortalView createDomain() {
		return new PSAppPortalView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPPORTALVIEW" : "PSAPPPORTALVIEWS";
	}
}
