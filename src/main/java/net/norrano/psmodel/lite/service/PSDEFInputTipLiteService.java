/*
 * Supplies PSModelLiteServiceBase with new PSDEFInputTip objects, new PSModelFilter objects and
 * singular or plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEFInputTip;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEFInputTipLiteService extends PSModelLiteServiceBase<PSDEFInputTip, PSModelFilter> {

	public PSDEFInputTipLiteService() {
		super();
	}

	@Override
	public PSDEFInputTip createDomain() {
		return new PSDEFInputTip();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * True gives "PSDEFINPUTTIP"; false appends an S, giving "PSDEFINPUTTIPS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEFINPUTTIP" : "PSDEFINPUTTIPS";
	}
}
