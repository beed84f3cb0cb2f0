/*
 * Binds the generic lite model service to PSDESADetail with a plain PSModelFilter, and inherits
 * all other behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDESADetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDESADetailLiteService extends PSModelLiteServiceBase<PSDESADetail, PSModelFilter> {

	public PSDESADetailLiteService() {
		super();
	}

	@Override
	public PSDESADetail createDomain() {
		return new PSDESADetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDESADETAIL, and false appends S to give PSDESADETAILS.
		return single ? "PSDESADETAIL" : "PSDESADETAILS";
	}
}
