/*
 * Adapts the generic lite model service to PSWXMenuItem by supplying new PSWXMenuItem objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWXMenuItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWXMenuItemLiteService extends PSModelLiteServiceBase<PSWXMenuItem, PSModelFilter> {

	public PSWXMenuItemLiteService() {
		super();
	}

	@Override
	public PSWXMenuItem createDomain() {
		return new PSWXMenuItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWXMENUITEM" : "PSWXMENUITEMS";
	}
}
