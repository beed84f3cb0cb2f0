/*
 * Provides PSSysBDInstCfg factories and names so the inherited lite service logic can work on
 * these records with an unrestricted filter.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysBDInstCfg;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysBDInstCfgLiteService extends PSModelLiteServiceBase<PSSysBDInstCfg, PSModelFilter> {

	public PSSysBDInstCfgLiteService() {
		super();
	}

	@Override
	public PSSysBDInstCfg createDomain() {
		return new PSSysBDInstCfg();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural form is the singular with S appended, e.g. PSSYSBDINSTCFGS.
		return single ? "PSSYSBDINSTCFG" : "PSSYSBDINSTCFGS";
	}
}
