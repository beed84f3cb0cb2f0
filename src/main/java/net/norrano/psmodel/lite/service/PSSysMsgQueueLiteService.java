/*
 * Fits the lite model service base to PSSysMsgQueue records, producing a new domain object and a
 * default PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysMsgQueue;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysMsgQueueLiteService extends PSModelLiteServiceBase<PSSysMsgQueue, PSModelFilter> {

	public PSSysMsgQueueLiteService() {
		super();
	}

	@Override
	public PSSysMsgQueue createDomain() {
		return new PSSysMsgQueue();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSMSGQUEUE" for single and the same name with "S" appended otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSMSGQUEUE" : "PSSYSMSGQUEUES";
	}
}
