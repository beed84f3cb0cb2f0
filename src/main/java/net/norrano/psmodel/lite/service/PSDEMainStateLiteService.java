/*
 * Specialises the generic lite model service for PSDEMainState objects, supplying new instances
 * and a plain PSModelFilter.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEMainState;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEMainStateLiteService extends PSModelLiteServiceBase<PSDEMainState, PSModelFilter> {

	public PSDEMainStateLiteService() {
		super();
	}

	@Override
	public PSDEMainState createDomain() {
		return new PSDEMainState();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDEMAINSTATE, and false appends S to give PSDEMAINSTATES.
		return single ? "PSDEMAINSTATE" : "PSDEMAINSTATES";
	}
}
