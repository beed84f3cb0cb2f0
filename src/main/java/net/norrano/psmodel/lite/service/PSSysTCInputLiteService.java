/*
 * Serves PSSysTCInput records. It scopes each record under its parent test case and uses its name
 * as the tag. To resolve a tag, it tries a name match first, then hands off to the base lookup
 * with the original fields restored.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysTCInput;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSysTCInputLiteService extends PSModelLiteServiceBase<PSSysTCInput, PSModelFilter> {

	public PSSysTCInputLiteService() {
		super();
	}

	@Override
	public PSSysTCInput createDomain() {
		return new PSSysTCInput();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSTCINPUT" : "PSSYSTCINPUTS";
	}

	/**
	 * With a non-empty test case id, the scope is PSSYSTESTCASE# plus the id; for example, id 3
	 * gives PSSYSTESTCASE#3. A null or empty id defers to the inherited scope.
	 */
	@Override
	public String getModelResScope(PSSysTCInput m) throws Exception {
		String pickupValue = m.getPSSysTestCaseId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSTESTCASE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	/**
	 * The name is returned as the tag when it is neither null nor empty. Otherwise the base tag is
	 * used.
	 */
	@Override
	public String getModelTag(PSSysTCInput m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSSysTCInput m, String tag) throws Exception {
		// The fields are copied, in order, before the name lookup changes the record. If the field
		// map is null, nothing is copied.
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		// The tag is tried first as the input's name value. A successful select returns true
		// straight away.
		m.set("pssystcinputname", tag);
		if (this.select(m, true)) {
			return true;
		}
		// If no record matched, the record is reset and its copied fields are restored. The base
		// lookup then sees the caller's original input, not the name value written above.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
