/*
 * Specializes the lite model service base for PSSysReqItemHis records, with new instances, plain
 * PSModelFilter filters and fixed names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysReqItemHis;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysReqItemHisLiteService extends PSModelLiteServiceBase<PSSysReqItemHis, PSModelFilter> {

	public PSSysReqItemHisLiteService() {
		super();
	}

	@Override
	public PSSysReqItemHis createDomain() {
		return new PSSysReqItemHis();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The S is appended even after a trailing S. For example, single false turns PSSYSREQITEMHIS
	 * into PSSYSREQITEMHISS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSREQITEMHIS" : "PSSYSREQITEMHISS";
	}
}
