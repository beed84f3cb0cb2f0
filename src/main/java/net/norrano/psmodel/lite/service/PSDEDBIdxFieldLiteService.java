/*
 * Binds PSDEDBIdxField to PSModelLiteServiceBase by creating a new domain object and a new plain
 * PSModelFilter on each call, and by reporting its model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDBIdxField;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDBIdxFieldLiteService extends PSModelLiteServiceBase<PSDEDBIdxField, PSModelFilter> {

	public PSDEDBIdxFieldLiteService() {
		super();
	}

	@Override
	public PSDEDBIdxField createDomain() {
		return new PSDEDBIdxField();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural adds one S: true gives "PSDEDBIDXFIELD" and false gives "PSDEDBIDXFIELDS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDBIDXFIELD" : "PSDEDBIDXFIELDS";
	}
}
