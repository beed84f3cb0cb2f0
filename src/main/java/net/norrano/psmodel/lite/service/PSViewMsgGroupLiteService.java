/*
 * Adapts the generic lite model service to PSViewMsgGroup by supplying new PSViewMsgGroup objects,
 * a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSViewMsgGroup;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSViewMsgGroupLiteService extends PSModelLiteServiceBase<PSViewMsgGroup, PSModelFilter> {

	public PSViewMsgGroupLiteService() {
		super();
	}

	@Override
	public PSViewMsgGroup createDomain() {
		return new PSViewMsgGroup();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSVIEWMSGGROUP" : "PSVIEWMSGGROUPS";
	}
}
