/*
 * Adapts the lite model service base to PSSysEAIDEField records, building a new domain object and
 * an unconfigured PSModelFilter each time.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysEAIDEField;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysEAIDEFieldLiteService extends PSModelLiteServiceBase<PSSysEAIDEField, PSModelFilter> {

	public PSSysEAIDEFieldLiteService() {
		super();
	}

	@Override
	public PSSysEAIDEField createDomain() {
		return new PSSysEAIDEField();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns "PSSYSEAIDEFIELD" for single and "PSSYSEAIDEFIELDS", formed by a trailing "S",
	 * otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSEAIDEFIELD" : "PSSYSEAIDEFIELDS";
	}
}
