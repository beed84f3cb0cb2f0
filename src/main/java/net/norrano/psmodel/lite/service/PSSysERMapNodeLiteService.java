/*
 * Adapts the lite model service base to PSSysERMapNode records, producing a new domain object and
 * a default PSModelFilter on every call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysERMapNode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysERMapNodeLiteService extends PSModelLiteServiceBase<PSSysERMapNode, PSModelFilter> {

	public PSSysERMapNodeLiteService() {
		super();
	}

	@Override
	public PSSysERMapNode createDomain() {
		return new PSSysERMapNode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSERMAPNODE" for single and the same name followed by "S" otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSERMAPNODE" : "PSSYSERMAPNODES";
	}
}
