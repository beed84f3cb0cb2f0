/*
 * Adapts the generic lite model service to PSSysUserMode by supplying new PSSysUserMode objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysUserMode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysUserModeLiteService extends PSModelLiteServiceBase<PSSysUserMode, PSModelFilter> {

	public PSSysUserModeLiteService() {
		super();
	}

	@Override
	public PSSysUserMode createDomain() {
		return new PSSysUserMode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSUSERMODE" : "PSSYSUSERMODES";
	}
}
