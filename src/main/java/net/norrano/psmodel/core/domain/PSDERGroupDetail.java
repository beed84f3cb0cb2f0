/*
 * Holds the owning group's id and name under the psdergroupid and psdergroupname keys that
 * PSDERGroup reads, but only the id can be read back here.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDERGROUPDETAIL
 */
public class PSDERGroupDetail extends PSModelBase {

	public void setPSDERGroupId(String value) {
		set("psdergroupid", value);
	}

	public void setPSDERGroupName(String value) {
		set("psdergroupname", value);
	}

	public String getPSDERGroupId() {
		return getString("psdergroupid");
	}
}
