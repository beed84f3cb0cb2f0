/*
 * Binds the generic lite model service to PSDEMap objects and a plain PSModelFilter, without
 * changing inherited behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEMap;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEMapLiteService extends PSModelLiteServiceBase<PSDEMap, PSModelFilter> {

	public PSDEMapLiteService() {
		super();
	}

	@Override
	public PSDEMap createDomain() {
		return new PSDEMap();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The singular name is PSDEMAP, and the plural is PSDEMAPS.
		return single ? "PSDEMAP" : "PSDEMAPS";
	}
}
