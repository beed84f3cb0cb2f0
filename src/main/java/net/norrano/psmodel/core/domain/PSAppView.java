/*
 * Writes the app module id under psappmoduleid; this class gives no getter for it.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSAPPVIEW
 */
public class PSAppView extends PSModelBase {

	public void setPSAppModuleId(String value) {
		set("psappmoduleid", value);
	}
}
