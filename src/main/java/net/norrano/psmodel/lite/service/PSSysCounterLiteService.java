/*
 * Binds the lite model service base to PSSysCounter records, returning a new domain object and a
 * default PSModelFilter every time.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysCounter;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysCounterLiteService extends PSModelLiteServiceBase<PSSysCounter, PSModelFilter> {

	public PSSysCounterLiteService() {
		super();
	}

	@Override
	public PSSysCounter createDomain() {
		return new PSSysCounter();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSCOUNTER" when single is true and that name plus "S" when false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCOUNTER" : "PSSYSCOUNTERS";
	}
}
