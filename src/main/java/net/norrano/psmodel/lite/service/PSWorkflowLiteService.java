/*
 * Adapts the generic lite model service to PSWorkflow by supplying new PSWorkflow objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWorkflow;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWorkflowLiteService extends PSModelLiteServiceBase<PSWorkflow, PSModelFilter> {

	public PSWorkflowLiteService() {
		super();
	}

	@Override
	public PSWorkflow createDomain() {
		return new PSWorkflow();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWORKFLOW" : "PSWORKFLOWS";
	}
}
