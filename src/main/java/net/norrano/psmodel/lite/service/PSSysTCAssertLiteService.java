/*
 * Serves PSSysTCAssert records. It scopes each record under its parent test case and tags it by
 * name. To resolve a tag, it tries a name match first, then falls back to the base lookup with the
 * original fields put back.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysTCAssert;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSysTCAssertLiteService extends PSModelLiteServiceBase<PSSysTCAssert, PSModelFilter> {

	public PSSysTCAssertLiteService() {
		super();
	}

	@Override
	public PSSysTCAssert createDomain() {
		return new PSSysTCAssert();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSTCASSERT" : "PSSYSTCASSERTS";
	}

	/**
	 * A non-empty test case id gives a scope of PSSYSTESTCASE# plus the id; for example, id 9
	 * gives PSSYSTESTCASE#9. A null or empty id falls back to the inherited scope.
	 */
	@Override
	public String getModelResScope(PSSysTCAssert m) throws Exception {
		String pickupValue = m.getPSSysTestCaseId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSTESTCASE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	/**
	 * The record's name becomes its tag when it is non-empty. Otherwise the base tag is used.
	 */
	@Override
	public String getModelTag(PSSysTCAssert m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSSysTCAssert m, String tag) throws Exception {
		// Keeps an insertion-ordered copy of the current fields so they can be restored after a
		// failed name lookup. If the field map is null, the copy stays empty.
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		// The tag is first tried as the assertion's name value. A match from select returns true
		// without calling the base lookup.
		m.set("pssystcassertname", tag);
		if (this.select(m, true)) {
			return true;
		}
		// On a miss, the record is reset and refilled from the copy. This way the inherited lookup
		// starts from the caller's fields rather than the name value set above.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
