/*
 * Ties the lite model service base to PSSysCalendar records, returning a fresh domain object and
 * an unconfigured PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysCalendar;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysCalendarLiteService extends PSModelLiteServiceBase<PSSysCalendar, PSModelFilter> {

	public PSSysCalendarLiteService() {
		super();
	}

	@Override
	public PSSysCalendar createDomain() {
		return new PSSysCalendar();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSCALENDAR" when single is true and "PSSYSCALENDARS", the single name plus "S",
	 * when false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCALENDAR" : "PSSYSCALENDARS";
	}
}
