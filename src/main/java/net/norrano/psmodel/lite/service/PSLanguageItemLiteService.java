package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSLanguageItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSLanguageItemLiteService extends PSModelLiteServiceBase<PSLanguageItem, PSModelFilter> {

	public PSLanguageItemLiteService() {
		super();
	}

	@Override
	public PSLanguageItem createDomain() {
		return new PSLanguageItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSLANGUAGEITEM" : "PSLANGUAGEITEMS";
	}

	@Override
	public String getModelResScope(PSLanguageItem m) throws Exception {
		String pickupValue = m.getPSLanguageId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSLANGUAGE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
