/*
 * Adapts the lite model service base to PSSysModelGroup records, creating a fresh domain object
 * and an unconfigured PSModelFilter whenever called.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysModelGroup;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysModelGroupLiteService extends PSModelLiteServiceBase<PSSysModelGroup, PSModelFilter> {

	public PSSysModelGroupLiteService() {
		super();
	}

	@Override
	public PSSysModelGroup createDomain() {
		return new PSSysModelGroup();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSMODELGROUP" when single is true, otherwise that name plus "S".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSMODELGROUP" : "PSSYSMODELGROUPS";
	}
}
