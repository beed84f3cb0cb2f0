/*
 * Connects PSDEList objects and a plain PSModelFilter to the generic lite model service, and
 * inherits everything else.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEList;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEListLiteService extends PSModelLiteServiceBase<PSDEList, PSModelFilter> {

	public PSDEListLiteService() {
		super();
	}

	@Override
	public PSDEList createDomain() {
		return new PSDEList();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The singular name is PSDELIST, and the plural is PSDELISTS.
		return single ? "PSDELIST" : "PSDELISTS";
	}
}
