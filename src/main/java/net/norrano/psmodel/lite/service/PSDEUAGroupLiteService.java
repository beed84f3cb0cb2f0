/*
 * Connects PSDEUAGroup objects and a plain PSModelFilter to the generic lite model service, and
 * inherits all other behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEUAGroup;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEUAGroupLiteService extends PSModelLiteServiceBase<PSDEUAGroup, PSModelFilter> {

	public PSDEUAGroupLiteService() {
		super();
	}

	@Override
	public PSDEUAGroup createDomain() {
		return new PSDEUAGroup();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDEUAGROUP, and false appends S to give PSDEUAGROUPS.
		return single ? "PSDEUAGROUP" : "PSDEUAGROUPS";
	}
}
