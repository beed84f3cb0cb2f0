/*
 * Serves PSAppDEView records through the shared lite base. The scope comes from the app module id
 * and the tag from the name, and getModel tries a select on the psappdeviewname field before the
 * base lookup.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSAppDEView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSAppDEViewLiteService extends PSModelLiteServiceBase<PSAppDEView, PSModelFilter> {

	public PSAppDEViewLiteService() {
		super();
	}

	@Override
	public PSAppDEView createDomain() {
		return new PSAppDEView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPDEVIEW" : "PSAPPDEVIEWS";
	}

	/**
	 * A module id of "M1" yields "PSAPPMODULE#M1". A null or empty id falls back to the base
	 * scope.
	 */
	@Override
	public String getModelResScope(PSAppDEView m) throws Exception {
		String pickupValue = m.getPSAppModuleId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSAPPMODULE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	@Override
	public String getModelTag(PSAppDEView m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSAppDEView m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		m.set("psappdeviewname", tag);
		if (this.select(m, true)) {
			return true;
		}
		// On a miss, the fields saved on entry replace the name set above, so the base lookup
		// starts from the entry values. An entry with no fields restores nothing.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
