/*
 * Adapts the generic lite model service to PSDEMapAction objects with a plain PSModelFilter, and
 * inherits everything else.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEMapAction;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEMapActionLiteService extends PSModelLiteServiceBase<PSDEMapAction, PSModelFilter> {

	public PSDEMapActionLiteService() {
		super();
	}

	@Override
	public PSDEMapAction createDomain() {
		return new PSDEMapAction();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDEMAPACTION, and false gives PSDEMAPACTIONS.
		return single ? "PSDEMAPACTION" : "PSDEMAPACTIONS";
	}
}
