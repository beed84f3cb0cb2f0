/*
 * Adapts the generic lite model service to PSWFWorkTime by supplying new PSWFWorkTime objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWFWorkTime;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWFWorkTimeLiteService extends PSModelLiteServiceBase<PSWFWorkTime, PSModelFilter> {

	public PSWFWorkTimeLiteService() {
		super();
	}

	@Override
	public PSWFWorkTime createDomain() {
		return new PSWFWorkTime();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWFWORKTIME" : "PSWFWORKTIMES";
	}
}
