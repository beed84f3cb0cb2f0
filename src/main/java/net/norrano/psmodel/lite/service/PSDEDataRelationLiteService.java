/*
 * Supplies PSModelLiteServiceBase with new PSDEDataRelation instances, new PSModelFilter instances
 * and a fixed model name for each form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEDataRelation;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEDataRelationLiteService extends PSModelLiteServiceBase<PSDEDataRelation, PSModelFilter> {

	public PSDEDataRelationLiteService() {
		super();
	}

	@Override
	public PSDEDataRelation createDomain() {
		return new PSDEDataRelation();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * For example, true gives "PSDEDATARELATION" and false gives "PSDEDATARELATIONS", the same
	 * text plus S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDEDATARELATION" : "PSDEDATARELATIONS";
	}
}
