/*
 * Binds the generic lite model service to PSDEMSOPPriv with a plain PSModelFilter, and inherits
 * all other behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEMSOPPriv;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEMSOPPrivLiteService extends PSModelLiteServiceBase<PSDEMSOPPriv, PSModelFilter> {

	public PSDEMSOPPrivLiteService() {
		super();
	}

	@Override
	public PSDEMSOPPriv createDomain() {
		return new PSDEMSOPPriv();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDEMSOPPRIV and false gives PSDEMSOPPRIVS.
		return single ? "PSDEMSOPPRIV" : "PSDEMSOPPRIVS";
	}
}
