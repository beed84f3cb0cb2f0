/*
 * Plugs PSDEChartLogic into PSModelLiteServiceBase through overrides for object creation, filter
 * creation and the model name, each returning a new or constant value.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEChartLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEChartLogicLiteService extends PSModelLiteServiceBase<PSDEChartLogic, PSModelFilter> {

	public PSDEChartLogicLiteService() {
		super();
	}

	@Override
	public PSDEChartLogic createDomain() {
		return new PSDEChartLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * True gives "PSDECHARTLOGIC"; false gives the same text with an S, "PSDECHARTLOGICS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDECHARTLOGIC" : "PSDECHARTLOGICS";
	}
}
