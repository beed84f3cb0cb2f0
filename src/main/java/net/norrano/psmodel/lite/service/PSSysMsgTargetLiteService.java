/*
 * Adapts the generic lite model service to PSSysMsgTarget records by supplying new domain objects,
 * a plain PSModelFilter and the model's upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysMsgTarget;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysMsgTargetLiteService extends PSModelLiteServiceBase<PSSysMsgTarget, PSModelFilter> {

	public PSSysMsgTargetLiteService() {
		super();
	}

	@Override
	public PSSysMsgTarget createDomain() {
		return new PSSysMsgTarget();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSMSGTARGET when single is true; otherwise it returns the plural form, which is
	 * the same text with a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSMSGTARGET" : "PSSYSMSGTARGETS";
	}
}
