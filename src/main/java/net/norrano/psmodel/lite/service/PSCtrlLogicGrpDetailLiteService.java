/*
 * Binds PSCtrlLogicGrpDetail to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSCtrlLogicGrpDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSCtrlLogicGrpDetailLiteService extends PSModelLiteServiceBase<PSCtrlLogicGrpDetail, PSModelFilter> {

	public PSCtrlLogicGrpDetailLiteService() {
		super();
	}

	@Override
	public PSCtrlLogicGrpDetail createDomain() {
		return new PSCtrlLogicGrpDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSCTRLLOGICGRPDETAIL, false the plural
	 * with a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSCTRLLOGICGRPDETAIL" : "PSCTRLLOGICGRPDETAILS";
	}
}
