/*
 * Typed accessors over the inherited lowercase field table. Getters yield null for absent keys and
 * the toString text otherwise, and the reset methods drop the process key and name entirely.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSWFPROCPARAM
 */
public class PSWFProcParam extends PSModelBase {

	public String getPSDEFId() {
		return getString("psdefid");
	}

	public void setPSDEFId(String value) {
		set("psdefid", value);
	}

	public String getPSDEFName() {
		return getString("psdefname");
	}

	public void setPSDEFName(String value) {
		set("psdefname", value);
	}

	public String getPSWFProcessId() {
		return getString("pswfprocessid");
	}

	/**
	 * Removes the key rather than storing null, so contains returns false.
	 */
	public void resetPSWFProcessId() {
		reset("pswfprocessid");
	}

	public void setPSWFProcessId(String value) {
		set("pswfprocessid", value);
	}

	public String getPSWFProcessName() {
		return getString("pswfprocessname");
	}

	public void resetPSWFProcessName() {
		reset("pswfprocessname");
	}

	public void setPSWFProcessName(String value) {
		set("pswfprocessname", value);
	}
}
