/*
 * Specialises PSModelLiteServiceBase for PSDEAction, returning a new entity or a new PSModelFilter
 * on each call, plus singular and plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEAction;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEActionLiteService extends PSModelLiteServiceBase<PSDEAction, PSModelFilter> {

	public PSDEActionLiteService() {
		super();
	}

	@Override
	public PSDEAction createDomain() {
		return new PSDEAction();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * For example, true gives "PSDEACTION" and false gives "PSDEACTIONS", the same text with an S
	 * added.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEACTION" : "PSDEACTIONS";
	}
}
