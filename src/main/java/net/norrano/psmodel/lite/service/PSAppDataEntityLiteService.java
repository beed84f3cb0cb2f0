/*
 * Serves PSAppDataEntity records through the shared lite base. The scope is built from the app
 * module id and the tag from the name when one is set, and getModel tries a select on the
 * psappdataentityname field before the base lookup.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSAppDataEntity;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSAppDataEntityLiteService extends PSModelLiteServiceBase<PSAppDataEntity, PSModelFilter> {

	public PSAppDataEntityLiteService() {
		super();
	}

	@Override
	public PSAppDataEntity createDomain() {
		return new PSAppDataEntity();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPDATAENTITY" : "PSAPPDATAENTITYS";
	}

	/**
	 * A module id of "M1" yields "PSAPPMODULE#M1". A null or empty id falls back to the base
	 * scope.
	 */
	@Override
	public String getModelResScope(PSAppDataEntity m) throws Exception {
		String pickupValue = m.getPSAppModuleId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSAPPMODULE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	@Override
	public String getModelTag(PSAppDataEntity m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSAppDataEntity m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		m.set("psappdataentityname", tag);
		if (this.select(m, true)) {
			return true;
		}
		// After a failed name select, the entry fields are put back so the base lookup does not
		// start from the name set above. If there were no entry fields, nothing is restored.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
