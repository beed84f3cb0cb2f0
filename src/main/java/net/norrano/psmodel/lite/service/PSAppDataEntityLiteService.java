package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppDataEntity;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppDataEntityLiteService extends PSModelLiteServiceBase<PSAppDataEntity, PSModelFilter> {

	public PSAppDataEntityLiteService() {
		super();
	}

	@Override
	public PSAppDataEntity createDomain() {
		return new PSAppDataEntity();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPDATAENTITY" : "PSAPPDATAENTITYS";
	}
}
