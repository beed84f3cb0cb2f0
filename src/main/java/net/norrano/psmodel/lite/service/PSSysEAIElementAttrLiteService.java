/*
 * Adapts the lite model service base to PSSysEAIElementAttr records, returning a fresh domain
 * instance and a plain PSModelFilter on every request.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysEAIElementAttr;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysEAIElementAttrLiteService extends PSModelLiteServiceBase<PSSysEAIElementAttr, PSModelFilter> {

	public PSSysEAIElementAttrLiteService() {
		super();
	}

	@Override
	public PSSysEAIElementAttr createDomain() {
		return new PSSysEAIElementAttr();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Yields "PSSYSEAIELEMENTATTR" when single is true and the same name with a trailing "S" when
	 * false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSEAIELEMENTATTR" : "PSSYSEAIELEMENTATTRS";
	}
}
