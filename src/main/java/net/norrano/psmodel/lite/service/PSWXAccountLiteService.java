/*
 * Adapts the generic lite model service to PSWXAccount by supplying new PSWXAccount objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWXAccount;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWXAccountLiteService extends PSModelLiteServiceBase<PSWXAccount, PSModelFilter> {

	public PSWXAccountLiteService() {
		super();
	}

	@Override
	public PSWXAccount createDomain() {
		return new PSWXAccount();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWXACCOUNT" : "PSWXACCOUNTS";
	}
}
