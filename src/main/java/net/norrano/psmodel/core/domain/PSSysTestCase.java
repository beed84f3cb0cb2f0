/*
 * Holds one test case definition as keyed values in the PSModelBase store, and each method hands
 * one fixed lowercase key to the base class. Most fields are references to other model objects,
 * kept as an id plus a name that are written by separate setters. These include the objects the
 * case targets and the test data, module and project it belongs to. The case's own id and name are
 * only read. Its assertions and inputs come back as typed child lists, and their members hold this
 * case's id under the same pssystestcaseid key.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSTESTCASE
 */
public class PSSysTestCase extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public void setCodeName(String value) {
		set("codename", value);
	}

	/**
	 * Both halves of this reference use keys with a def prefix, so the getter and setter of each
	 * half must keep that same prefixed literal.
	 */
	public String getDEFPSSysSampleValueId() {
		return getString("defpssyssamplevalueid");
	}

	public void setDEFPSSysSampleValueId(String value) {
		set("defpssyssamplevalueid", value);
	}

	public String getDEFPSSysSampleValueName() {
		return getString("defpssyssamplevaluename");
	}

	public void setDEFPSSysSampleValueName(String value) {
		set("defpssyssamplevaluename", value);
	}

	public String getPSAppViewId() {
		return getString("psappviewid");
	}

	public void setPSAppViewId(String value) {
		set("psappviewid", value);
	}

	public String getPSAppViewName() {
		return getString("psappviewname");
	}

	public void setPSAppViewName(String value) {
		set("psappviewname", value);
	}

	public String getPSDEActionId() {
		return getString("psdeactionid");
	}

	public void setPSDEActionId(String value) {
		set("psdeactionid", value);
	}

	public String getPSDEActionName() {
		return getString("psdeactionname");
	}

	public void setPSDEActionName(String value) {
		set("psdeactionname", value);
	}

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

	public String getPSDEId() {
		return getString("psdeid");
	}

	public void setPSDEId(String value) {
		set("psdeid", value);
	}

	public String getPSDELogicId() {
		return getString("psdelogicid");
	}

	public void setPSDELogicId(String value) {
		set("psdelogicid", value);
	}

	public String getPSDELogicName() {
		return getString("psdelogicname");
	}

	public void setPSDELogicName(String value) {
		set("psdelogicname", value);
	}

	public String getPSDEName() {
		return getString("psdename");
	}

	public void setPSDEName(String value) {
		set("psdename", value);
	}

	public String getPSDESADetailId() {
		return getString("psdesadetailid");
	}

	public void setPSDESADetailId(String value) {
		set("psdesadetailid", value);
	}

	public String getPSDESADetailName() {
		return getString("psdesadetailname");
	}

	public void setPSDESADetailName(String value) {
		set("psdesadetailname", value);
	}

	public String getPSDEServiceAPIId() {
		return getString("psdeserviceapiid");
	}

	public void setPSDEServiceAPIId(String value) {
		set("psdeserviceapiid", value);
	}

	public String getPSDEServiceAPIName() {
		return getString("psdeserviceapiname");
	}

	public void setPSDEServiceAPIName(String value) {
		set("psdeserviceapiname", value);
	}

	public String getPSSysSFPluginId() {
		return getString("pssyssfpluginid");
	}

	public void setPSSysSFPluginId(String value) {
		set("pssyssfpluginid", value);
	}

	public String getPSSysSFPluginName() {
		return getString("pssyssfpluginname");
	}

	public void setPSSysSFPluginName(String value) {
		set("pssyssfpluginname", value);
	}

	/**
	 * Passes the pssystcasserts key with PSSysTCAssert.class, so the elements are typed as
	 * assertions; each one's getPSSysTestCaseId reads the same key as this class's own id getter.
	 */
	public List<PSSysTCAssert> getPSSysTCAssertsIf() {
		return getModelsIf("pssystcasserts", PSSysTCAssert.class);
	}

	/**
	 * Same pattern as the assertion list, using the pssystcinputs key and PSSysTCInput.class.
	 */
	public List<PSSysTCInput> getPSSysTCInputsIf() {
		return getModelsIf("pssystcinputs", PSSysTCInput.class);
	}

	/**
	 * The case's own id and name have getters only; this class has no setter for pssystestcaseid
	 * or pssystestcasename, while the assertion and input classes can set the id.
	 */
	public String getPSSysTestCaseId() {
		return getString("pssystestcaseid");
	}

	public String getPSSysTestCaseName() {
		return getString("pssystestcasename");
	}

	/**
	 * Test data, module and project each follow the id plus name pattern with separate setters, so
	 * moving the case to another one takes both calls to keep the pair consistent.
	 */
	public String getPSSysTestDataId() {
		return getString("pssystestdataid");
	}

	public void setPSSysTestDataId(String value) {
		set("pssystestdataid", value);
	}

	public String getPSSysTestDataName() {
		return getString("pssystestdataname");
	}

	public void setPSSysTestDataName(String value) {
		set("pssystestdataname", value);
	}

	public String getPSSysTestModuleId() {
		return getString("pssystestmoduleid");
	}

	public void setPSSysTestModuleId(String value) {
		set("pssystestmoduleid", value);
	}

	public String getPSSysTestModuleName() {
		return getString("pssystestmodulename");
	}

	public void setPSSysTestModuleName(String value) {
		set("pssystestmodulename", value);
	}

	public String getPSSysTestPrjId() {
		return getString("pssystestprjid");
	}

	public void setPSSysTestPrjId(String value) {
		set("pssystestprjid", value);
	}

	public String getPSSysTestPrjName() {
		return getString("pssystestprjname");
	}

	public void setPSSysTestPrjName(String value) {
		set("pssystestprjname", value);
	}
}
