package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSubSysSADE;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSubSysSADELiteService extends PSModelLiteServiceBase<PSSubSysSADE, PSModelFilter> {

	public PSSubSysSADELiteService() {
		super();
	}

	@Override
	public PSSubSysSADE createDomain() {
		return new PSSubSysSADE();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSUBSYSSADE" : "PSSUBSYSSADES";
	}

	@Override
	public String getModelResScope(PSSubSysSADE m) throws Exception {
		String pickupValue = m.getPSSubSysServiceAPIId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSUBSYSSERVICEAPI#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
