/*
 * Serves PSSysSearchBarLogic records. It scopes each record under its parent search bar and uses
 * its name as the tag. To resolve a tag, it first tries a name match, then falls back to the base
 * lookup with the record's earlier fields restored.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysSearchBarLogic;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSSysSearchBarLogicLiteService extends PSModelLiteServiceBase<PSSysSearchBarLogic, PSModelFilter> {

	public PSSysSearchBarLogicLiteService() {
		super();
	}

	@Override
	public PSSysSearchBarLogic createDomain() {
		return new PSSysSearchBarLogic();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSSEARCHBARLOGIC" : "PSSYSSEARCHBARLOGICS";
	}

	/**
	 * With a non-empty parent id, the scope is PSSYSSEARCHBAR# plus the id; for example, id 7
	 * gives PSSYSSEARCHBAR#7. A null or empty id uses the inherited scope instead.
	 */
	@Override
	public String getModelResScope(PSSysSearchBarLogic m) throws Exception {
		String pickupValue = m.getPSSysSearchBarId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSSEARCHBAR#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	/**
	 * The name is returned as the tag when it is neither null nor empty. Otherwise the base tag is
	 * used.
	 */
	@Override
	public String getModelTag(PSSysSearchBarLogic m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSSysSearchBarLogic m, String tag) throws Exception {
		// The fields are copied into an insertion-ordered map before the name lookup changes the
		// record. If the field map is null, nothing is copied.
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		// The tag is tried first as the logic's name value. A successful select returns true at
		// once and skips the base lookup.
		m.set("pssyssearchbarlogicname", tag);
		if (this.select(m, true)) {
			return true;
		}
		// If no record matched, the record is reset and its copied fields are put back. The base
		// lookup then works from the caller's original input rather than the name value set above.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
