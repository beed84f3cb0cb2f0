/*
 * Ties the lite model service base to PSSysEAIScheme records, handing out a new domain instance
 * and a plain PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysEAIScheme;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysEAISchemeLiteService extends PSModelLiteServiceBase<PSSysEAIScheme, PSModelFilter> {

	public PSSysEAISchemeLiteService() {
		super();
	}

	@Override
	public PSSysEAIScheme createDomain() {
		return new PSSysEAIScheme();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSEAISCHEME" for single and "PSSYSEAISCHEMES", formed by appending "S",
	 * otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSEAISCHEME" : "PSSYSEAISCHEMES";
	}
}
