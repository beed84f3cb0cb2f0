/*
 * Binds the generic lite model service to PSDEGroup objects and a plain PSModelFilter, without
 * changing inherited behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEGroup;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEGroupLiteService extends PSModelLiteServiceBase<PSDEGroup, PSModelFilter> {

	public PSDEGroupLiteService() {
		super();
	}

	@Override
	public PSDEGroup createDomain() {
		return new PSDEGroup();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The singular name is PSDEGROUP, and the plural form is PSDEGROUPS.
		return single ? "PSDEGROUP" : "PSDEGROUPS";
	}
}
