/*
 * Supplies the inherited lite service logic with PSDEWizardStep instances, a plain PSModelFilter,
 * and the two model names for this type.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEWizardStep;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEWizardStepLiteService extends PSModelLiteServiceBase<PSDEWizardStep, PSModelFilter> {

	public PSDEWizardStepLiteService() {
		super();
	}

	@Override
	public PSDEWizardStep createDomain() {
		return new PSDEWizardStep();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Returns PSDEWIZARDSTEP for a single record, otherwise PSDEWIZARDSTEPS by adding S.
		return single ? "PSDEWIZARDSTEP" : "PSDEWIZARDSTEPS";
	}
}
