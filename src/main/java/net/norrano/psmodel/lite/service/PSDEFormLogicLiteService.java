/*
 * Binds PSDEFormLogic to PSModelLiteServiceBase through overrides for a new entity, a new plain
 * filter and the model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFormLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFormLogicLiteService extends PSModelLiteServiceBase<PSDEFormLogic, PSModelFilter> {

	public PSDEFormLogicLiteService() {
		super();
	}

	@Override
	public PSDEFormLogic createDomain() {
		return new PSDEFormLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEFORMLOGIC"; passing false appends S, giving "PSDEFORMLOGICS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFORMLOGIC" : "PSDEFORMLOGICS";
	}
}
