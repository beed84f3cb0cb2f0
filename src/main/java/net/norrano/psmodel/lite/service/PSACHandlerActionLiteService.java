/*
 * Service for PSACHandlerAction records that uses a plain PSModelFilter. The resource scope is
 * tied to the parent handler id when one is set. Tag lookup first tries the tag as the action
 * name.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSACHandlerAction;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSACHandlerActionLiteService extends PSModelLiteServiceBase<PSACHandlerAction, PSModelFilter> {

	public PSACHandlerActionLiteService() {
		super();
	}

	@Override
	public PSACHandlerAction createDomain() {
		return new PSACHandlerAction();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSACHANDLERACTION" : "PSACHANDLERACTIONS";
	}

	@Override
	public String getModelResScope(PSACHandlerAction m) throws Exception {
		String pickupValue = m.getPSACHandlerId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			// For example, handler id "h1" gives "PSACHANDLER#h1"; with an empty id the superclass
			// decides.
			return String.format("PSACHANDLER#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	@Override
	public String getModelTag(PSACHandlerAction m) {
		if (!ObjectUtils.isEmpty(m.getName())) {
			return m.getName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSACHandlerAction m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		// The tag is written as the name field before the try-mode select, which is combined with
		// any fields already set.
		m.set("psachandleractionname", tag);
		if (this.select(m, true)) {
			return true;
		}
		// Clearing everything, including the key, and then restoring the backup undoes the name
		// written above before the superclass lookup runs.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
