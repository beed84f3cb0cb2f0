/*
 * Binds the generic lite model service to PSDESAVR objects and a plain PSModelFilter, and leaves
 * the rest inherited.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDESAVR;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDESAVRLiteService extends PSModelLiteServiceBase<PSDESAVR, PSModelFilter> {

	public PSDESAVRLiteService() {
		super();
	}

	@Override
	public PSDESAVR createDomain() {
		return new PSDESAVR();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDESAVR, and false gives PSDESAVRS.
		return single ? "PSDESAVR" : "PSDESAVRS";
	}
}
