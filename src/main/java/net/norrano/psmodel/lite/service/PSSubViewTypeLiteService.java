/*
 * Hooks PSSubViewType into the generic lite service, creating its domain and filter objects and
 * reporting a fixed name pair.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSubViewType;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSubViewTypeLiteService extends PSModelLiteServiceBase<PSSubViewType, PSModelFilter> {

	public PSSubViewTypeLiteService() {
		super();
	}

	@Override
	public PSSubViewType createDomain() {
		return new PSSubViewType();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is PSSUBVIEWTYPE with a trailing S.
		return single ? "PSSUBVIEWTYPE" : "PSSUBVIEWTYPES";
	}
}
