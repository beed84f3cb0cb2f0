/*
 * Adapts the generic lite model service to PSWXLogic by supplying new PSWXLogic objects, a default
 * PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWXLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWXLogicLiteService extends PSModelLiteServiceBase<PSWXLogic, PSModelFilter> {

	public PSWXLogicLiteService() {
		super();
	}

	@Override
	public PSWXLogic createDomain() {
		return new PSWXLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWXLOGIC" : "PSWXLOGICS";
	}
}
