/*
 * Specializes the lite model service for PSSysPDTView records, with new instances, a default
 * PSModelFilter and fixed singular and plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysPDTView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysPDTViewLiteService extends PSModelLiteServiceBase<PSSysPDTView, PSModelFilter> {

	public PSSysPDTViewLiteService() {
		super();
	}

	@Override
	public PSSysPDTView createDomain() {
		return new PSSysPDTView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * For single, the name is PSSYSPDTVIEW. For the list form, an S is appended, which gives
	 * PSSYSPDTVIEWS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSPDTVIEW" : "PSSYSPDTVIEWS";
	}
}
