package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSubSysSADERS;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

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
}
