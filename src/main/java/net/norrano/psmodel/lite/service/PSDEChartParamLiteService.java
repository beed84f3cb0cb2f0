/*
 * Adapts PSModelLiteServiceBase to PSDEChartParam, returning new domain and PSModelFilter
 * instances and fixed singular or plural model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEChartParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEChartParamLiteService extends PSModelLiteServiceBase<PSDEChartParam, PSModelFilter> {

	public PSDEChartParamLiteService() {
		super();
	}

	@Override
	public PSDEChartParam createDomain() {
		return new PSDEChartParam();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the text: true gives "PSDECHARTPARAM", false gives "PSDECHARTPARAMS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSDECHARTPARAM" : "PSDECHARTPARAMS";
	}
}
