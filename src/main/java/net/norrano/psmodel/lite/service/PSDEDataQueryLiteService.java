/*
 * Connects PSDEDataQuery to PSModelLiteServiceBase through an entity factory, a PSModelFilter
 * factory and singular or plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDataQuery;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDataQueryLiteService extends PSModelLiteServiceBase<PSDEDataQuery, PSModelFilter> {

	public PSDEDataQueryLiteService() {
		super();
	}

	@Override
	public PSDEDataQuery createDomain() {
		return new PSDEDataQuery();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural appends S to the singular as it stands: true gives "PSDEDATAQUERY", false gives
	 * "PSDEDATAQUERYS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDATAQUERY" : "PSDEDATAQUERYS";
	}
}
