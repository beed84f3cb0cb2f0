/*
 * Specialises PSModelLiteServiceBase for PSDEDBIndex, with new-instance factories for the entity
 * and PSModelFilter, and a singular or plural model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDBIndex;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDBIndexLiteService extends PSModelLiteServiceBase<PSDEDBIndex, PSModelFilter> {

	public PSDEDBIndexLiteService() {
		super();
	}

	@Override
	public PSDEDBIndex createDomain() {
		return new PSDEDBIndex();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural is the singular plus S, so false gives "PSDEDBINDEXS" and true gives
	 * "PSDEDBINDEX".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDBINDEX" : "PSDEDBINDEXS";
	}
}
