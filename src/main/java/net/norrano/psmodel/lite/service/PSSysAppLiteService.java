/*
 * Binds PSSysApp to the lite service base by creating new domain and filter objects and naming the
 * model.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysApp;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysAppLiteService extends PSModelLiteServiceBase<PSSysApp, PSModelFilter> {

	public PSSysAppLiteService() {
		super();
	}

	@Override
	public PSSysApp createDomain() {
		return new PSSysApp();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// single false gives PSSYSAPPS, the singular plus S.
		return single ? "PSSYSAPP" : "PSSYSAPPS";
	}
}
