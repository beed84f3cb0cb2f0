/*
 * Binds the lite model service base to PSSysEAIElementRE records, supplying a fresh domain object
 * and a default PSModelFilter each time one is requested.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysEAIElementRE;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysEAIElementRELiteService extends PSModelLiteServiceBase<PSSysEAIElementRE, PSModelFilter> {

	public PSSysEAIElementRELiteService() {
		super();
	}

	@Override
	public PSSysEAIElementRE createDomain() {
		return new PSSysEAIElementRE();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSEAIELEMENTRE" when single is true, otherwise that name with "S" appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSEAIELEMENTRE" : "PSSYSEAIELEMENTRES";
	}
}
