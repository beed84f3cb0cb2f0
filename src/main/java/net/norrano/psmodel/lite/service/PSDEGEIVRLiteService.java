/*
 * Connects PSDEGEIVR objects and a plain PSModelFilter to the generic lite model service, without
 * changing any inherited behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEGEIVR;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEGEIVRLiteService extends PSModelLiteServiceBase<PSDEGEIVR, PSModelFilter> {

	public PSDEGEIVRLiteService() {
		super();
	}

	@Override
	public PSDEGEIVR createDomain() {
		return new PSDEGEIVR();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument yields PSDEGEIVR, and false yields PSDEGEIVRS.
		return single ? "PSDEGEIVR" : "PSDEGEIVRS";
	}
}
