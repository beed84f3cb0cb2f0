/*
 * Provides PSDEViewLogic-specific factories and names to the generic lite service, which otherwise
 * handles the records through its inherited behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEViewLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEViewLogicLiteService extends PSModelLiteServiceBase<PSDEViewLogic, PSModelFilter> {

	public PSDEViewLogicLiteService() {
		super();
	}

	@Override
	public PSDEViewLogic createDomain() {
		return new PSDEViewLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Singular PSDEVIEWLOGIC, plural the same with an added S.
		return single ? "PSDEVIEWLOGIC" : "PSDEVIEWLOGICS";
	}
}
