/*
 * Adapts the generic lite service to PSDEWizardForm by supplying a new domain object, an empty
 * PSModelFilter and the model names on request.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEWizardForm;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEWizardFormLiteService extends PSModelLiteServiceBase<PSDEWizardForm, PSModelFilter> {

	public PSDEWizardFormLiteService() {
		super();
	}

	@Override
	public PSDEWizardForm createDomain() {
		return new PSDEWizardForm();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural name is built by suffixing S, so false returns PSDEWIZARDFORMS.
		return single ? "PSDEWIZARDFORM" : "PSDEWIZARDFORMS";
	}
}
