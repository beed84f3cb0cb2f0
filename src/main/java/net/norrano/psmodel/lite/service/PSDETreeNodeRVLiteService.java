/*
 * Adapts the generic lite model service to PSDETreeNodeRV with a plain PSModelFilter, and inherits
 * everything else.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDETreeNodeRV;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDETreeNodeRVLiteService extends PSModelLiteServiceBase<PSDETreeNodeRV, PSModelFilter> {

	public PSDETreeNodeRVLiteService() {
		super();
	}

	@Override
	public PSDETreeNodeRV createDomain() {
		return new PSDETreeNodeRV();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDETREENODERV and false gives
		// PSDETREENODERVS.
		return single ? "PSDETREENODERV" : "PSDETREENODERVS";
	}
}
