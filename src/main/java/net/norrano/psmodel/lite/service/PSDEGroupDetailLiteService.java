/*
 * Specialises the generic lite model service for PSDEGroupDetail with a plain PSModelFilter, and
 * every other behaviour comes from the base.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEGroupDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEGroupDetailLiteService extends PSModelLiteServiceBase<PSDEGroupDetail, PSModelFilter> {

	public PSDEGroupDetailLiteService() {
		super();
	}

	@Override
	public PSDEGroupDetail createDomain() {
		return new PSDEGroupDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDEGROUPDETAIL, and false appends S to give PSDEGROUPDETAILS.
		return single ? "PSDEGROUPDETAIL" : "PSDEGROUPDETAILS";
	}
}
