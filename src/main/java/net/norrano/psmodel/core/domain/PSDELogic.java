/*
 * Top-level PSDELOGIC object, with string keys for its PSDE, PSDEF, module, PSSysDynaModel,
 * PSSysReqItem and PSSysSFPlugin, and three child lists read through getModelsIf. Links, nodes and
 * parameters each carry a psdelogicid key that points back to a logic. Links also hold source and
 * destination node ids and their own PSDELLCond lists, so a logic and its children form a graph of
 * nodes joined by conditional links.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDELOGIC
 */
public class PSDELogic extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public void setCodeName(String value) {
		set("codename", value);
	}

	/**
	 * logictype, psdelogicid and psdelogicname are only read here; no setter or reset is declared
	 * for them.
	 */
	public String getLogicType() {
		return getString("logictype");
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

	/**
	 * The three list getters read psdelogiclinks, psdelogicnodes and psdelogicparams, each
	 * returned as a List typed by the class passed to getModelsIf.
	 */
	public List<PSDELogicLink> getPSDELogicLinksIf() {
		return getModelsIf("psdelogiclinks", PSDELogicLink.class);
	}

	public String getPSDELogicName() {
		return getString("psdelogicname");
	}

	public List<PSDELogicNode> getPSDELogicNodesIf() {
		return getModelsIf("psdelogicnodes", PSDELogicNode.class);
	}

	public List<PSDELogicParam> getPSDELogicParamsIf() {
		return getModelsIf("psdelogicparams", PSDELogicParam.class);
	}

	public String getPSDEName() {
		return getString("psdename");
	}

	public void setPSDEName(String value) {
		set("psdename", value);
	}

	public String getPSModuleId() {
		return getString("psmoduleid");
	}

	public void setPSModuleId(String value) {
		set("psmoduleid", value);
	}

	public String getPSModuleName() {
		return getString("psmodulename");
	}

	public void setPSModuleName(String value) {
		set("psmodulename", value);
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

	public String getPSSysReqItemId() {
		return getString("pssysreqitemid");
	}

	public void setPSSysReqItemId(String value) {
		set("pssysreqitemid", value);
	}

	public String getPSSysReqItemName() {
		return getString("pssysreqitemname");
	}

	public void setPSSysReqItemName(String value) {
		set("pssysreqitemname", value);
	}

	/**
	 * PSDELogicParam holds both pssyspfplugin and pssyssfplugin pairs, but this class stores only
	 * the pssyssfplugin pair.
	 */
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
}
