/*
 * Adapts the lite service to PSSysDashboardLogic records, scoping each record under its dashboard,
 * tagging it by its name and resolving a tag by logic name before falling back to the base lookup.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysDashboardLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSysDashboardLogicLiteService extends PSModelLiteServiceBase<PSSysDashboardLogic, PSModelFilter> {

	public PSSysDashboardLogicLiteService() {
		super();
	}

	@Override
	public PSSysDashboardLogic createDomain() {
		return new PSSysDashboardLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSDASHBOARDLOGIC" : "PSSYSDASHBOARDLOGICS";
	}

	/**
	 * A non-empty dashboard id such as d1 yields "PSSYSDASHBOARD#d1"; a null or empty id defers to
	 * the base scope.
	 */
	@Override
	public String getModelResScope(PSSysDashboardLogic m) throws Exception {
		String pickupValue = m.getPSSysDashboardId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSDASHBOARD#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	/**
	 * Uses the record's name as its tag when that name is non-empty, so a null or empty name
	 * leaves tagging to the base class.
	 */
	@Override
	public String getModelTag(PSSysDashboardLogic m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	/**
	 * Copies the record's fields first, then sets the tag as the logic name and selects; on a miss
	 * it resets the record and restores the copied fields so the base lookup sees the caller's
	 * original values.
	 */
	@Override
	public boolean getModel(PSSysDashboardLogic m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		m.set("pssysdashboardlogicname", tag);
		if (this.select(m, true)) {
			return true;
		}
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
