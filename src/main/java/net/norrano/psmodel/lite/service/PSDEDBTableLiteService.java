/*
 * Connects PSDEDBTable to PSModelLiteServiceBase through three overrides: an entity factory, a
 * PSModelFilter factory and the model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDBTable;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDBTableLiteService extends PSModelLiteServiceBase<PSDEDBTable, PSModelFilter> {

	public PSDEDBTableLiteService() {
		super();
	}

	@Override
	public PSDEDBTable createDomain() {
		return new PSDEDBTable();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * For example, true gives "PSDEDBTABLE" and false gives "PSDEDBTABLES".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDBTABLE" : "PSDEDBTABLES";
	}
}
