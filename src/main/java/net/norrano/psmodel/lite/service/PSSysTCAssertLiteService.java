package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysTCAssert;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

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

	@Override
	public String getModelResScope(PSSysTCAssert m) throws Exception {
		String pickupValue = m.getPSSysTestCaseId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSTESTCASE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
