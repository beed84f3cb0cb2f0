/*
 * Fills in PSModelLiteServiceBase for PSDEActionLogic; each factory override returns a new object,
 * and the name override picks singular or plural text.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEActionLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEActionLogicLiteService extends PSModelLiteServiceBase<PSDEActionLogic, PSModelFilter> {

	public PSDEActionLogicLiteService() {
		super();
	}

	@Override
	public PSDEActionLogic createDomain() {
		return new PSDEActionLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag chooses between two constants: true gives "PSDEACTIONLOGIC", false gives
	 * "PSDEACTIONLOGICS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEACTIONLOGIC" : "PSDEACTIONLOGICS";
	}
}
