/*
 * Adapts the generic lite model service to PSThresholdGroup by supplying new PSThresholdGroup
 * objects, a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSThresholdGroup;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSThresholdGroupLiteService extends PSModelLiteServiceBase<PSThresholdGroup, PSModelFilter> {

	public PSThresholdGroupLiteService() {
		super();
	}

	@Override
	public PSThresholdGroup createDomain() {
		return new PSThresholdGroup();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSTHRESHOLDGROUP" : "PSTHRESHOLDGROUPS";
	}
}
