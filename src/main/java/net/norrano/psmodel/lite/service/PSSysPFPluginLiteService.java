/*
 * Adapts the lite model service base to PSSysPFPlugin records by supplying new instances, a plain
 * PSModelFilter and the model's two names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysPFPlugin;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysPFPluginLiteService extends PSModelLiteServiceBase<PSSysPFPlugin, PSModelFilter> {

	public PSSysPFPluginLiteService() {
		super();
	}

	@Override
	public PSSysPFPlugin createDomain() {
		return new PSSysPFPlugin();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single gives PSSYSPFPLUGIN. Otherwise the result is PSSYSPFPLUGINS, the singular name with
	 * an S added.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSPFPLUGIN" : "PSSYSPFPLUGINS";
	}
}
