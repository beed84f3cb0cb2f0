/*
 * Fits the lite model service base to PSSysDBTable records, producing a new domain object and a
 * plain PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDBTable;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDBTableLiteService extends PSModelLiteServiceBase<PSSysDBTable, PSModelFilter> {

	public PSSysDBTableLiteService() {
		super();
	}

	@Override
	public PSSysDBTable createDomain() {
		return new PSSysDBTable();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSDBTABLE" when single is true and that name followed by "S" when false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDBTABLE" : "PSSYSDBTABLES";
	}
}
