/*
 * Adapts the generic lite model service to PSDEPrint objects with a plain PSModelFilter, and
 * leaves the rest inherited.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEPrint;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEPrintLiteService extends PSModelLiteServiceBase<PSDEPrint, PSModelFilter> {

	public PSDEPrintLiteService() {
		super();
	}

	@Override
	public PSDEPrint createDomain() {
		return new PSDEPrint();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The singular name is PSDEPRINT, and the plural appends S to give PSDEPRINTS.
		return single ? "PSDEPRINT" : "PSDEPRINTS";
	}
}
