/*
 * Binds PSDataEntity to the lite service base, returning new domain and PSModelFilter objects and
 * the model name in both number forms.
 */
package net.norrano.psmodel.lite.service;

import net.norrano.psmodel.core.domain.PSDataEntity;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

public class PSDataEntityLiteService extends PSModelLiteServiceBase<PSDataEntity, PSModelFilter> {

	public PSDataEntityLiteService() {
		super();
	}

	@Override
	public PSDataEntity createDomain() {
		return new PSDataEntity();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural just appends S to the singular, giving PSDATAENTITYS rather than an irregular
		// form.
		return single ? "PSDATAENTITY" : "PSDATAENTITYS";
	}
}
