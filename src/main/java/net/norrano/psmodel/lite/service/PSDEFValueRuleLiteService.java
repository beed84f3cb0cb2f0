/*
 * Connects PSDEFValueRule to PSModelLiteServiceBase by building a new entity and a new
 * PSModelFilter on request and by reporting its model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFValueRule;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFValueRuleLiteService extends PSModelLiteServiceBase<PSDEFValueRule, PSModelFilter> {

	public PSDEFValueRuleLiteService() {
		super();
	}

	@Override
	public PSDEFValueRule createDomain() {
		return new PSDEFValueRule();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * For example, true gives "PSDEFVALUERULE" and false gives "PSDEFVALUERULES", the same text
	 * with an S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFVALUERULE" : "PSDEFVALUERULES";
	}
}
