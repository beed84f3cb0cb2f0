/*
 * Specializes the base lite service for PSDEWizard, giving it fresh domain and filter instances
 * and a fixed singular and plural name.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEWizard;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEWizardLiteService extends PSModelLiteServiceBase<PSDEWizard, PSModelFilter> {

	public PSDEWizardLiteService() {
		super();
	}

	@Override
	public PSDEWizard createDomain() {
		return new PSDEWizard();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// single true gives PSDEWIZARD; false gives the S-suffixed plural.
		return single ? "PSDEWIZARD" : "PSDEWIZARDS";
	}
}
