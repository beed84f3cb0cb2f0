/*
 * Fills in PSModelLiteServiceBase for PSDEDSParam by creating new domain and PSModelFilter
 * instances and by returning its model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDSParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDSParamLiteService extends PSModelLiteServiceBase<PSDEDSParam, PSModelFilter> {

	public PSDEDSParamLiteService() {
		super();
	}

	@Override
	public PSDEDSParam createDomain() {
		return new PSDEDSParam();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * True gives "PSDEDSPARAM"; false appends an S to give "PSDEDSPARAMS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDSPARAM" : "PSDEDSPARAMS";
	}
}
