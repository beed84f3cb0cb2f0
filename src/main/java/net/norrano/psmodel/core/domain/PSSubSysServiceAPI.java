/*
 * Typed accessors for PSSUBSYSSERVICEAPI records, each bound to one lowercase key in the inherited
 * PSModelBase store. References appear as Id/Name key pairs written by separate setters, so
 * nothing keeps a pair in step. The record's own id and name are read-only here, while
 * PSSubSysSADE, PSSubSysSADERS and PSSubSysSADetail write those same keys.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSUBSYSSERVICEAPI
 */
public class PSSubSysServiceAPI extends PSModelBase {

	public String getCodeName() {
		return getString("codename");
	}

	public void setCodeName(String value) {
		set("codename", value);
	}

	/**
	 * The depssyssfpluginid key is different from pssyssfpluginid further down, so the two plugin
	 * references are set and read independently.
	 */
	public String getDEPSSysSFPluginId() {
		return getString("depssyssfpluginid");
	}

	public void setDEPSSysSFPluginId(String value) {
		set("depssyssfpluginid", value);
	}

	public String getDEPSSysSFPluginName() {
		return getString("depssyssfpluginname");
	}

	public void setDEPSSysSFPluginName(String value) {
		set("depssyssfpluginname", value);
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

	/**
	 * This record's own id and name have no setters, so they cannot be changed through this class.
	 */
	public String getPSSubSysServiceAPIId() {
		return getString("pssubsysserviceapiid");
	}

	public String getPSSubSysServiceAPIName() {
		return getString("pssubsysserviceapiname");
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

	public String getPSSysEAISchemeId() {
		return getString("pssyseaischemeid");
	}

	public void setPSSysEAISchemeId(String value) {
		set("pssyseaischemeid", value);
	}

	public String getPSSysEAISchemeName() {
		return getString("pssyseaischemename");
	}

	public void setPSSysEAISchemeName(String value) {
		set("pssyseaischemename", value);
	}

	public String getPSSysSAHandlerId() {
		return getString("pssyssahandlerid");
	}

	public void setPSSysSAHandlerId(String value) {
		set("pssyssahandlerid", value);
	}

	public String getPSSysSAHandlerName() {
		return getString("pssyssahandlername");
	}

	public void setPSSysSAHandlerName(String value) {
		set("pssyssahandlername", value);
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
	 * This key is different from pssubsysserviceapiid, so writing it does not change the value
	 * returned by getPSSubSysServiceAPIId.
	 */
	public String getPSSysServiceAPIId() {
		return getString("pssysserviceapiid");
	}

	public void setPSSysServiceAPIId(String value) {
		set("pssysserviceapiid", value);
	}

	public String getPSSysServiceAPIName() {
		return getString("pssysserviceapiname");
	}

	public void setPSSysServiceAPIName(String value) {
		set("pssysserviceapiname", value);
	}
}
