/*
 * Supplies PSModelLiteServiceBase with new PSDEDQCodeCond objects, new PSModelFilter objects and
 * fixed model names for the singular and plural cases.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDQCodeCond;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDQCodeCondLiteService extends PSModelLiteServiceBase<PSDEDQCodeCond, PSModelFilter> {

	public PSDEDQCodeCondLiteService() {
		super();
	}

	@Override
	public PSDEDQCodeCond createDomain() {
		return new PSDEDQCodeCond();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEDQCODECOND"; passing false appends an S, giving "PSDEDQCODECONDS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDQCODECOND" : "PSDEDQCODECONDS";
	}
}
