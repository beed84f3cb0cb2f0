/*
 * Hooks PSDEWizardLogic into the lite service base by creating its domain objects and filters and
 * naming the model for one or many records.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEWizardLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEWizardLogicLiteService extends PSModelLiteServiceBase<PSDEWizardLogic, PSModelFilter> {

	public PSDEWizardLogicLiteService() {
		super();
	}

	@Override
	public PSDEWizardLogic createDomain() {
		return new PSDEWizardLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is PSDEWIZARDLOGIC with S appended, returned when single is false.
		return single ? "PSDEWIZARDLOGIC" : "PSDEWIZARDLOGICS";
	}
}
