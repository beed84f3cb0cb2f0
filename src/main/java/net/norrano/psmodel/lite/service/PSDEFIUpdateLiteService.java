/*
 * Specialises PSModelLiteServiceBase for PSDEFIUpdate, creating a new entity or a new filter on
 * each call and returning fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFIUpdate;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFIUpdateLiteService extends PSModelLiteServiceBase<PSDEFIUpdate, PSModelFilter> {

	public PSDEFIUpdateLiteService() {
		super();
	}

	@Override
	public PSDEFIUpdate createDomain() {
		return new PSDEFIUpdate();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural only adds S: true gives "PSDEFIUPDATE", false gives "PSDEFIUPDATES".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFIUPDATE" : "PSDEFIUPDATES";
	}
}
