/*
 * Specialises the generic lite model service for PSDENotifyTarget, supplying new instances, a
 * plain PSModelFilter and upper-case names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDENotifyTarget;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDENotifyTargetLiteService extends PSModelLiteServiceBase<PSDENotifyTarget, PSModelFilter> {

	public PSDENotifyTargetLiteService() {
		super();
	}

	@Override
	public PSDENotifyTarget createDomain() {
		return new PSDENotifyTarget();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: true gives PSDENOTIFYTARGET and false gives
		// PSDENOTIFYTARGETS.
		return single ? "PSDENOTIFYTARGET" : "PSDENOTIFYTARGETS";
	}
}
