/*
 * Specialises the generic lite model service for PSDESADetailParam objects, supplying new
 * instances, a plain PSModelFilter and upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDESADetailParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDESADetailParamLiteService extends PSModelLiteServiceBase<PSDESADetailParam, PSModelFilter> {

	public PSDESADetailParamLiteService() {
		super();
	}

	@Override
	public PSDESADetailParam createDomain() {
		return new PSDESADetailParam();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDESADETAILPARAM and false gives
		// PSDESADETAILPARAMS.
		return single ? "PSDESADETAILPARAM" : "PSDESADETAILPARAMS";
	}
}
