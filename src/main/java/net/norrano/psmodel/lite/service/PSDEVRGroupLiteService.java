/*
 * Ties the lite service base to PSDEVRGroup: each call creates a new domain object or
 * PSModelFilter, and the name pair is fixed.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEVRGroup;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEVRGroupLiteService extends PSModelLiteServiceBase<PSDEVRGroup, PSModelFilter> {

	public PSDEVRGroupLiteService() {
		super();
	}

	@Override
	public PSDEVRGroup createDomain() {
		return new PSDEVRGroup();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural form is the singular with S appended, e.g. PSDEVRGROUPS when single is false.
		return single ? "PSDEVRGROUP" : "PSDEVRGROUPS";
	}
}
