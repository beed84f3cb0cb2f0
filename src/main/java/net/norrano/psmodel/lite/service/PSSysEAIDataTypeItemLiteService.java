/*
 * Ties the lite model service base to PSSysEAIDataTypeItem records, producing a fresh domain
 * object and an unconfigured PSModelFilter every time one is needed.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysEAIDataTypeItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysEAIDataTypeItemLiteService extends PSModelLiteServiceBase<PSSysEAIDataTypeItem, PSModelFilter> {

	public PSSysEAIDataTypeItemLiteService() {
		super();
	}

	@Override
	public PSSysEAIDataTypeItem createDomain() {
		return new PSSysEAIDataTypeItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSEAIDATATYPEITEM" when single is true and "PSSYSEAIDATATYPEITEMS", the single
	 * name plus "S", otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSEAIDATATYPEITEM" : "PSSYSEAIDATATYPEITEMS";
	}
}
