/*
 * Adapts the generic lite model service to PSViewMsgGrpDetail by supplying new PSViewMsgGrpDetail
 * objects, a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSViewMsgGrpDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSViewMsgGrpDetailLiteService extends PSModelLiteServiceBase<PSViewMsgGrpDetail, PSModelFilter> {

	public PSViewMsgGrpDetailLiteService() {
		super();
	}

	@Override
	public PSViewMsgGrpDetail createDomain() {
		return new PSViewMsgGrpDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSVIEWMSGGRPDETAIL" : "PSVIEWMSGGRPDETAILS";
	}
}
