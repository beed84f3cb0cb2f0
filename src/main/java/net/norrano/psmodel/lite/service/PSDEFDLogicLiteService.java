/*
 * Connects PSDEFDLogic to PSModelLiteServiceBase by creating new domain and filter objects on
 * request and by reporting its model name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFDLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFDLogicLiteService extends PSModelLiteServiceBase<PSDEFDLogic, PSModelFilter> {

	public PSDEFDLogicLiteService() {
		super();
	}

	@Override
	public PSDEFDLogic createDomain() {
		return new PSDEFDLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * For example, true gives "PSDEFDLOGIC" and false gives "PSDEFDLOGICS", the singular with an
	 * S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFDLOGIC" : "PSDEFDLOGICS";
	}
}
