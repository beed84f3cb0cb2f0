/*
 * Gives PSModelLiteServiceBase what it needs for PSDEActionVR: new domain objects, new
 * PSModelFilter objects, and singular or plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEActionVR;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEActionVRLiteService extends PSModelLiteServiceBase<PSDEActionVR, PSModelFilter> {

	public PSDEActionVRLiteService() {
		super();
	}

	@Override
	public PSDEActionVR createDomain() {
		return new PSDEActionVR();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural is formed by appending S, so true gives "PSDEACTIONVR" and false gives
	 * "PSDEACTIONVRS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEACTIONVR" : "PSDEACTIONVRS";
	}
}
