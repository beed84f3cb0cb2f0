package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppWF;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppWFLiteService extends PSModelLiteServiceBase<PSAppWF, PSModelFilter> {

	public PSAppWFLiteService() {
		super();
	}

	@Override
	public PSAppWF createDomain() {
		return new PSAppWF();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPWF" : "PSAPPWFS";
	}
}
