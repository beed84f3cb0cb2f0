/*
 * Binds the lite model service base to PSSysEAIDER records, handing back a new domain instance and
 * a plain PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysEAIDER;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysEAIDERLiteService extends PSModelLiteServiceBase<PSSysEAIDER, PSModelFilter> {

	public PSSysEAIDERLiteService() {
		super();
	}

	@Override
	public PSSysEAIDER createDomain() {
		return new PSSysEAIDER();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSEAIDER" for single and the same name with "S" appended otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSEAIDER" : "PSSYSEAIDERS";
	}
}
