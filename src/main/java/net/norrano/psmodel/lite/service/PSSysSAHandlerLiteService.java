/*
 * Binds the lite model service base to PSSysSAHandler records, supplying new instances, plain
 * PSModelFilter filters and the model's upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSAHandler;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSAHandlerLiteService extends PSModelLiteServiceBase<PSSysSAHandler, PSModelFilter> {

	public PSSysSAHandlerLiteService() {
		super();
	}

	@Override
	public PSSysSAHandler createDomain() {
		return new PSSysSAHandler();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSSAHANDLER when single is true. When it is false, the result is PSSYSSAHANDLERS,
	 * formed by appending S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSAHANDLER" : "PSSYSSAHANDLERS";
	}
}
