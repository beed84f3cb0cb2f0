/*
 * Ties the lite model service base to PSSysDynaModelAttr records, creating a fresh domain object
 * and a default PSModelFilter whenever asked.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDynaModelAttr;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDynaModelAttrLiteService extends PSModelLiteServiceBase<PSSysDynaModelAttr, PSModelFilter> {

	public PSSysDynaModelAttrLiteService() {
		super();
	}

	@Override
	public PSSysDynaModelAttr createDomain() {
		return new PSSysDynaModelAttr();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Yields "PSSYSDYNAMODELATTR" for single and the same name followed by "S" when single is
	 * false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDYNAMODELATTR" : "PSSYSDYNAMODELATTRS";
	}
}
