/*
 * Plugs PSDEDQCode into PSModelLiteServiceBase by building new entities and new PSModelFilter
 * objects and by naming the model.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDQCode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDQCodeLiteService extends PSModelLiteServiceBase<PSDEDQCode, PSModelFilter> {

	public PSDEDQCodeLiteService() {
		super();
	}

	@Override
	public PSDEDQCode createDomain() {
		return new PSDEDQCode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag selects the form: true gives "PSDEDQCODE", false gives "PSDEDQCODES".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDQCODE" : "PSDEDQCODES";
	}
}
