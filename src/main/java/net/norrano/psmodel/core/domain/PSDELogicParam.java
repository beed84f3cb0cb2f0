/*
 * A parameter of a PSDELogic, kept as string keys in the inherited PSModelBase store. It stores
 * the owning logic, its own name, a PSSysDynaModel, two plugin references and a PSDE, with each
 * reference as an id and name pair. PSDELogic lists these entries under psdelogicparams.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDELOGICPARAM
 */
public class PSDELogicParam extends PSModelBase {

	public String getPSDELogicId() {
		return getString("psdelogicid");
	}

	/**
	 * Only the owning-logic pair can be reset; every other key here has just get and set.
	 */
	public void resetPSDELogicId() {
		reset("psdelogicid");
	}

	public void setPSDELogicId(String value) {
		set("psdelogicid", value);
	}

	public String getPSDELogicName() {
		return getString("psdelogicname");
	}

	public void resetPSDELogicName() {
		reset("psdelogicname");
	}

	public void setPSDELogicName(String value) {
		set("psdelogicname", value);
	}

	public String getPSDELogicParamName() {
		return getString("psdelogicparamname");
	}

	public void setPSDELogicParamName(String value) {
		set("psdelogicparamname", value);
	}

	public String getPSSysDynaModelId() {
		return getString("pssysdynamodelid");
	}

	public void setPSSysDynaModelId(String value) {
		set("pssysdynamodelid", value);
	}

	public String getPSSysDynaModelName() {
		return getString("pssysdynamodelname");
	}

	public void setPSSysDynaModelName(String value) {
		set("pssysdynamodelname", value);
	}

	/**
	 * pssyspfplugin and pssyssfplugin are separate pairs, and setting one leaves the other
	 * unchanged.
	 */
	public String getPSSysPFPluginId() {
		return getString("pssyspfpluginid");
	}

	public void setPSSysPFPluginId(String value) {
		set("pssyspfpluginid", value);
	}

	public String getPSSysPFPluginName() {
		return getString("pssyspfpluginname");
	}

	public void setPSSysPFPluginName(String value) {
		set("pssyspfpluginname", value);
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
	 * parampsdeid and parampsdename hold a PSDE reference for the parameter itself, kept apart
	 * from the psdeid stored on PSDELogic.
	 */
	public String getParamPSDEId() {
		return getString("parampsdeid");
	}

	public void setParamPSDEId(String value) {
		set("parampsdeid", value);
	}

	public String getParamPSDEName() {
		return getString("parampsdename");
	}

	public void setParamPSDEName(String value) {
		set("parampsdename", value);
	}
}
