/*
 * Typed view over a PSModelBase record. Each accessor reads or writes one lowercase string key
 * through the inherited getString, set and getModelsIf, so the class holds no fields of its own.
 * References are stored as Id/Name key pairs that are written separately, and nothing here keeps a
 * pair in step.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDERGROUP
 */
public class PSDERGroup extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public void setCodeName(String value) {
		set("codename", value);
	}

	/**
	 * This is stored under its own key, separate from pssysdynamodelid further down, so setting
	 * one leaves the other unchanged.
	 */
	public String getInitPSSysDynaModelId() {
		return getString("initpssysdynamodelid");
	}

	public void setInitPSSysDynaModelId(String value) {
		set("initpssysdynamodelid", value);
	}

	public String getInitPSSysDynaModelName() {
		return getString("initpssysdynamodelname");
	}

	public void setInitPSSysDynaModelName(String value) {
		set("initpssysdynamodelname", value);
	}

	public String getPSDEId() {
		return getString("psdeid");
	}

	public void setPSDEId(String value) {
		set("psdeid", value);
	}

	public String getPSDEName() {
		return getString("psdename");
	}

	public void setPSDEName(String value) {
		set("psdename", value);
	}

	/**
	 * Child details come back typed as PSDERGroupDetail from getModelsIf under the
	 * psdergroupdetails key. What comes back when that key is absent is decided in PSModelBase.
	 */
	public List<PSDERGroupDetail> getPSDERGroupDetailsIf() {
		return getModelsIf("psdergroupdetails", PSDERGroupDetail.class);
	}

	/**
	 * The group's own id and name have getters only, so they can be read but not written through
	 * this class.
	 */
	public String getPSDERGroupId() {
		return getString("psdergroupid");
	}

	public String getPSDERGroupName() {
		return getString("psdergroupname");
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
}
