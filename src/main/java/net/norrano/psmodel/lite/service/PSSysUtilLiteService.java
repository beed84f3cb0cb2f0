/*
 * Adapts the generic lite model service to PSSysUtil by supplying new PSSysUtil objects, a default
 * PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUtil;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUtilLiteService extends PSModelLiteServiceBase<PSSysUtil, PSModelFilter> {

	public PSSysUtilLiteService() {
		super();
	}

	@Override
	public PSSysUtil createDomain() {
		return new PSSysUtil();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSUTIL" : "PSSYSUTILS";
	}
}
