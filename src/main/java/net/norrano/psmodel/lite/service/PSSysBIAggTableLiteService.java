/*
 * Specializes the lite service base for PSSysBIAggTable, providing new domain and filter instances
 * plus a constant singular and plural name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBIAggTable;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBIAggTableLiteService extends PSModelLiteServiceBase<PSSysBIAggTable, PSModelFilter> {

	public PSSysBIAggTableLiteService() {
		super();
	}

	@Override
	public PSSysBIAggTable createDomain() {
		return new PSSysBIAggTable();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// single true gives PSSYSBIAGGTABLE; false adds S for the plural.
		return single ? "PSSYSBIAGGTABLE" : "PSSYSBIAGGTABLES";
	}
}
