/*
 * Ties the lite model service base to PSSysDBColumn records, handing back a fresh domain instance
 * and an unconfigured PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDBColumn;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDBColumnLiteService extends PSModelLiteServiceBase<PSSysDBColumn, PSModelFilter> {

	public PSSysDBColumnLiteService() {
		super();
	}

	@Override
	public PSSysDBColumn createDomain() {
		return new PSSysDBColumn();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSDBCOLUMN" when single is true and "PSSYSDBCOLUMNS", the name plus "S",
	 * otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDBCOLUMN" : "PSSYSDBCOLUMNS";
	}
}
