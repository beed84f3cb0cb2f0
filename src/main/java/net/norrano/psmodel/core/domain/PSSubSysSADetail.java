/*
 * Like PSSubSysSADE and PSSubSysSADERS, it writes pssubsysserviceapiid and pssubsysserviceapiname,
 * and reads back only the id.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSUBSYSSADETAIL
 */
public class PSSubSysSADetail extends PSModelBase {

	public void setPSSubSysServiceAPIId(String value) {
		set("pssubsysserviceapiid", value);
	}

	public void setPSSubSysServiceAPIName(String value) {
		set("pssubsysserviceapiname", value);
	}

	public String getPSSubSysServiceAPIId() {
		return getString("pssubsysserviceapiid");
	}
}
