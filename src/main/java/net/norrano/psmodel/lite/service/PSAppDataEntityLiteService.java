package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppDataEntity;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSAppDataEntityLiteService extends PSModelLiteServiceBase<PSAppDataEntity, PSModelFilter> {

	public PSAppDataEntityLiteService() {
		super();
	}

	@Override
	public PSAppDataEntity createDomain() {
		return new PSAppDataEntity();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPDATAENTITY" : "PSAPPDATAENTITYS";
	}

	@Override
	public String getModelResScope(PSAppDataEntity m) throws Exception {
		String pickupValue = m.getPSAppModuleId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSAPPMODULE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
