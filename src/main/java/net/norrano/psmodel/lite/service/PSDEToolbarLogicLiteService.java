/*
 * Adapts the generic lite model service to PSDEToolbarLogic with a plain PSModelFilter, and
 * inherits everything else unchanged.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEToolbarLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEToolbarLogicLiteService extends PSModelLiteServiceBase<PSDEToolbarLogic, PSModelFilter> {

	public PSDEToolbarLogicLiteService() {
		super();
	}

	@Override
	public PSDEToolbarLogic createDomain() {
		return new PSDEToolbarLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDETOOLBARLOGIC, and false gives PSDETOOLBARLOGICS.
		return single ? "PSDETOOLBARLOGIC" : "PSDETOOLBARLOGICS";
	}
}
