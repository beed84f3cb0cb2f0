/*
 * Binds the lite model service base to PSSysRef records, supplying new instances, plain
 * PSModelFilter filters and upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysRef;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysRefLiteService extends PSModelLiteServiceBase<PSSysRef, PSModelFilter> {

	public PSSysRefLiteService() {
		super();
	}

	@Override
	public PSSysRef createDomain() {
		return new PSSysRef();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single gives PSSYSREF. The plural is formed by appending S, which gives PSSYSREFS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSREF" : "PSSYSREFS";
	}
}
