/*
 * Fills in PSModelLiteServiceBase for PSDEFDTCol with a new-entity factory, a new-PSModelFilter
 * factory and a model-name override.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFDTCol;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFDTColLiteService extends PSModelLiteServiceBase<PSDEFDTCol, PSModelFilter> {

	public PSDEFDTColLiteService() {
		super();
	}

	@Override
	public PSDEFDTCol createDomain() {
		return new PSDEFDTCol();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * True gives "PSDEFDTCOL"; false appends S, giving "PSDEFDTCOLS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFDTCOL" : "PSDEFDTCOLS";
	}
}
