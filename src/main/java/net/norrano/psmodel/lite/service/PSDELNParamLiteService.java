/*
 * Binds the generic lite model service to PSDELNParam with a plain PSModelFilter, and inherits
 * every other behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDELNParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDELNParamLiteService extends PSModelLiteServiceBase<PSDELNParam, PSModelFilter> {

	public PSDELNParamLiteService() {
		super();
	}

	@Override
	public PSDELNParam createDomain() {
		return new PSDELNParam();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDELNPARAM and false gives PSDELNPARAMS.
		return single ? "PSDELNPARAM" : "PSDELNPARAMS";
	}
}
