package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDELogicNode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDELogicNodeLiteService extends PSModelLiteServiceBase<PSDELogicNode, PSModelFilter> {

	public PSDELogicNodeLiteService() {
		super();
	}

	@Override
	public PSDELogicNode createDomain() {
		return new PSDELogicNode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSDELOGICNODE" : "PSDELOGICNODES";
	}
}
