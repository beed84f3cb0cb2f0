/*
 * Adapts the generic lite model service to PSWFLink by supplying new PSWFLink objects, a default
 * PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWFLink;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWFLinkLiteService extends PSModelLiteServiceBase<PSWFLink, PSModelFilter> {

	public PSWFLinkLiteService() {
		super();
	}

	@Override
	public PSWFLink createDomain() {
		return new PSWFLink();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWFLINK" : "PSWFLINKS";
	}
}
