/*
 * A condition listed by PSDELogicLink.getPSDELLCondsIf; it stores its link's id and name plus an
 * Integer ordervalue, and reads back only the link id.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDELLCOND
 */
public class PSDELLCond extends PSModelBase {

	public void setOrderValue(Integer value) {
		set("ordervalue", value);
	}

	public void setPSDELogicLinkId(String value) {
		set("psdelogiclinkid", value);
	}

	public void setPSDELogicLinkName(String value) {
		set("psdelogiclinkname", value);
	}

	public String getPSDELogicLinkId() {
		return getString("psdelogiclinkid");
	}
}
