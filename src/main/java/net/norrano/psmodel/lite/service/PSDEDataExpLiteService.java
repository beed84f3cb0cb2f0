/*
 * Plugs PSDEDataExp into PSModelLiteServiceBase; each factory call returns a new object, and the
 * model name is chosen by a flag.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDataExp;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDataExpLiteService extends PSModelLiteServiceBase<PSDEDataExp, PSModelFilter> {

	public PSDEDataExpLiteService() {
		super();
	}

	@Override
	public PSDEDataExp createDomain() {
		return new PSDEDataExp();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * True gives "PSDEDATAEXP" and false gives "PSDEDATAEXPS"; the plural is always the singular
	 * with S appended.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDATAEXP" : "PSDEDATAEXPS";
	}
}
