/*
 * Plugs PSDEFGroup into PSModelLiteServiceBase by building new entities and new PSModelFilter
 * objects and by naming the model.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFGroup;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFGroupLiteService extends PSModelLiteServiceBase<PSDEFGroup, PSModelFilter> {

	public PSDEFGroupLiteService() {
		super();
	}

	@Override
	public PSDEFGroup createDomain() {
		return new PSDEFGroup();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag selects the form: true gives "PSDEFGROUP", false gives "PSDEFGROUPS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFGROUP" : "PSDEFGROUPS";
	}
}
