/*
 * Specialises the generic lite model service for PSDETreeNodeRS objects, supplying new instances
 * and a plain PSModelFilter.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDETreeNodeRS;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDETreeNodeRSLiteService extends PSModelLiteServiceBase<PSDETreeNodeRS, PSModelFilter> {

	public PSDETreeNodeRSLiteService() {
		super();
	}

	@Override
	public PSDETreeNodeRS createDomain() {
		return new PSDETreeNodeRS();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// S is appended even though the singular name already ends in S, so false gives
		// PSDETREENODERSS.
		return single ? "PSDETREENODERS" : "PSDETREENODERSS";
	}
}
