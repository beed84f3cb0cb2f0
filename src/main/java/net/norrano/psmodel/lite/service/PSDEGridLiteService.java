/*
 * Binds the generic lite model service to PSDEGrid with a plain PSModelFilter, and inherits all
 * other behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEGrid;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEGridLiteService extends PSModelLiteServiceBase<PSDEGrid, PSModelFilter> {

	public PSDEGridLiteService() {
		super();
	}

	@Override
	public PSDEGrid createDomain() {
		return new PSDEGrid();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDEGRID, and false gives PSDEGRIDS, the same name with S
		// appended.
		return single ? "PSDEGRID" : "PSDEGRIDS";
	}
}
