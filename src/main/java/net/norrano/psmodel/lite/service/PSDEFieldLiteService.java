/*
 * Fills in PSModelLiteServiceBase for PSDEField through factory overrides for new objects and a
 * singular or plural model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEField;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFieldLiteService extends PSModelLiteServiceBase<PSDEField, PSModelFilter> {

	public PSDEFieldLiteService() {
		super();
	}

	@Override
	public PSDEField createDomain() {
		return new PSDEField();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * True gives "PSDEFIELD"; false appends an S, giving "PSDEFIELDS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFIELD" : "PSDEFIELDS";
	}
}
