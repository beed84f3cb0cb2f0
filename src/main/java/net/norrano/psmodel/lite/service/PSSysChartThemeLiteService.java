/*
 * Adapts the lite model service base to PSSysChartTheme records, returning a newly built domain
 * object and a default PSModelFilter per request.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysChartTheme;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysChartThemeLiteService extends PSModelLiteServiceBase<PSSysChartTheme, PSModelFilter> {

	public PSSysChartThemeLiteService() {
		super();
	}

	@Override
	public PSSysChartTheme createDomain() {
		return new PSSysChartTheme();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Gives "PSSYSCHARTTHEME" for single and "PSSYSCHARTTHEMES", the single name plus "S",
	 * otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSCHARTTHEME" : "PSSYSCHARTTHEMES";
	}
}
