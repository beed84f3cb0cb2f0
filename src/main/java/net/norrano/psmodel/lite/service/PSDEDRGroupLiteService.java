/*
 * Specialises PSModelLiteServiceBase for PSDEDRGroup, returning a new entity or a new
 * PSModelFilter on each call, and fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDRGroup;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDRGroupLiteService extends PSModelLiteServiceBase<PSDEDRGroup, PSModelFilter> {

	public PSDEDRGroupLiteService() {
		super();
	}

	@Override
	public PSDEDRGroup createDomain() {
		return new PSDEDRGroup();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The plural only appends S: true gives "PSDEDRGROUP", false gives "PSDEDRGROUPS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDRGROUP" : "PSDEDRGROUPS";
	}
}
