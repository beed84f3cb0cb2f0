/*
 * Binds the lite model service base to PSSysImage records, building a new domain object and an
 * unconfigured PSModelFilter per call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysImage;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysImageLiteService extends PSModelLiteServiceBase<PSSysImage, PSModelFilter> {

	public PSSysImageLiteService() {
		super();
	}

	@Override
	public PSSysImage createDomain() {
		return new PSSysImage();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSIMAGE" for single, otherwise that name with a trailing "S".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSIMAGE" : "PSSYSIMAGES";
	}
}
