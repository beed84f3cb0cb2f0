/*
 * Specialises the generic lite model service for PSDEMapDQ with a plain PSModelFilter, and leaves
 * other behaviour inherited.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEMapDQ;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEMapDQLiteService extends PSModelLiteServiceBase<PSDEMapDQ, PSModelFilter> {

	public PSDEMapDQLiteService() {
		super();
	}

	@Override
	public PSDEMapDQ createDomain() {
		return new PSDEMapDQ();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDEMAPDQ and false gives PSDEMAPDQS.
		return single ? "PSDEMAPDQ" : "PSDEMAPDQS";
	}
}
