/*
 * Ties the lite model service base to PSSysTranslator records by supplying new instances, plain
 * PSModelFilter filters and the model's upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysTranslator;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysTranslatorLiteService extends PSModelLiteServiceBase<PSSysTranslator, PSModelFilter> {

	public PSSysTranslatorLiteService() {
		super();
	}

	@Override
	public PSSysTranslator createDomain() {
		return new PSSysTranslator();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives PSSYSTRANSLATOR when single is true. When it is false, the result is PSSYSTRANSLATORS,
	 * the singular plus S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSTRANSLATOR" : "PSSYSTRANSLATORS";
	}
}
