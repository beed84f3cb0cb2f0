/*
 * Connects PSDEActionGroup to PSModelLiteServiceBase through overrides that build a new domain
 * object, build a plain PSModelFilter on each call, and name the model.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEActionGroup;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEActionGroupLiteService extends PSModelLiteServiceBase<PSDEActionGroup, PSModelFilter> {

	public PSDEActionGroupLiteService() {
		super();
	}

	@Override
	public PSDEActionGroup createDomain() {
		return new PSDEActionGroup();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural is the singular plus an S, so false returns "PSDEACTIONGROUPS" and true returns
	 * "PSDEACTIONGROUP".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEACTIONGROUP" : "PSDEACTIONGROUPS";
	}
}
