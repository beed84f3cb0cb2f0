/*
 * Adapts the generic lite model service to PSSysViewLogic by supplying new PSSysViewLogic objects,
 * a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysViewLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysViewLogicLiteService extends PSModelLiteServiceBase<PSSysViewLogic, PSModelFilter> {

	public PSSysViewLogicLiteService() {
		super();
	}

	@Override
	public PSSysViewLogic createDomain() {
		return new PSSysViewLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSVIEWLOGIC" : "PSSYSVIEWLOGICS";
	}
}
