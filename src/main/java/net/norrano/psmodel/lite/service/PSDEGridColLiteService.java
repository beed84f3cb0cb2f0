/*
 * Specialises the generic lite model service for PSDEGridCol, supplying new instances, a plain
 * PSModelFilter and upper-case model names.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDEGridCol;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDEGridColLiteService extends PSModelLiteServiceBase<PSDEGridCol, PSModelFilter> {

	public PSDEGridColLiteService() {
		super();
	}

	@Override
	public PSDEGridCol createDomain() {
		return new PSDEGridCol();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The singular form is PSDEGRIDCOL, and the plural form appends S to give PSDEGRIDCOLS.
		return single ? "PSDEGRIDCOL" : "PSDEGRIDCOLS";
	}
}
