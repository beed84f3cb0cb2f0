/*
 * Ties the generic lite service to PSSysSFPub records by supplying new domain objects, default
 * PSModelFilter filters and upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSFPub;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSFPubLiteService extends PSModelLiteServiceBase<PSSysSFPub, PSModelFilter> {

	public PSSysSFPubLiteService() {
		super();
	}

	@Override
	public PSSysSFPub createDomain() {
		return new PSSysSFPub();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives PSSYSSFPUB when single is true. When it is false, the result is PSSYSSFPUBS, the
	 * singular plus a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSFPUB" : "PSSYSSFPUBS";
	}
}
