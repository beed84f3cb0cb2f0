/*
 * Specialises PSModelLiteServiceBase for PSDEFVRCond with new-instance factories for the entity
 * and PSModelFilter, and a model-name override.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFVRCond;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFVRCondLiteService extends PSModelLiteServiceBase<PSDEFVRCond, PSModelFilter> {

	public PSDEFVRCondLiteService() {
		super();
	}

	@Override
	public PSDEFVRCond createDomain() {
		return new PSDEFVRCond();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural is the singular plus S: true gives "PSDEFVRCOND", false gives "PSDEFVRCONDS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFVRCOND" : "PSDEFVRCONDS";
	}
}
