/*
 * Specialises PSModelLiteServiceBase for PSDEDataViewLogic, returning a new entity or a new
 * PSModelFilter on each call, and fixed singular and plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDataViewLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDataViewLogicLiteService extends PSModelLiteServiceBase<PSDEDataViewLogic, PSModelFilter> {

	public PSDEDataViewLogicLiteService() {
		super();
	}

	@Override
	public PSDEDataViewLogic createDomain() {
		return new PSDEDataViewLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEDATAVIEWLOGIC"; passing false appends S to the same text, giving
	 * "PSDEDATAVIEWLOGICS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDATAVIEWLOGIC" : "PSDEDATAVIEWLOGICS";
	}
}
