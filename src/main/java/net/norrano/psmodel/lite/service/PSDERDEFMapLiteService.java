/*
 * Specialises the generic lite model service for PSDERDEFMap with a plain PSModelFilter, and
 * inherits all other behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDERDEFMap;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDERDEFMapLiteService extends PSModelLiteServiceBase<PSDERDEFMap, PSModelFilter> {

	public PSDERDEFMapLiteService() {
		super();
	}

	@Override
	public PSDERDEFMap createDomain() {
		return new PSDERDEFMap();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDERDEFMAP and false gives PSDERDEFMAPS.
		return single ? "PSDERDEFMAP" : "PSDERDEFMAPS";
	}
}
