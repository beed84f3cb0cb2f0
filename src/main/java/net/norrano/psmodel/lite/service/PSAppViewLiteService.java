/*
 * Serves PSAppView records through the shared lite base and keeps the base resource scope. The tag
 * is the name when one is set, and getModel tries a select on the psappviewname field before the
 * base lookup.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSAppView;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSAppViewLiteService extends PSModelLiteServiceBase<PSAppView, PSModelFilter> {

	public PSAppViewLiteService() {
		super();
	}

	@Override
	public PSAppView createDomain() {
		return new PSAppView();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSAPPVIEW" : "PSAPPVIEWS";
	}

	@Override
	public String getModelTag(PSAppView m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSAppView m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		m.set("psappviewname", tag);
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
