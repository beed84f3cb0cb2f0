/*
 * Adapts the lite service base to PSSysBDTableDE by creating new domain and filter objects and
 * supplying the model names it requests.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBDTableDE;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBDTableDELiteService extends PSModelLiteServiceBase<PSSysBDTableDE, PSModelFilter> {

	public PSSysBDTableDELiteService() {
		super();
	}

	@Override
	public PSSysBDTableDE createDomain() {
		return new PSSysBDTableDE();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Singular PSSYSBDTABLEDE; the plural appends S to give PSSYSBDTABLEDES.
		return single ? "PSSYSBDTABLEDE" : "PSSYSBDTABLEDES";
	}
}
