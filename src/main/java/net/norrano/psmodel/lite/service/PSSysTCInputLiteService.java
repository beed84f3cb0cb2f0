package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysTCInput;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSysTCInputLiteService extends PSModelLiteServiceBase<PSSysTCInput, PSModelFilter> {

	public PSSysTCInputLiteService() {
		super();
	}

	@Override
	public PSSysTCInput createDomain() {
		return new PSSysTCInput();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSTCINPUT" : "PSSYSTCINPUTS";
	}

	@Override
	public String getModelResScope(PSSysTCInput m) throws Exception {
		String pickupValue = m.getPSSysTestCaseId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSTESTCASE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
