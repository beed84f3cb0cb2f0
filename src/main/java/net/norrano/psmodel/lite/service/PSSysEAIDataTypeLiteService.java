/*
 * Connects the lite model service base to PSSysEAIDataType records, creating a new domain object
 * and a default PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysEAIDataType;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysEAIDataTypeLiteService extends PSModelLiteServiceBase<PSSysEAIDataType, PSModelFilter> {

	public PSSysEAIDataTypeLiteService() {
		super();
	}

	@Override
	public PSSysEAIDataType createDomain() {
		return new PSSysEAIDataType();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSEAIDATATYPE" for single, otherwise that name followed by "S".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSEAIDATATYPE" : "PSSYSEAIDATATYPES";
	}
}
