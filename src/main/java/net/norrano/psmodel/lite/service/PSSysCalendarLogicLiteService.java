/*
 * Connects the lite model service base to PSSysCalendarLogic records, handing back a new domain
 * instance and a default PSModelFilter on every call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysCalendarLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysCalendarLogicLiteService extends PSModelLiteServiceBase<PSSysCalendarLogic, PSModelFilter> {

	public PSSysCalendarLogicLiteService() {
		super();
	}

	@Override
	public PSSysCalendarLogic createDomain() {
		return new PSSysCalendarLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSCALENDARLOGIC" for single and that name with an appended "S" otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCALENDARLOGIC" : "PSSYSCALENDARLOGICS";
	}
}
