/*
 * Model object that exposes its stored "pspfid" value as a string through the inherited getter.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSPFPITEMPL
 */
public class PSSysPFPITempl extends PSModelBase {

	public String getPSPFId() {
		return getString("pspfid");
	}
}
