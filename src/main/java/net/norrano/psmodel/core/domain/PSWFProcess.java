/*
 * Read-only accessors; getPSWFProcessName reads the same key that the inherited getName derives
 * from the class name.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSWFPROCESS
 */
public class PSWFProcess extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public String getPSWFProcessName() {
		return getString("pswfprocessname");
	}
}
