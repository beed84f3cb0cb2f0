/*
 * Adapts the generic lite model service to PSSysWFSetting by supplying new PSSysWFSetting objects,
 * a default PSModelFilter, and the model name in singular or plural form.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSSysWFSetting;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSSysWFSettingLiteService extends PSModelLiteServiceBase<PSSysWFSetting, PSModelFilter> {

	public PSSysWFSettingLiteService() {
		super();
	}

	@Override
	public PSSysWFSetting createDomain() {
		return new PSSysWFSetting();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural is the singular with S appended.
		return single ? "PSSYSWFSETTING" : "PSSYSWFSETTINGS";
	}
}
