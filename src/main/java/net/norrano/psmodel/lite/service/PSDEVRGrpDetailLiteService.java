/*
 * Supplies the base lite service with PSDEVRGrpDetail instances, a plain PSModelFilter, and the
 * singular and plural model names used for this type.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEVRGrpDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEVRGrpDetailLiteService extends PSModelLiteServiceBase<PSDEVRGrpDetail, PSModelFilter> {

	public PSDEVRGrpDetailLiteService() {
		super();
	}

	@Override
	public PSDEVRGrpDetail createDomain() {
		return new PSDEVRGrpDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Returns PSDEVRGRPDETAIL for one record and the same name suffixed with S otherwise.
		return single ? "PSDEVRGRPDETAIL" : "PSDEVRGRPDETAILS";
	}
}
