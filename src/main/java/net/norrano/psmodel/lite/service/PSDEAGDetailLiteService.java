/*
 * Plugs PSDEAGDetail into PSModelLiteServiceBase by supplying three overrides: a factory for new
 * domain objects, a factory for plain PSModelFilter objects, and the model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEAGDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEAGDetailLiteService extends PSModelLiteServiceBase<PSDEAGDetail, PSModelFilter> {

	public PSDEAGDetailLiteService() {
		super();
	}

	@Override
	public PSDEAGDetail createDomain() {
		return new PSDEAGDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEAGDETAIL"; passing false appends an S, giving "PSDEAGDETAILS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEAGDETAIL" : "PSDEAGDETAILS";
	}
}
