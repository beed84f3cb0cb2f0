/*
 * Adapts the generic lite model service to PSSystemRun by supplying new PSSystemRun objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSystemRun;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSystemRunLiteService extends PSModelLiteServiceBase<PSSystemRun, PSModelFilter> {

	public PSSystemRunLiteService() {
		super();
	}

	@Override
	public PSSystemRun createDomain() {
		return new PSSystemRun();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSTEMRUN" : "PSSYSTEMRUNS";
	}
}
