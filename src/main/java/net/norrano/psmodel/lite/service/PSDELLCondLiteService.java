/*
 * Specialises the generic lite model service for PSDELLCond objects and scopes each one under its
 * parent logic link when that link id is set. Otherwise the scope and all other behaviour come
 * from the base class.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDELLCond;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSDELLCondLiteService extends PSModelLiteServiceBase<PSDELLCond, PSModelFilter> {

	public PSDELLCondLiteService() {
		super();
	}

	@Override
	public PSDELLCond createDomain() {
		return new PSDELLCond();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDELLCOND, and false gives PSDELLCONDS.
		return single ? "PSDELLCOND" : "PSDELLCONDS";
	}

	@Override
	public String getModelResScope(PSDELLCond m) throws Exception {
		// ObjectUtils.isEmpty treats null and "" alike, so either one falls through to the base
		// scope. A link id such as L1 gives the scope PSDELOGICLINK#L1.
		String pickupValue = m.getPSDELogicLinkId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDELOGICLINK#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
