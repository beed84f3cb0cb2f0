/*
 * Adapts the generic lite model service to PSDEGridLogic objects with a plain PSModelFilter, and
 * leaves the rest inherited.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEGridLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEGridLogicLiteService extends PSModelLiteServiceBase<PSDEGridLogic, PSModelFilter> {

	public PSDEGridLogicLiteService() {
		super();
	}

	@Override
	public PSDEGridLogic createDomain() {
		return new PSDEGridLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDEGRIDLOGIC and false gives PSDEGRIDLOGICS.
		return single ? "PSDEGRIDLOGIC" : "PSDEGRIDLOGICS";
	}
}
