/*
 * Adapts the generic lite model service to PSSysViewPanelItem by supplying new PSSysViewPanelItem
 * objects, a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysViewPanelItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysViewPanelItemLiteService extends PSModelLiteServiceBase<PSSysViewPanelItem, PSModelFilter> {

	public PSSysViewPanelItemLiteService() {
		super();
	}

	@Override
	public PSSysViewPanelItem createDomain() {
		return new PSSysViewPanelItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSVIEWPANELITEM" : "PSSYSVIEWPANELITEMS";
	}
}
