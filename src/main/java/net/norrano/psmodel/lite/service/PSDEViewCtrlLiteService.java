/*
 * Makes the lite service base work on PSDEViewCtrl by providing new domain and PSModelFilter
 * objects plus the fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEViewCtrl;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEViewCtrlLiteService extends PSModelLiteServiceBase<PSDEViewCtrl, PSModelFilter> {

	public PSDEViewCtrlLiteService() {
		super();
	}

	@Override
	public PSDEViewCtrl createDomain() {
		return new PSDEViewCtrl();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural differs only by a trailing S: PSDEVIEWCTRL versus PSDEVIEWCTRLS.
		return single ? "PSDEVIEWCTRL" : "PSDEVIEWCTRLS";
	}
}
