/*
 * Writes the handler id and name under psachandlerid and psachandlername; only the id can be read
 * back through this class.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSACHANDLERACTION
 */
public class PSACHandlerAction extends PSModelBase {

	public void setPSACHandlerId(String value) {
		set("psachandlerid", value);
	}

	public void setPSACHandlerName(String value) {
		set("psachandlername", value);
	}

	public String getPSACHandlerId() {
		return getString("psachandlerid");
	}
}
