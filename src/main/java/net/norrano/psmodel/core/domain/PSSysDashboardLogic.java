/*
 * Stores a dashboard logic entry's dashboard id and name under the same key strings that
 * PSSysDashboard reads for its own id and name.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSDASHBOARDLOGIC
 */
public class PSSysDashboardLogic extends PSModelBase {

	public void setPSSysDashboardId(String value) {
		set("pssysdashboardid", value);
	}

	public void setPSSysDashboardName(String value) {
		set("pssysdashboardname", value);
	}

	public String getPSSysDashboardId() {
		return getString("pssysdashboardid");
	}
}
