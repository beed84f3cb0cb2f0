/*
 * Adapts the generic lite model service to PSWFUtilUIAction by supplying new PSWFUtilUIAction
 * objects, a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWFUtilUIAction;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWFUtilUIActionLiteService extends PSModelLiteServiceBase<PSWFUtilUIAction, PSModelFilter> {

	public PSWFUtilUIActionLiteService() {
		super();
	}

	@Override
	public PSWFUtilUIAction createDomain() {
		return new PSWFUtilUIAction();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWFUTILUIACTION" : "PSWFUTILUIACTIONS";
	}
}
