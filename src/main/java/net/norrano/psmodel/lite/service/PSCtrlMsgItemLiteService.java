/*
 * Binds PSCtrlMsgItem to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSCtrlMsgItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSCtrlMsgItemLiteService extends PSModelLiteServiceBase<PSCtrlMsgItem, PSModelFilter> {

	public PSCtrlMsgItemLiteService() {
		super();
	}

	@Override
	public PSCtrlMsgItem createDomain() {
		return new PSCtrlMsgItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSCTRLMSGITEM, false the plural with a
	 * trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSCTRLMSGITEM" : "PSCTRLMSGITEMS";
	}
}
