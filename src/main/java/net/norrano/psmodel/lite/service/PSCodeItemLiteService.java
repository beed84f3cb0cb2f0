package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSCodeItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSCodeItemLiteService extends PSModelLiteServiceBase<PSCodeItem, PSModelFilter> {

	public PSCodeItemLiteService() {
		super();
	}

	@Override
	public PSCodeItem createDomain() {
		return new PSCodeItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSCODEITEM" : "PSCODEITEMS";
	}
}
