/*
 * Specializes the lite service base for PSLanguageRes with new domain and PSModelFilter instances
 * and a constant singular and plural name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSLanguageRes;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSLanguageResLiteService extends PSModelLiteServiceBase<PSLanguageRes, PSModelFilter> {

	public PSLanguageResLiteService() {
		super();
	}

	@Override
	public PSLanguageRes createDomain() {
		return new PSLanguageRes();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Appending S to PSLANGUAGERES yields the doubled ending PSLANGUAGERESS for the plural.
		return single ? "PSLANGUAGERES" : "PSLANGUAGERESS";
	}
}
