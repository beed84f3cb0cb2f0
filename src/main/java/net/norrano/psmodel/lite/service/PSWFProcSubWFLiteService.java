/*
 * Adapts the generic lite model service to PSWFProcSubWF by supplying new PSWFProcSubWF objects, a
 * default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSWFProcSubWF;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSWFProcSubWFLiteService extends PSModelLiteServiceBase<PSWFProcSubWF, PSModelFilter> {

	public PSWFProcSubWFLiteService() {
		super();
	}

	@Override
	public PSWFProcSubWF createDomain() {
		return new PSWFProcSubWF();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSWFPROCSUBWF" : "PSWFPROCSUBWFS";
	}
}
