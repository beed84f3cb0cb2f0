/*
 * Holds one test case input, exposing only the link to its owning test case: the case id, which is
 * read and written, and the case name, which is written only.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSTCINPUT
 */
public class PSSysTCInput extends PSModelBase {

	public void setPSSysTestCaseId(String value) {
		set("pssystestcaseid", value);
	}

	public void setPSSysTestCaseName(String value) {
		set("pssystestcasename", value);
	}

	public String getPSSysTestCaseId() {
		return getString("pssystestcaseid");
	}
}
