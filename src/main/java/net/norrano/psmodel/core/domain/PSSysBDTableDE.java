/*
 * Reads the defaultflag key as an Integer and psdename as a String; there are no setters.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSBDTABLEDE
 */
public class PSSysBDTableDE extends PSModelBase {

	public Integer getDefaultFlag() {
		return getInteger("defaultflag");
	}

	public String getPSDEName() {
		return getString("psdename");
	}
}
