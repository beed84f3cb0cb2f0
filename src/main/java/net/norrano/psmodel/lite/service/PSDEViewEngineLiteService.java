/*
 * Parameterizes the base lite service with PSDEViewEngine, returning a new domain object and
 * filter on each call and a constant name pair.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEViewEngine;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEViewEngineLiteService extends PSModelLiteServiceBase<PSDEViewEngine, PSModelFilter> {

	public PSDEViewEngineLiteService() {
		super();
	}

	@Override
	public PSDEViewEngine createDomain() {
		return new PSDEViewEngine();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// false selects the plural, formed by appending S to PSDEVIEWENGINE.
		return single ? "PSDEVIEWENGINE" : "PSDEVIEWENGINES";
	}
}
