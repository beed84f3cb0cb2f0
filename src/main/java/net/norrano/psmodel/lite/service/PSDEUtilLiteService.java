/*
 * Specializes the lite service base for PSDEUtil, handing it new domain objects, an unrestricted
 * PSModelFilter and both forms of the model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEUtil;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEUtilLiteService extends PSModelLiteServiceBase<PSDEUtil, PSModelFilter> {

	public PSDEUtilLiteService() {
		super();
	}

	@Override
	public PSDEUtil createDomain() {
		return new PSDEUtil();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Passing true yields PSDEUTIL; false appends S for the plural.
		return single ? "PSDEUTIL" : "PSDEUTILS";
	}
}
