/*
 * Adapts the generic lite model service to PSDESARS with a plain PSModelFilter, and inherits
 * everything else.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDESARS;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDESARSLiteService extends PSModelLiteServiceBase<PSDESARS, PSModelFilter> {

	public PSDESARSLiteService() {
		super();
	}

	@Override
	public PSDESARS createDomain() {
		return new PSDESARS();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// S is appended even after the trailing S, so false gives PSDESARSS.
		return single ? "PSDESARS" : "PSDESARSS";
	}
}
