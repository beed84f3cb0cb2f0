package net.norrano.psmodel.lite.service;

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
		return single ? "PSDERGROUPDETAIL" : "PSDERGROUPDETAILS";
	}

	@Override
	public String getModelResScope(PSDERGroupDetail m) throws Exception {
		String pickupValue = m.getPSDERGroupId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDERGROUP#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
}
