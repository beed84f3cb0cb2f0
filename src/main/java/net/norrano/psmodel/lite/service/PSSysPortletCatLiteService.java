/*
 * Specializes the generic lite service for PSSysPortletCat records, with new domain objects,
 * default PSModelFilter filters and fixed model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysPortletCat;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysPortletCatLiteService extends PSModelLiteServiceBase<PSSysPortletCat, PSModelFilter> {

	public PSSysPortletCatLiteService() {
		super();
	}

	@Override
	public PSSysPortletCat createDomain() {
		return new PSSysPortletCat();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns PSSYSPORTLETCAT when single is true. When it is false, the result is
	 * PSSYSPORTLETCATS, the same name with a trailing S.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSPORTLETCAT" : "PSSYSPORTLETCATS";
	}
}
