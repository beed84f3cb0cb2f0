/*
 * Fills in PSModelLiteServiceBase for PSDEDBCfg with factories for new entities and new
 * PSModelFilter objects, and a model-name lookup.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDBCfg;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDBCfgLiteService extends PSModelLiteServiceBase<PSDEDBCfg, PSModelFilter> {

	public PSDEDBCfgLiteService() {
		super();
	}

	@Override
	public PSDEDBCfg createDomain() {
		return new PSDEDBCfg();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEDBCFG"; passing false appends S, giving "PSDEDBCFGS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDBCFG" : "PSDEDBCFGS";
	}
}
