/*
 * Adapts the generic lite model service to PSWXMenu by supplying new PSWXMenu objects, a default
 * PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWXMenu;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWXMenuLiteService extends PSModelLiteServiceBase<PSWXMenu, PSModelFilter> {

	public PSWXMenuLiteService() {
		super();
	}

	@Override
	public PSWXMenu createDomain() {
		return new PSWXMenu();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWXMENU" : "PSWXMENUS";
	}
}
