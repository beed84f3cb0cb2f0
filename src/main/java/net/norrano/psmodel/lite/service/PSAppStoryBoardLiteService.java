/*
 * Binds PSAppStoryBoard to the shared lite service base, which gets its new domain and filter
 * objects and its model names from here.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSAppStoryBoard;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSAppStoryBoardLiteService extends PSModelLiteServiceBase<PSAppStoryBoard, PSModelFilter> {

	public PSAppStoryBoardLiteService() {
		super();
	}

	@Override
	public PSAppStoryBoard createDomain() {
		return new PSAppStoryBoard();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * The flag picks the name form: true gives the singular PSAPPSTORYBOARD, false the plural with
	 * a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPSTORYBOARD" : "PSAPPSTORYBOARDS";
	}
}
