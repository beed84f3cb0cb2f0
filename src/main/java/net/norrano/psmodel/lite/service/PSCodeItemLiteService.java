package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSCodeItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.springframework.util.ObjectUtils;

public class PSCodeItemLiteService extends PSModelLiteServiceBase<PSCodeItem, PSModelFilter> {

	public PSCodeItemLiteService() {
		super();
	}

	@Override
	public PSCodeItem createDomain() {
		return new PSCodeItem();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean single) {
		return single ? "PSCODEITEM" : "PSCODEITEMS";
	}

	@Override
	public String getModelResScope(PSCodeItem m) throws Exception {
		String pickupValue = m.getPSCodeListId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSCODELIST#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	@Override
	public boolean getModel(PSCodeItem m, String tag) throws Exception {
		// An item is tagged by its code name, else by its code item value, so the lookup tries both
		// in that order and restores the fields after each miss.
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		m.setCodeName(tag);
		if (select(m, true)) {
			return true;
		}
		m.resetAll(true);
		m.putAll(backup);
		m.setCodeItemValue(tag);
		if (select(m, true)) {
			return true;
		}
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
}
