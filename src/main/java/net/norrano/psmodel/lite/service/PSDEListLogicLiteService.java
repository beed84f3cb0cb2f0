/*
 * Binds the generic lite model service to PSDEListLogic with a plain PSModelFilter, and leaves all
 * other behaviour inherited.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEListLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEListLogicLiteService extends PSModelLiteServiceBase<PSDEListLogic, PSModelFilter> {

	public PSDEListLogicLiteService() {
		super();
	}

	@Override
	public PSDEListLogic createDomain() {
		return new PSDEListLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDELISTLOGIC, and false gives PSDELISTLOGICS, the singular with S
		// appended.
		return single ? "PSDELISTLOGIC" : "PSDELISTLOGICS";
	}
}
