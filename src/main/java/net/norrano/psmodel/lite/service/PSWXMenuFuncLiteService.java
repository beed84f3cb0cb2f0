/*
 * Adapts the generic lite model service to PSWXMenuFunc by supplying new PSWXMenuFunc objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWXMenuFunc;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWXMenuFuncLiteService extends PSModelLiteServiceBase<PSWXMenuFunc, PSModelFilter> {

	public PSWXMenuFuncLiteService() {
		super();
	}

	@Override
	public PSWXMenuFunc createDomain() {
		return new PSWXMenuFunc();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWXMENUFUNC" : "PSWXMENUFUNCS";
	}
}
