package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppDEView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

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

	@Override
	public String getModelResScope(PSAppDEView m) throws Exception {
		String pickupValue = m.getPSAppModuleId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSAPPMODULE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
