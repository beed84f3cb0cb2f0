/*
 * Specialises the generic lite model service for PSDETreeLogic with a plain PSModelFilter, and
 * inherits all other behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDETreeLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDETreeLogicLiteService extends PSModelLiteServiceBase<PSDETreeLogic, PSModelFilter> {

	public PSDETreeLogicLiteService() {
		super();
	}

	@Override
	public PSDETreeLogic createDomain() {
		return new PSDETreeLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDETREELOGIC and false gives PSDETREELOGICS.
		return single ? "PSDETREELOGIC" : "PSDETREELOGICS";
	}
}
