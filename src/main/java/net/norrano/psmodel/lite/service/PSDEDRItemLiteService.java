/*
 * Connects PSDEDRItem to PSModelLiteServiceBase with new-object factories for the entity and its
 * filter, and a model-name override.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDRItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDRItemLiteService extends PSModelLiteServiceBase<PSDEDRItem, PSModelFilter> {

	public PSDEDRItemLiteService() {
		super();
	}

	@Override
	public PSDEDRItem createDomain() {
		return new PSDEDRItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * For example, true gives "PSDEDRITEM" and false gives "PSDEDRITEMS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDRITEM" : "PSDEDRITEMS";
	}
}
