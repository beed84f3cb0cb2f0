/*
 * Hooks PSSysBDTable into the generic lite service with fresh domain and PSModelFilter instances
 * and a fixed name pair.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBDTable;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBDTableLiteService extends PSModelLiteServiceBase<PSSysBDTable, PSModelFilter> {

	public PSSysBDTableLiteService() {
		super();
	}

	@Override
	public PSSysBDTable createDomain() {
		return new PSSysBDTable();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Returns PSSYSBDTABLE for one record and PSSYSBDTABLES for many.
		return single ? "PSSYSBDTABLE" : "PSSYSBDTABLES";
	}
}
