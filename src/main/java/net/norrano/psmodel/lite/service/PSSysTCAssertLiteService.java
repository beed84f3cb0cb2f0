package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysTCAssert;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysTCAssertLiteService extends PSModelLiteServiceBase<PSSysTCAssert, PSModelFilter> {

	public PSSysTCAssertLiteService() {
		super();
	}

	@Override
	public PSSysTCAssert createDomain() {
		return new PSSysTCAssert();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSTCASSERT" : "PSSYSTCASSERTS";
	}
}
