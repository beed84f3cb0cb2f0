/*
 * Connects PSDETreeNodeCol objects and a plain PSModelFilter to the generic lite model service,
 * and leaves the rest inherited.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDETreeNodeCol;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDETreeNodeColLiteService extends PSModelLiteServiceBase<PSDETreeNodeCol, PSModelFilter> {

	public PSDETreeNodeColLiteService() {
		super();
	}

	@Override
	public PSDETreeNodeCol createDomain() {
		return new PSDETreeNodeCol();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDETREENODECOL, and false gives PSDETREENODECOLS.
		return single ? "PSDETREENODECOL" : "PSDETREENODECOLS";
	}
}
