/*
 * Adapts PSModelLiteServiceBase to PSDEActionParam by creating a new domain instance and a new
 * PSModelFilter on request and by reporting the model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEActionParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEActionParamLiteService extends PSModelLiteServiceBase<PSDEActionParam, PSModelFilter> {

	public PSDEActionParamLiteService() {
		super();
	}

	@Override
	public PSDEActionParam createDomain() {
		return new PSDEActionParam();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Choosing the plural only appends an S: false gives "PSDEACTIONPARAMS", true gives
	 * "PSDEACTIONPARAM".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEACTIONPARAM" : "PSDEACTIONPARAMS";
	}
}
