/*
 * Binds PSCtrlMsg to the shared lite service base, which gets its new domain and filter objects
 * and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSCtrlMsg;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSCtrlMsgLiteService extends PSModelLiteServiceBase<PSCtrlMsg, PSModelFilter> {

	public PSCtrlMsgLiteService() {
		super();
	}

	@Override
	public PSCtrlMsg createDomain() {
		return new PSCtrlMsg();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSCTRLMSG, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSCTRLMSG" : "PSCTRLMSGS";
	}
}
