/*
 * Binds PSPanelItemLogic to the lite service base, supplying a new domain object and PSModelFilter
 * each call plus a fixed name pair.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSPanelItemLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSPanelItemLogicLiteService extends PSModelLiteServiceBase<PSPanelItemLogic, PSModelFilter> {

	public PSPanelItemLogicLiteService() {
		super();
	}

	@Override
	public PSPanelItemLogic createDomain() {
		return new PSPanelItemLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// false selects the plural, PSPANELITEMLOGIC followed by S.
		return single ? "PSPANELITEMLOGIC" : "PSPANELITEMLOGICS";
	}
}
