/*
 * Adapts the generic lite model service to PSWFDE by supplying new PSWFDE objects, a default
 * PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWFDE;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWFDELiteService extends PSModelLiteServiceBase<PSWFDE, PSModelFilter> {

	public PSWFDELiteService() {
		super();
	}

	@Override
	public PSWFDE createDomain() {
		return new PSWFDE();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWFDE" : "PSWFDES";
	}
}
