/*
 * Adapts the generic lite model service to PSViewMsg by supplying new PSViewMsg objects, a default
 * PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSViewMsg;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSViewMsgLiteService extends PSModelLiteServiceBase<PSViewMsg, PSModelFilter> {

	public PSViewMsgLiteService() {
		super();
	}

	@Override
	public PSViewMsg createDomain() {
		return new PSViewMsg();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSVIEWMSG" : "PSVIEWMSGS";
	}
}
