/*
 * Adapts the generic lite model service to PSSystem by supplying new PSSystem objects, a default
 * PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSystem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSystemLiteService extends PSModelLiteServiceBase<PSSystem, PSModelFilter> {

	public PSSystemLiteService() {
		super();
	}

	@Override
	public PSSystem createDomain() {
		return new PSSystem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSTEM" : "PSSYSTEMS";
	}
}
