/*
 * Specialises PSModelLiteServiceBase for PSDEFormRF, returning a new entity or a new PSModelFilter
 * on each call, and fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFormRF;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFormRFLiteService extends PSModelLiteServiceBase<PSDEFormRF, PSModelFilter> {

	public PSDEFormRFLiteService() {
		super();
	}

	@Override
	public PSDEFormRF createDomain() {
		return new PSDEFormRF();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural only adds S: true gives "PSDEFORMRF", false gives "PSDEFORMRFS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFORMRF" : "PSDEFORMRFS";
	}
}
