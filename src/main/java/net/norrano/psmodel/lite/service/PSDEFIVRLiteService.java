/*
 * Connects PSDEFIVR to PSModelLiteServiceBase with factories for new entities and new
 * PSModelFilter objects, plus a model-name lookup.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFIVR;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFIVRLiteService extends PSModelLiteServiceBase<PSDEFIVR, PSModelFilter> {

	public PSDEFIVRLiteService() {
		super();
	}

	@Override
	public PSDEFIVR createDomain() {
		return new PSDEFIVR();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * For example, true gives "PSDEFIVR" and false gives "PSDEFIVRS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFIVR" : "PSDEFIVRS";
	}
}
