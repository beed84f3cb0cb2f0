/*
 * Binds the generic lite model service to PSDEGEIUDetail with a plain PSModelFilter, and inherits
 * all other behaviour unchanged.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEGEIUDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEGEIUDetailLiteService extends PSModelLiteServiceBase<PSDEGEIUDetail, PSModelFilter> {

	public PSDEGEIUDetailLiteService() {
		super();
	}

	@Override
	public PSDEGEIUDetail createDomain() {
		return new PSDEGEIUDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDEGEIUDETAIL, and false appends S to give PSDEGEIUDETAILS.
		return single ? "PSDEGEIUDETAIL" : "PSDEGEIUDETAILS";
	}
}
