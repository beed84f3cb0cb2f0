/*
 * Binds the generic lite model service to PSDEOPPriv with a plain PSModelFilter, and inherits
 * every other behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEOPPriv;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEOPPrivLiteService extends PSModelLiteServiceBase<PSDEOPPriv, PSModelFilter> {

	public PSDEOPPrivLiteService() {
		super();
	}

	@Override
	public PSDEOPPriv createDomain() {
		return new PSDEOPPriv();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDEOPPRIV, and false gives PSDEOPPRIVS.
		return single ? "PSDEOPPRIV" : "PSDEOPPRIVS";
	}
}
