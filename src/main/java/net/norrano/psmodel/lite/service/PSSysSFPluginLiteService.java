/*
 * Specializes the lite model service base for PSSysSFPlugin records, returning new instances, a
 * plain PSModelFilter and the model's names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSFPlugin;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSFPluginLiteService extends PSModelLiteServiceBase<PSSysSFPlugin, PSModelFilter> {

	public PSSysSFPluginLiteService() {
		super();
	}

	@Override
	public PSSysSFPlugin createDomain() {
		return new PSSysSFPlugin();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSSFPLUGIN for a single record. For the list form, the result is PSSYSSFPLUGINS,
	 * with S appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSFPLUGIN" : "PSSYSSFPLUGINS";
	}
}
