/*
 * Holds one search bar logic, exposing only the link to its owning bar: the bar's id, which can be
 * read and set, and the bar's name, which can only be set.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSSEARCHBARLOGIC
 */
public class PSSysSearchBarLogic extends PSModelBase {

	public void setPSSysSearchBarId(String value) {
		set("pssyssearchbarid", value);
	}

	public void setPSSysSearchBarName(String value) {
		set("pssyssearchbarname", value);
	}

	public String getPSSysSearchBarId() {
		return getString("pssyssearchbarid");
	}
}
