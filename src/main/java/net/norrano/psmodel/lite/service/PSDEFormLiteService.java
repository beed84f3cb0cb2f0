/*
 * Plugs PSDEForm into PSModelLiteServiceBase by creating new entities and new PSModelFilter
 * objects and by naming the model.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEForm;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFormLiteService extends PSModelLiteServiceBase<PSDEForm, PSModelFilter> {

	public PSDEFormLiteService() {
		super();
	}

	@Override
	public PSDEForm createDomain() {
		return new PSDEForm();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag selects the form: true gives "PSDEFORM", false gives "PSDEFORMS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFORM" : "PSDEFORMS";
	}
}
