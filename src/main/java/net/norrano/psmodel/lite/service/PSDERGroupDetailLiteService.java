/*
 * Specialises the generic lite model service for PSDERGroupDetail, changing how a detail is
 * scoped, tagged and found by tag. The scope is taken from the parent group id, and the tag from
 * the detail name, when each is non-empty; otherwise the base class decides. A lookup by tag first
 * tries the tag as the detail name, then restores the object's prior fields before handing over to
 * the base lookup.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDERGroupDetail;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSDERGroupDetailLiteService extends PSModelLiteServiceBase<PSDERGroupDetail, PSModelFilter> {

	public PSDERGroupDetailLiteService() {
		super();
	}

	@Override
	public PSDERGroupDetail createDomain() {
		return new PSDERGroupDetail();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// A true argument gives PSDERGROUPDETAIL, and false gives PSDERGROUPDETAILS.
		return single ? "PSDERGROUPDETAIL" : "PSDERGROUPDETAILS";
	}

	@Override
	public String getModelResScope(PSDERGroupDetail m) throws Exception {
		// A group id such as G2 gives the scope PSDERGROUP#G2, while a null or empty id defers to
		// the base scope.
		String pickupValue = m.getPSDERGroupId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDERGROUP#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	@Override
	public String getModelTag(PSDERGroupDetail m) {
		// A non-empty detail name is the tag, and a null or empty name defers to the base tag.
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSDERGroupDetail m, String tag) throws Exception {
		// Copies the current fields before the name is overwritten, so they can be put back if
		// matching by name fails.
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		// Treats the tag as a detail name for the first lookup attempt.
		m.set("psdergroupdetailname", tag);
		if (this.select(m, true)) {
			return true;
		}
		// Resets the fields and restores the copy, so the base lookup runs on the caller's
		// original values and not on the temporary name.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
