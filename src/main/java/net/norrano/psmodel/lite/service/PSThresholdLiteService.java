/*
 * Adapts the generic lite model service to PSThreshold by supplying new PSThreshold objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSThreshold;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSThresholdLiteService extends PSModelLiteServiceBase<PSThreshold, PSModelFilter> {

	public PSThresholdLiteService() {
		super();
	}

	@Override
	public PSThreshold createDomain() {
		return new PSThreshold();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSTHRESHOLD" : "PSTHRESHOLDS";
	}
}
