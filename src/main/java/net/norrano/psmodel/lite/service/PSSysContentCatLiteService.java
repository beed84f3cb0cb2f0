/*
 * Connects the lite model service base to PSSysContentCat records, producing a fresh domain object
 * and an unconfigured PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysContentCat;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysContentCatLiteService extends PSModelLiteServiceBase<PSSysContentCat, PSModelFilter> {

	public PSSysContentCatLiteService() {
		super();
	}

	@Override
	public PSSysContentCat createDomain() {
		return new PSSysContentCat();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSCONTENTCAT" for single and "PSSYSCONTENTCATS" otherwise, formed by a trailing
	 * "S".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCONTENTCAT" : "PSSYSCONTENTCATS";
	}
}
