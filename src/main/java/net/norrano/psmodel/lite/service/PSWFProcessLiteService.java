/*
 * Adapts the generic lite model service to PSWFProcess by supplying new PSWFProcess objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWFProcess;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWFProcessLiteService extends PSModelLiteServiceBase<PSWFProcess, PSModelFilter> {

	public PSWFProcessLiteService() {
		super();
	}

	@Override
	public PSWFProcess createDomain() {
		return new PSWFProcess();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural appends S even after the double S that ends PROCESS.
		return single ? "PSWFPROCESS" : "PSWFPROCESSS";
	}
}
