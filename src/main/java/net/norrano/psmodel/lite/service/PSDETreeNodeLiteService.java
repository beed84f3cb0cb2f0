/*
 * Binds the generic lite model service to PSDETreeNode with a plain PSModelFilter, and inherits
 * every other behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDETreeNode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDETreeNodeLiteService extends PSModelLiteServiceBase<PSDETreeNode, PSModelFilter> {

	public PSDETreeNodeLiteService() {
		super();
	}

	@Override
	public PSDETreeNode createDomain() {
		return new PSDETreeNode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The singular name is PSDETREENODE, and the plural appends S to give PSDETREENODES.
		return single ? "PSDETREENODE" : "PSDETREENODES";
	}
}
