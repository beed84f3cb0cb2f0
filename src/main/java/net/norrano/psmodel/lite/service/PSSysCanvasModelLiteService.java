/*
 * Fits the lite model service base to PSSysCanvasModel records, creating a fresh domain object and
 * an unconfigured PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysCanvasModel;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysCanvasModelLiteService extends PSModelLiteServiceBase<PSSysCanvasModel, PSModelFilter> {

	public PSSysCanvasModelLiteService() {
		super();
	}

	@Override
	public PSSysCanvasModel createDomain() {
		return new PSSysCanvasModel();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSCANVASMODEL" when single is true, otherwise that name followed by "S".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCANVASMODEL" : "PSSYSCANVASMODELS";
	}
}
