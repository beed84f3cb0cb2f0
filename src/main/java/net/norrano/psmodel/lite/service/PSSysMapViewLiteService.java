/*
 * Connects the lite model service base to PSSysMapView records, handing back a new domain instance
 * and a plain PSModelFilter per request.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysMapView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysMapViewLiteService extends PSModelLiteServiceBase<PSSysMapView, PSModelFilter> {

	public PSSysMapViewLiteService() {
		super();
	}

	@Override
	public PSSysMapView createDomain() {
		return new PSSysMapView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSMAPVIEW" for single and "PSSYSMAPVIEWS", formed by a trailing "S", otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSMAPVIEW" : "PSSYSMAPVIEWS";
	}
}
