/*
 * Specialises PSModelLiteServiceBase for PSDEChartAxes; the factories build a new object on each
 * call, and the name override returns fixed text.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEChartAxes;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEChartAxesLiteService extends PSModelLiteServiceBase<PSDEChartAxes, PSModelFilter> {

	public PSDEChartAxesLiteService() {
		super();
	}

	@Override
	public PSDEChartAxes createDomain() {
		return new PSDEChartAxes();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The S is appended even though the singular already ends in S: true gives "PSDECHARTAXES",
	 * false gives "PSDECHARTAXESS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDECHARTAXES" : "PSDECHARTAXESS";
	}
}
