/*
 * Fits the lite model service base to PSSysEditorStyle records, returning a fresh domain instance
 * and a plain PSModelFilter each time.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysEditorStyle;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysEditorStyleLiteService extends PSModelLiteServiceBase<PSSysEditorStyle, PSModelFilter> {

	public PSSysEditorStyleLiteService() {
		super();
	}

	@Override
	public PSSysEditorStyle createDomain() {
		return new PSSysEditorStyle();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSEDITORSTYLE" when single is true and "PSSYSEDITORSTYLES", the single name plus
	 * "S", otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSEDITORSTYLE" : "PSSYSEDITORSTYLES";
	}
}
