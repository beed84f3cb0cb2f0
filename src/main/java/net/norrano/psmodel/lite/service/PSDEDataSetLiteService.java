/*
 * Adapts PSModelLiteServiceBase to PSDEDataSet by building a new entity and a new PSModelFilter on
 * request and by returning its model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDataSet;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDataSetLiteService extends PSModelLiteServiceBase<PSDEDataSet, PSModelFilter> {

	public PSDEDataSetLiteService() {
		super();
	}

	@Override
	public PSDEDataSet createDomain() {
		return new PSDEDataSet();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * True gives "PSDEDATASET"; false appends an S, giving "PSDEDATASETS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDATASET" : "PSDEDATASETS";
	}
}
