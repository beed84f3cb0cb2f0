/*
 * Adapts the generic lite model service to PSSysValueRule by supplying new PSSysValueRule objects,
 * a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysValueRule;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysValueRuleLiteService extends PSModelLiteServiceBase<PSSysValueRule, PSModelFilter> {

	public PSSysValueRuleLiteService() {
		super();
	}

	@Override
	public PSSysValueRule createDomain() {
		return new PSSysValueRule();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSVALUERULE" : "PSSYSVALUERULES";
	}
}
