/*
 * Adapts the generic lite model service to PSWXEntApp by supplying new PSWXEntApp objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWXEntApp;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWXEntAppLiteService extends PSModelLiteServiceBase<PSWXEntApp, PSModelFilter> {

	public PSWXEntAppLiteService() {
		super();
	}

	@Override
	public PSWXEntApp createDomain() {
		return new PSWXEntApp();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWXENTAPP" : "PSWXENTAPPS";
	}
}
