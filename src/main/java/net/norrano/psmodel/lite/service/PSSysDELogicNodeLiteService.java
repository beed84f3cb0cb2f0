/*
 * Binds the lite model service base to PSSysDELogicNode records, supplying a freshly built domain
 * object and a plain PSModelFilter on each call.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysDELogicNode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysDELogicNodeLiteService extends PSModelLiteServiceBase<PSSysDELogicNode, PSModelFilter> {

	public PSSysDELogicNodeLiteService() {
		super();
	}

	@Override
	public PSSysDELogicNode createDomain() {
		return new PSSysDELogicNode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Yields "PSSYSDELOGICNODE" for single and "PSSYSDELOGICNODES", that name plus "S", when
	 * single is false.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDELOGICNODE" : "PSSYSDELOGICNODES";
	}
}
