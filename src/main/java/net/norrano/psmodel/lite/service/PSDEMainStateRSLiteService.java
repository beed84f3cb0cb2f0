/*
 * Binds the generic lite model service to PSDEMainStateRS with a plain PSModelFilter, and leaves
 * the rest inherited.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEMainStateRS;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEMainStateRSLiteService extends PSModelLiteServiceBase<PSDEMainStateRS, PSModelFilter> {

	public PSDEMainStateRSLiteService() {
		super();
	}

	@Override
	public PSDEMainStateRS createDomain() {
		return new PSDEMainStateRS();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// S is appended even though the singular name already ends in S, so false gives
		// PSDEMAINSTATERSS.
		return single ? "PSDEMAINSTATERS" : "PSDEMAINSTATERSS";
	}
}
