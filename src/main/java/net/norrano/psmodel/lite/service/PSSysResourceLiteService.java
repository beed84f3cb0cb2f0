/*
 * Specializes the generic lite service for PSSysResource records, giving it new domain objects,
 * default PSModelFilter filters and fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysResource;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysResourceLiteService extends PSModelLiteServiceBase<PSSysResource, PSModelFilter> {

	public PSSysResourceLiteService() {
		super();
	}

	@Override
	public PSSysResource createDomain() {
		return new PSSysResource();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives PSSYSRESOURCE for one record. For many, the result is PSSYSRESOURCES, the singular
	 * with a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSRESOURCE" : "PSSYSRESOURCES";
	}
}
