/*
 * Specialises the generic lite model service for PSDEToolbar objects, supplying new instances and
 * a plain PSModelFilter.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEToolbar;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEToolbarLiteService extends PSModelLiteServiceBase<PSDEToolbar, PSModelFilter> {

	public PSDEToolbarLiteService() {
		super();
	}

	@Override
	public PSDEToolbar createDomain() {
		return new PSDEToolbar();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDETOOLBAR and false gives PSDETOOLBARS.
		return single ? "PSDETOOLBAR" : "PSDETOOLBARS";
	}
}
