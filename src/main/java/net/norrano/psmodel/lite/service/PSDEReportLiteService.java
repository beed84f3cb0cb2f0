/*
 * Connects PSDEReport objects and a plain PSModelFilter to the generic lite model service, without
 * changing inherited behaviour.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEReport;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEReportLiteService extends PSModelLiteServiceBase<PSDEReport, PSModelFilter> {

	public PSDEReportLiteService() {
		super();
	}

	@Override
	public PSDEReport createDomain() {
		return new PSDEReport();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The singular name is PSDEREPORT, and the plural is PSDEREPORTS.
		return single ? "PSDEREPORT" : "PSDEREPORTS";
	}
}
