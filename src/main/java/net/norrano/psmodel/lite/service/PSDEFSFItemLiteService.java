/*
 * Plugs PSDEFSFItem into PSModelLiteServiceBase through an entity factory, a PSModelFilter factory
 * and a flag-driven model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFSFItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFSFItemLiteService extends PSModelLiteServiceBase<PSDEFSFItem, PSModelFilter> {

	public PSDEFSFItemLiteService() {
		super();
	}

	@Override
	public PSDEFSFItem createDomain() {
		return new PSDEFSFItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the constant: true gives "PSDEFSFITEM", false gives "PSDEFSFITEMS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFSFITEM" : "PSDEFSFITEMS";
	}
}
