package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDashboardLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSysDashboardLogicLiteService extends PSModelLiteServiceBase<PSSysDashboardLogic, PSModelFilter> {

	public PSSysDashboardLogicLiteService() {
		super();
	}

	@Override
	public PSSysDashboardLogic createDomain() {
		return new PSSysDashboardLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDASHBOARDLOGIC" : "PSSYSDASHBOARDLOGICS";
	}

	@Override
	public String getModelResScope(PSSysDashboardLogic m) throws Exception {
		String pickupValue = m.getPSSysDashboardId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSDASHBOARD#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
