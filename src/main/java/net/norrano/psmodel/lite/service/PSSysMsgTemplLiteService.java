/*
 * Binds the generic lite service base to PSSysMsgTempl records, giving it new PSSysMsgTempl
 * objects, plain PSModelFilter filters and the model's names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysMsgTempl;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysMsgTemplLiteService extends PSModelLiteServiceBase<PSSysMsgTempl, PSModelFilter> {

	public PSSysMsgTemplLiteService() {
		super();
	}

	@Override
	public PSSysMsgTempl createDomain() {
		return new PSSysMsgTempl();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives PSSYSMSGTEMPL for a single record. Any other call gets PSSYSMSGTEMPLS, formed by
	 * adding an S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSMSGTEMPL" : "PSSYSMSGTEMPLS";
	}
}
