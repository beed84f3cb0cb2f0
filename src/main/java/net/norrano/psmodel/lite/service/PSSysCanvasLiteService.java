/*
 * Binds the lite model service base to PSSysCanvas records, building a new domain object and a
 * plain PSModelFilter each time one is requested.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysCanvas;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysCanvasLiteService extends PSModelLiteServiceBase<PSSysCanvas, PSModelFilter> {

	public PSSysCanvasLiteService() {
		super();
	}

	@Override
	public PSSysCanvas createDomain() {
		return new PSSysCanvas();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural is formed by appending "S" to "PSSYSCANVAS", giving "PSSYSCANVASS" when single is
	 * false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCANVAS" : "PSSYSCANVASS";
	}
}
