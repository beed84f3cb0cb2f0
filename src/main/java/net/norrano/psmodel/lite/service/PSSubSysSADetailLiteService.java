package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSubSysSADetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSubSysSADetailLiteService extends PSModelLiteServiceBase<PSSubSysSADetail, PSModelFilter> {

	public PSSubSysSADetailLiteService() {
		super();
	}

	@Override
	public PSSubSysSADetail createDomain() {
		return new PSSubSysSADetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSUBSYSSADETAIL" : "PSSUBSYSSADETAILS";
	}

	@Override
	public String getModelResScope(PSSubSysSADetail m) throws Exception {
		String pickupValue = m.getPSSubSysServiceAPIId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSUBSYSSERVICEAPI#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
