package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSubSysSADERS;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSubSysSADERSLiteService extends PSModelLiteServiceBase<PSSubSysSADERS, PSModelFilter> {

	public PSSubSysSADERSLiteService() {
		super();
	}

	@Override
	public PSSubSysSADERS createDomain() {
		return new PSSubSysSADERS();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSUBSYSSADERS" : "PSSUBSYSSADERSS";
	}

	@Override
	public String getModelResScope(PSSubSysSADERS m) throws Exception {
		String pickupValue = m.getPSSubSysServiceAPIId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSUBSYSSERVICEAPI#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
