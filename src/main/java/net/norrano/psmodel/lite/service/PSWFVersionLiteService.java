/*
 * Adapts the generic lite model service to PSWFVersion by supplying new PSWFVersion objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWFVersion;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWFVersionLiteService extends PSModelLiteServiceBase<PSWFVersion, PSModelFilter> {

	public PSWFVersionLiteService() {
		super();
	}

	@Override
	public PSWFVersion createDomain() {
		return new PSWFVersion();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWFVERSION" : "PSWFVERSIONS";
	}
}
