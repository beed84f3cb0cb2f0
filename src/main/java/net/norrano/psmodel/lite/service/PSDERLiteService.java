/*
 * Binds the generic lite model service to PSDER objects with a plain PSModelFilter, and inherits
 * everything else.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDER;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDERLiteService extends PSModelLiteServiceBase<PSDER, PSModelFilter> {

	public PSDERLiteService() {
		super();
	}

	@Override
	public PSDER createDomain() {
		return new PSDER();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDER, and false gives PSDERS.
		return single ? "PSDER" : "PSDERS";
	}
}
