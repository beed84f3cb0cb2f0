/*
 * Adapts the generic lite model service to PSWFRole by supplying new PSWFRole objects, a default
 * PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWFRole;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWFRoleLiteService extends PSModelLiteServiceBase<PSWFRole, PSModelFilter> {

	public PSWFRoleLiteService() {
		super();
	}

	@Override
	public PSWFRole createDomain() {
		return new PSWFRole();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWFROLE" : "PSWFROLES";
	}
}
