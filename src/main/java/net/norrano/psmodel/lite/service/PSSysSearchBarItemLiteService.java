/*
 * Serves PSSysSearchBarItem records. It scopes each record under its parent search bar and tags it
 * by its name. To resolve a tag, it first tries a name match, then falls back to the base lookup
 * with the record's original fields put back.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysSearchBarItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSysSearchBarItemLiteService extends PSModelLiteServiceBase<PSSysSearchBarItem, PSModelFilter> {

	public PSSysSearchBarItemLiteService() {
		super();
	}

	@Override
	public PSSysSearchBarItem createDomain() {
		return new PSSysSearchBarItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSEARCHBARITEM" : "PSSYSSEARCHBARITEMS";
	}

	/**
	 * A non-empty parent id gives a scope of PSSYSSEARCHBAR# plus that id; for example, id 42
	 * gives PSSYSSEARCHBAR#42. A null or empty id, as Spring's ObjectUtils.isEmpty judges it,
	 * defers to the inherited scope.
	 */
	@Override
	public String getModelResScope(PSSysSearchBarItem m) throws Exception {
		String pickupValue = m.getPSSysSearchBarId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSSEARCHBAR#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	/**
	 * The record's own name is used as its tag whenever it is non-empty. A null or empty name
	 * falls back to the base tag.
	 */
	@Override
	public String getModelTag(PSSysSearchBarItem m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSSysSearchBarItem m, String tag) throws Exception {
		// Copies the current fields, keeping their insertion order, so the record can be restored
		// if the name match fails. A null field map leaves this copy empty.
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		// The tag is first tried as the item's name value. If select reports a match, the method
		// returns true without calling the base lookup.
		m.set("pssyssearchbaritemname", tag);
		if (this.select(m, true)) {
			return true;
		}
		// On a miss, the record is reset and then refilled from the copy. This way the inherited
		// lookup starts from the caller's fields, not from the name value set above.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
