/*
 * Binds the lite service to PSLanguageItem and refines three lookups: each item is scoped under
 * its language id, tagged by its name, and fetched first by name before the inherited lookup is
 * tried.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSLanguageItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSLanguageItemLiteService extends PSModelLiteServiceBase<PSLanguageItem, PSModelFilter> {

	public PSLanguageItemLiteService() {
		super();
	}

	@Override
	public PSLanguageItem createDomain() {
		return new PSLanguageItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// Plural is the singular plus S: PSLANGUAGEITEMS.
		return single ? "PSLANGUAGEITEM" : "PSLANGUAGEITEMS";
	}

	/**
	 * A non-empty language id gives a scope such as PSLANGUAGE#abc for id abc; a null or empty id
	 * falls back to the base scope.
	 */
	@Override
	public String getModelResScope(PSLanguageItem m) throws Exception {
		String pickupValue = m.getPSLanguageId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSLANGUAGE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	/**
	 * The name serves as tag unless it is null or empty.
	 */
	@Override
	public String getModelTag(PSLanguageItem m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSLanguageItem m, String tag) throws Exception {
		// The current field map is copied first, and left empty when any() returns null, so a
		// failed name lookup can be undone before the base lookup runs.
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		m.set("pslanguageitemname", tag);
		if (this.select(m, true)) {
			return true;
		}
		// Clearing the model and reapplying the copy removes the name just set, so the base lookup
		// sees the caller's original values.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
