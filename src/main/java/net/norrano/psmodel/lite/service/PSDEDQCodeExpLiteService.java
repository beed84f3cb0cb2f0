/*
 * Adapts PSModelLiteServiceBase to PSDEDQCodeExp; both factories return a new object on each call,
 * and the name override picks between two constants.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDQCodeExp;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDQCodeExpLiteService extends PSModelLiteServiceBase<PSDEDQCodeExp, PSModelFilter> {

	public PSDEDQCodeExpLiteService() {
		super();
	}

	@Override
	public PSDEDQCodeExp createDomain() {
		return new PSDEDQCodeExp();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * True gives "PSDEDQCODEEXP"; false gives "PSDEDQCODEEXPS", the singular with an S added.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDQCODEEXP" : "PSDEDQCODEEXPS";
	}
}
