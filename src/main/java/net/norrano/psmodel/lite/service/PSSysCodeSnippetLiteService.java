/*
 * Ties the lite model service base to PSSysCodeSnippet records, supplying a new domain instance
 * and a plain PSModelFilter whenever called.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysCodeSnippet;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysCodeSnippetLiteService extends PSModelLiteServiceBase<PSSysCodeSnippet, PSModelFilter> {

	public PSSysCodeSnippetLiteService() {
		super();
	}

	@Override
	public PSSysCodeSnippet createDomain() {
		return new PSSysCodeSnippet();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Yields "PSSYSCODESNIPPET" when single is true and the same name with "S" appended when
	 * false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCODESNIPPET" : "PSSYSCODESNIPPETS";
	}
}
