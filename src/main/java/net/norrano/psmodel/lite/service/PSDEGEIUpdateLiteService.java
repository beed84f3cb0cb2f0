/*
 * Specialises the generic lite model service for PSDEGEIUpdate objects and a plain PSModelFilter,
 * and inherits everything else.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEGEIUpdate;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEGEIUpdateLiteService extends PSModelLiteServiceBase<PSDEGEIUpdate, PSModelFilter> {

	public PSDEGEIUpdateLiteService() {
		super();
	}

	@Override
	public PSDEGEIUpdate createDomain() {
		return new PSDEGEIUpdate();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular name plus S: true gives PSDEGEIUPDATE and false gives
		// PSDEGEIUPDATES.
		return single ? "PSDEGEIUPDATE" : "PSDEGEIUPDATES";
	}
}
