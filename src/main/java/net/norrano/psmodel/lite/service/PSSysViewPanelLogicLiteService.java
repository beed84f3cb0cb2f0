/*
 * Adapts the generic lite model service to PSSysViewPanelLogic by supplying new
 * PSSysViewPanelLogic objects, a default PSModelFilter, and the model name in singular or plural
 * form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysViewPanelLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysViewPanelLogicLiteService extends PSModelLiteServiceBase<PSSysViewPanelLogic, PSModelFilter> {

	public PSSysViewPanelLogicLiteService() {
		super();
	}

	@Override
	public PSSysViewPanelLogic createDomain() {
		return new PSSysViewPanelLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSVIEWPANELLOGIC" : "PSSYSVIEWPANELLOGICS";
	}
}
