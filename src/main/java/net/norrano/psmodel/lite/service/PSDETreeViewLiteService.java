/*
 * Binds the generic lite model service to PSDETreeView objects and a plain PSModelFilter, without
 * changing inherited behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDETreeView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDETreeViewLiteService extends PSModelLiteServiceBase<PSDETreeView, PSModelFilter> {

	public PSDETreeViewLiteService() {
		super();
	}

	@Override
	public PSDETreeView createDomain() {
		return new PSDETreeView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDETREEVIEW, and false gives PSDETREEVIEWS.
		return single ? "PSDETREEVIEW" : "PSDETREEVIEWS";
	}
}
