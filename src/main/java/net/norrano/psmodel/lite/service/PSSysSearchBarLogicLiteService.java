package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSearchBarLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSysSearchBarLogicLiteService extends PSModelLiteServiceBase<PSSysSearchBarLogic, PSModelFilter> {

	public PSSysSearchBarLogicLiteService() {
		super();
	}

	@Override
	public PSSysSearchBarLogic createDomain() {
		return new PSSysSearchBarLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSEARCHBARLOGIC" : "PSSYSSEARCHBARLOGICS";
	}

	@Override
	public String getModelResScope(PSSysSearchBarLogic m) throws Exception {
		String pickupValue = m.getPSSysSearchBarId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSSEARCHBAR#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
