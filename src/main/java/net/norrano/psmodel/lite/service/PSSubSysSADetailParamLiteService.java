/*
 * Specializes the lite service base for PSSubSysSADetailParam, supplying new domain and
 * PSModelFilter objects and the singular and plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSubSysSADetailParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSubSysSADetailParamLiteService extends PSModelLiteServiceBase<PSSubSysSADetailParam, PSModelFilter> {

	public PSSubSysSADetailParamLiteService() {
		super();
	}

	@Override
	public PSSubSysSADetailParam createDomain() {
		return new PSSubSysSADetailParam();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// true returns PSSUBSYSSADETAILPARAM; false returns the plural, formed by appending S.
		return single ? "PSSUBSYSSADETAILPARAM" : "PSSUBSYSSADETAILPARAMS";
	}
}
