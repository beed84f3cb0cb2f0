/*
 * Supplies PSSysBIAggColumn factories and names so the inherited lite service logic can handle
 * these records with a plain PSModelFilter.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBIAggColumn;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBIAggColumnLiteService extends PSModelLiteServiceBase<PSSysBIAggColumn, PSModelFilter> {

	public PSSysBIAggColumnLiteService() {
		super();
	}

	@Override
	public PSSysBIAggColumn createDomain() {
		return new PSSysBIAggColumn();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular suffixed with S, e.g. PSSYSBIAGGCOLUMNS.
		return single ? "PSSYSBIAGGCOLUMN" : "PSSYSBIAGGCOLUMNS";
	}
}
