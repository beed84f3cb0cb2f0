package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSACHandlerAction;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSACHandlerActionLiteService extends PSModelLiteServiceBase<PSACHandlerAction, PSModelFilter> {

	public PSACHandlerActionLiteService() {
		super();
	}

	@Override
	public PSACHandlerAction createDomain() {
		return new PSACHandlerAction();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSACHANDLERACTION" : "PSACHANDLERACTIONS";
	}

	@Override
	public String getModelResScope(PSACHandlerAction m) throws Exception {
		String pickupValue = m.getPSACHandlerId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSACHANDLER#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
