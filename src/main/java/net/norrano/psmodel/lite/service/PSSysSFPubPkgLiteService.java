/*
 * Adapts the lite model service base to PSSysSFPubPkg records, giving it new instances, plain
 * PSModelFilter filters and fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysSFPubPkg;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysSFPubPkgLiteService extends PSModelLiteServiceBase<PSSysSFPubPkg, PSModelFilter> {

	public PSSysSFPubPkgLiteService() {
		super();
	}

	@Override
	public PSSysSFPubPkg createDomain() {
		return new PSSysSFPubPkg();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Single yields PSSYSSFPUBPKG. The plural is formed by adding S, which gives PSSYSSFPUBPKGS.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSFPUBPKG" : "PSSYSSFPUBPKGS";
	}
}
