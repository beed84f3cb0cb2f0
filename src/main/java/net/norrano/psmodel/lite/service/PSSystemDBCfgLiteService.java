/*
 * Adapts the generic lite model service to PSSystemDBCfg by supplying new PSSystemDBCfg objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSystemDBCfg;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSystemDBCfgLiteService extends PSModelLiteServiceBase<PSSystemDBCfg, PSModelFilter> {

	public PSSystemDBCfgLiteService() {
		super();
	}

	@Override
	public PSSystemDBCfg createDomain() {
		return new PSSystemDBCfg();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSTEMDBCFG" : "PSSYSTEMDBCFGS";
	}
}
