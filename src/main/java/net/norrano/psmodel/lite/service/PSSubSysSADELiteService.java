package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSubSysSADE;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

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
}
