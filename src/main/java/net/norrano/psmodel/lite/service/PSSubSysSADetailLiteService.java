/*
 * Binds the lite service to PSSubSysSADetail, scoping each record by its service API id, tagging
 * it by name, and resolving a tag through a name match before the base lookup.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSubSysSADetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSubSysSADetailLiteService extends PSModelLiteServiceBase<PSSubSysSADetail, PSModelFilter> {

	public PSSubSysSADetailLiteService() {
		super();
	}

	@Override
	public PSSubSysSADetail createDomain() {
		return new PSSubSysSADetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural adds S: PSSUBSYSSADETAILS.
		return single ? "PSSUBSYSSADETAIL" : "PSSUBSYSSADETAILS";
	}

	/**
	 * A non-empty service API id gives a scope such as PSSUBSYSSERVICEAPI#x1 for id x1; null or
	 * empty uses the base scope instead.
	 */
	@Override
	public String getModelResScope(PSSubSysSADetail m) throws Exception {
		String pickupValue = m.getPSSubSysServiceAPIId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSUBSYSSERVICEAPI#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	/**
	 * Falls back to the base tag only when the name is null or empty.
	 */
	@Override
	public String getModelTag(PSSubSysSADetail m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSSubSysSADetail m, String tag) throws Exception {
		// Copies the current fields before the name is overwritten, leaving the copy empty when
		// any() is null, so a miss can be reverted.
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		m.set("pssubsyssadetailname", tag);
		if (this.select(m, true)) {
			return true;
		}
		// On a miss the model is reset and the copy restored, so the base lookup runs without the
		// name set by the probe.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
