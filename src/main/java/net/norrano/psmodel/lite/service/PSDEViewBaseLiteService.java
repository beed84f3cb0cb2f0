/*
 * Connects PSDEViewBase to the shared lite service logic by creating its domain and filter objects
 * and naming the model in both number forms.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEViewBase;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEViewBaseLiteService extends PSModelLiteServiceBase<PSDEViewBase, PSModelFilter> {

	public PSDEViewBaseLiteService() {
		super();
	}

	@Override
	public PSDEViewBase createDomain() {
		return new PSDEViewBase();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// single chooses the bare name; otherwise an S is added, giving PSDEVIEWBASES.
		return single ? "PSDEVIEWBASE" : "PSDEVIEWBASES";
	}
}
