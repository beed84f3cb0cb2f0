/*
 * Binds PSCtrlLogicGroup to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSCtrlLogicGroup;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSCtrlLogicGroupLiteService extends PSModelLiteServiceBase<PSCtrlLogicGroup, PSModelFilter> {

	public PSCtrlLogicGroupLiteService() {
		super();
	}

	@Override
	public PSCtrlLogicGroup createDomain() {
		return new PSCtrlLogicGroup();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSCTRLLOGICGROUP, false the plural
	 * with a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSCTRLLOGICGROUP" : "PSCTRLLOGICGROUPS";
	}
}
