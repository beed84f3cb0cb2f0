/*
 * Binds PSDEDataView and the plain PSModelFilter to PSModelLiteServiceBase with new-object
 * factories and a singular or plural model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDataView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDataViewLiteService extends PSModelLiteServiceBase<PSDEDataView, PSModelFilter> {

	public PSDEDataViewLiteService() {
		super();
	}

	@Override
	public PSDEDataView createDomain() {
		return new PSDEDataView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag chooses the text: true gives "PSDEDATAVIEW", false gives "PSDEDATAVIEWS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDATAVIEW" : "PSDEDATAVIEWS";
	}
}
