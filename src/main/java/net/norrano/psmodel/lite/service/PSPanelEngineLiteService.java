/*
 * Provides PSPanelEngine factories and names so the inherited lite service logic can handle these
 * records with an unrestricted PSModelFilter.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSPanelEngine;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSPanelEngineLiteService extends PSModelLiteServiceBase<PSPanelEngine, PSModelFilter> {

	public PSPanelEngineLiteService() {
		super();
	}

	@Override
	public PSPanelEngine createDomain() {
		return new PSPanelEngine();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular suffixed with S, e.g. PSPANELENGINES.
		return single ? "PSPANELENGINE" : "PSPANELENGINES";
	}
}
