/*
 * Specialises the generic lite model service for PSDELogicNode, changing how a node is scoped,
 * tagged and found by tag. The scope and tag come from the parent logic id and the node name when
 * these are non-empty, and from the base class otherwise. A lookup by tag first matches on the
 * node name, and it falls back to the base lookup only after undoing that temporary change.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDELogicNode;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSDELogicNodeLiteService extends PSModelLiteServiceBase<PSDELogicNode, PSModelFilter> {

	public PSDELogicNodeLiteService() {
		super();
	}

	@Override
	public PSDELogicNode createDomain() {
		return new PSDELogicNode();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSDELOGICNODE" : "PSDELOGICNODES";
	}

	@Override
	public String getModelResScope(PSDELogicNode m) throws Exception {
		// A logic id such as D7 gives the scope PSDELOGIC#D7, while a null or empty id defers to
		// the base scope.
		String pickupValue = m.getPSDELogicId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDELOGIC#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	@Override
	public String getModelTag(PSDELogicNode m) {
		// A non-empty node name is the tag, and a null or empty name defers to the base tag.
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSDELogicNode m, String tag) throws Exception {
		// Takes a snapshot of the current field map so that the name set below can be undone if
		// the name lookup finds nothing.
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		m.set("psdelogicnodename", tag);
		if (this.select(m, true)) {
			return true;
		}
		// Clears the fields left by the failed lookup and restores the snapshot, so the base
		// lookup sees the caller's original values and not the tag placed in the name field.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
