/*
 * Binds the lite model service base to PSSysCalendarItem records, supplying a newly built domain
 * object and a default PSModelFilter whenever asked.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysCalendarItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysCalendarItemLiteService extends PSModelLiteServiceBase<PSSysCalendarItem, PSModelFilter> {

	public PSSysCalendarItemLiteService() {
		super();
	}

	@Override
	public PSSysCalendarItem createDomain() {
		return new PSSysCalendarItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * With single true the name is "PSSYSCALENDARITEM"; with false it is that name followed by
	 * "S".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCALENDARITEM" : "PSSYSCALENDARITEMS";
	}
}
