/*
 * Connects PSDENotify objects and a plain PSModelFilter to the generic lite model service, and
 * inherits all else.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDENotify;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDENotifyLiteService extends PSModelLiteServiceBase<PSDENotify, PSModelFilter> {

	public PSDENotifyLiteService() {
		super();
	}

	@Override
	public PSDENotify createDomain() {
		return new PSDENotify();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDENOTIFY, and false appends S to give PSDENOTIFYS.
		return single ? "PSDENOTIFY" : "PSDENOTIFYS";
	}
}
