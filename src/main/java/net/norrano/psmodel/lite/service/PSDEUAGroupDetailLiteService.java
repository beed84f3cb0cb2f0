/*
 * Specialises the generic lite model service for PSDEUAGroupDetail with a plain PSModelFilter, and
 * every other behaviour comes from the base.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEUAGroupDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEUAGroupDetailLiteService extends PSModelLiteServiceBase<PSDEUAGroupDetail, PSModelFilter> {

	public PSDEUAGroupDetailLiteService() {
		super();
	}

	@Override
	public PSDEUAGroupDetail createDomain() {
		return new PSDEUAGroupDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDEUAGROUPDETAIL and false gives
		// PSDEUAGROUPDETAILS.
		return single ? "PSDEUAGROUPDETAIL" : "PSDEUAGROUPDETAILS";
	}
}
