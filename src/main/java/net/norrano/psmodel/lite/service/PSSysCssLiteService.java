/*
 * Fits the lite model service base to PSSysCss records, building a new domain object and a default
 * PSModelFilter on each request.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysCss;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysCssLiteService extends PSModelLiteServiceBase<PSSysCss, PSModelFilter> {

	public PSSysCssLiteService() {
		super();
	}

	@Override
	public PSSysCss createDomain() {
		return new PSSysCss();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Appends "S" to "PSSYSCSS" for the plural, which yields "PSSYSCSSS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCSS" : "PSSYSCSSS";
	}
}
