/*
 * Adapts the generic lite model service to PSSysViewPanel by supplying new PSSysViewPanel objects,
 * a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysViewPanel;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysViewPanelLiteService extends PSModelLiteServiceBase<PSSysViewPanel, PSModelFilter> {

	public PSSysViewPanelLiteService() {
		super();
	}

	@Override
	public PSSysViewPanel createDomain() {
		return new PSSysViewPanel();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSVIEWPANEL" : "PSSYSVIEWPANELS";
	}
}
