/*
 * Supplies the base lite service with PSSysActor instances, a plain PSModelFilter, and the
 * singular and plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysActor;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysActorLiteService extends PSModelLiteServiceBase<PSSysActor, PSModelFilter> {

	public PSSysActorLiteService() {
		super();
	}

	@Override
	public PSSysActor createDomain() {
		return new PSSysActor();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Returns PSSYSACTOR for one record and PSSYSACTORS otherwise.
		return single ? "PSSYSACTOR" : "PSSYSACTORS";
	}
}
