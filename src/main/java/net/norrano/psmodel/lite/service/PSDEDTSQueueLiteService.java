/*
 * Adapts PSModelLiteServiceBase to PSDEDTSQueue through overrides that create a new entity, create
 * a new PSModelFilter, and name the model.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDTSQueue;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDTSQueueLiteService extends PSModelLiteServiceBase<PSDEDTSQueue, PSModelFilter> {

	public PSDEDTSQueueLiteService() {
		super();
	}

	@Override
	public PSDEDTSQueue createDomain() {
		return new PSDEDTSQueue();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEDTSQUEUE"; passing false gives "PSDEDTSQUEUES", the same text plus
	 * S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDTSQUEUE" : "PSDEDTSQUEUES";
	}
}
