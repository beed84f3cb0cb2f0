/*
 * Plugs PSDEDataSync into PSModelLiteServiceBase through overrides that create a new domain
 * object, create a new filter and name the model.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDataSync;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDataSyncLiteService extends PSModelLiteServiceBase<PSDEDataSync, PSModelFilter> {

	public PSDEDataSyncLiteService() {
		super();
	}

	@Override
	public PSDEDataSync createDomain() {
		return new PSDEDataSync();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEDATASYNC"; passing false gives "PSDEDATASYNCS", the singular with S
	 * added.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDATASYNC" : "PSDEDATASYNCS";
	}
}
