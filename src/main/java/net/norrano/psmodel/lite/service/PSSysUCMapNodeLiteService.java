/*
 * Specializes the lite model service base for PSSysUCMapNode records, returning new instances, a
 * plain PSModelFilter and the model's singular and plural names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUCMapNode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUCMapNodeLiteService extends PSModelLiteServiceBase<PSSysUCMapNode, PSModelFilter> {

	public PSSysUCMapNodeLiteService() {
		super();
	}

	@Override
	public PSSysUCMapNode createDomain() {
		return new PSSysUCMapNode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSUCMAPNODE when single is true. When it is false, the result is PSSYSUCMAPNODES,
	 * the same name with a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSUCMAPNODE" : "PSSYSUCMAPNODES";
	}
}
