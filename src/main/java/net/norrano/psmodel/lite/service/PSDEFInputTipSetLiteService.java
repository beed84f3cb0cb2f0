/*
 * Adapts PSModelLiteServiceBase to PSDEFInputTipSet by creating a new domain instance and a new
 * plain filter on request and by naming the model.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFInputTipSet;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFInputTipSetLiteService extends PSModelLiteServiceBase<PSDEFInputTipSet, PSModelFilter> {

	public PSDEFInputTipSetLiteService() {
		super();
	}

	@Override
	public PSDEFInputTipSet createDomain() {
		return new PSDEFInputTipSet();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Passing true gives "PSDEFINPUTTIPSET"; passing false gives "PSDEFINPUTTIPSETS", the same
	 * text with S added.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFINPUTTIPSET" : "PSDEFINPUTTIPSETS";
	}
}
