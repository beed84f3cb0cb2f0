/*
 * Parameterizes the lite service base with PSSysBDColumn, returning a new domain object and filter
 * per call and a constant name pair.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBDColumn;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBDColumnLiteService extends PSModelLiteServiceBase<PSSysBDColumn, PSModelFilter> {

	public PSSysBDColumnLiteService() {
		super();
	}

	@Override
	public PSSysBDColumn createDomain() {
		return new PSSysBDColumn();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// single picks PSSYSBDCOLUMN; otherwise PSSYSBDCOLUMNS is returned.
		return single ? "PSSYSBDCOLUMN" : "PSSYSBDCOLUMNS";
	}
}
