package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDashboardLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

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
}
