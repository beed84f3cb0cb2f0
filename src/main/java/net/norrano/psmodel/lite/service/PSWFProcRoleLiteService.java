/*
 * Adapts the generic lite model service to PSWFProcRole by supplying new PSWFProcRole objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWFProcRole;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWFProcRoleLiteService extends PSModelLiteServiceBase<PSWFProcRole, PSModelFilter> {

	public PSWFProcRoleLiteService() {
		super();
	}

	@Override
	public PSWFProcRole createDomain() {
		return new PSWFProcRole();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWFPROCROLE" : "PSWFPROCROLES";
	}
}
