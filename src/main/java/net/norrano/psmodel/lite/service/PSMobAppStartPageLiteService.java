/*
 * Connects PSMobAppStartPage to the generic lite service by supplying a new domain object, a plain
 * filter, and the model names the base requests.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSMobAppStartPage;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSMobAppStartPageLiteService extends PSModelLiteServiceBase<PSMobAppStartPage, PSModelFilter> {

	public PSMobAppStartPageLiteService() {
		super();
	}

	@Override
	public PSMobAppStartPage createDomain() {
		return new PSMobAppStartPage();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// single true gives PSMOBAPPSTARTPAGE; false gives the same name with S appended.
		return single ? "PSMOBAPPSTARTPAGE" : "PSMOBAPPSTARTPAGES";
	}
}
