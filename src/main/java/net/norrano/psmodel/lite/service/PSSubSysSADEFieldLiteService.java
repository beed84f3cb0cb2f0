/*
 * Adapts the generic lite service to PSSubSysSADEField, returning fresh domain and filter
 * instances and the singular and plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSubSysSADEField;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSubSysSADEFieldLiteService extends PSModelLiteServiceBase<PSSubSysSADEField, PSModelFilter> {

	public PSSubSysSADEFieldLiteService() {
		super();
	}

	@Override
	public PSSubSysSADEField createDomain() {
		return new PSSubSysSADEField();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Singular PSSUBSYSSADEFIELD; the plural adds S, giving PSSUBSYSSADEFIELDS when single is
		// false.
		return single ? "PSSUBSYSSADEFIELD" : "PSSUBSYSSADEFIELDS";
	}
}
