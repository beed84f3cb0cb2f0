/*
 * Adapts the lite model service base to PSSysCalendarItemRV records, creating a new domain object
 * and a plain PSModelFilter on each request.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysCalendarItemRV;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysCalendarItemRVLiteService extends PSModelLiteServiceBase<PSSysCalendarItemRV, PSModelFilter> {

	public PSSysCalendarItemRVLiteService() {
		super();
	}

	@Override
	public PSSysCalendarItemRV createDomain() {
		return new PSSysCalendarItemRV();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSCALENDARITEMRV" for single and the same text with "S" appended,
	 * "PSSYSCALENDARITEMRVS", otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCALENDARITEMRV" : "PSSYSCALENDARITEMRVS";
	}
}
