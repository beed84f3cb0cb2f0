/*
 * Connects PSDEChart to PSModelLiteServiceBase by creating new entities and new PSModelFilter
 * objects, and by naming the model in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEChart;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEChartLiteService extends PSModelLiteServiceBase<PSDEChart, PSModelFilter> {

	public PSDEChartLiteService() {
		super();
	}

	@Override
	public PSDEChart createDomain() {
		return new PSDEChart();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * For example, true gives "PSDECHART" and false gives "PSDECHARTS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDECHART" : "PSDECHARTS";
	}
}
