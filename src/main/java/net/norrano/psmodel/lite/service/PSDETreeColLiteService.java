/*
 * Binds the generic lite model service to PSDETreeCol objects and a plain PSModelFilter, without
 * changing inherited behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDETreeCol;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDETreeColLiteService extends PSModelLiteServiceBase<PSDETreeCol, PSModelFilter> {

	public PSDETreeColLiteService() {
		super();
	}

	@Override
	public PSDETreeCol createDomain() {
		return new PSDETreeCol();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The singular name is PSDETREECOL, and the plural appends S to give PSDETREECOLS.
		return single ? "PSDETREECOL" : "PSDETREECOLS";
	}
}
