/*
 * Read-only access to the codename and lanrestag string keys of the inherited model store.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSLANGUAGERES
 */
public class PSLanguageRes extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public String getLanResTag() {
		return getString("lanrestag");
	}
}
