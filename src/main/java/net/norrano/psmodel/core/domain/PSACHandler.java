/*
 * Gives typed String access to a PSACHANDLER model. Each getter calls the inherited getString and
 * each setter calls set, with one fixed lowercase key built from the property name, such as
 * copypsdeactionid for CopyPSDEActionId. Most properties come as an Id key plus a Name key, for DE
 * actions and DE operation privileges per operation. The two keys of a pair are written
 * independently, so setting one never updates the other. The handler's own id and name have
 * getters only.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSACHANDLER
 */
public class PSACHandler extends PSModelBase {

	/**
	 * Uses the codename key, the same literal that PSAppModule, PSCodeItem and PSCodeList read for
	 * their code names.
	 */
	public String getCodeName() {
		return getString("codename");
	}

	public void setCodeName(String value) {
		set("codename", value);
	}

	/**
	 * Copy has only a DE action pair; this class has no operation privilege pair for it.
	 */
	public String getCopyPSDEActionId() {
		return getString("copypsdeactionid");
	}

	public void setCopyPSDEActionId(String value) {
		set("copypsdeactionid", value);
	}

	public String getCopyPSDEActionName() {
		return getString("copypsdeactionname");
	}

	public void setCopyPSDEActionName(String value) {
		set("copypsdeactionname", value);
	}

	/**
	 * Create has both a DE action pair and an operation privilege pair, each made of an Id key and
	 * a Name key.
	 */
	public String getCreatePSDEActionId() {
		return getString("createpsdeactionid");
	}

	public void setCreatePSDEActionId(String value) {
		set("createpsdeactionid", value);
	}

	public String getCreatePSDEActionName() {
		return getString("createpsdeactionname");
	}

	public void setCreatePSDEActionName(String value) {
		set("createpsdeactionname", value);
	}

	/**
	 * Reads createpsdeoppriviname, the key setCreatePSDEOPPrivIName writes; the matching Id is
	 * under createpsdeopprivid.
	 */
	public String getCreatePSDEOPPrivIName() {
		return getString("createpsdeoppriviname");
	}

	public void setCreatePSDEOPPrivIName(String value) {
		set("createpsdeoppriviname", value);
	}

	public String getCreatePSDEOPPrivId() {
		return getString("createpsdeopprivid");
	}

	public void setCreatePSDEOPPrivId(String value) {
		set("createpsdeopprivid", value);
	}

	/**
	 * Export has an operation privilege pair only, with no DE action pair here.
	 */
	public String getExportPSDEOPPrivId() {
		return getString("exportpsdeopprivid");
	}

	public void setExportPSDEOPPrivId(String value) {
		set("exportpsdeopprivid", value);
	}

	public String getExportPSDEOPPrivName() {
		return getString("exportpsdeopprivname");
	}

	public void setExportPSDEOPPrivName(String value) {
		set("exportpsdeopprivname", value);
	}

	/**
	 * Get-draft keeps its own action pair under getdraftpsdeaction keys, apart from the plain get
	 * pair below, so one never stands in for the other.
	 */
	public String getGetDraftPSDEActionId() {
		return getString("getdraftpsdeactionid");
	}

	public void setGetDraftPSDEActionId(String value) {
		set("getdraftpsdeactionid", value);
	}

	public String getGetDraftPSDEActionName() {
		return getString("getdraftpsdeactionname");
	}

	public void setGetDraftPSDEActionName(String value) {
		set("getdraftpsdeactionname", value);
	}

	/**
	 * Get has an action pair only; read access has its own privilege pair under the readpsdeoppriv
	 * keys.
	 */
	public String getGetPSDEActionId() {
		return getString("getpsdeactionid");
	}

	public void setGetPSDEActionId(String value) {
		set("getpsdeactionid", value);
	}

	public String getGetPSDEActionName() {
		return getString("getpsdeactionname");
	}

	public void setGetPSDEActionName(String value) {
		set("getpsdeactionname", value);
	}

	/**
	 * Move has an action pair only, stored under movepsdeactionid and movepsdeactionname.
	 */
	public String getMovePSDEActionId() {
		return getString("movepsdeactionid");
	}

	public void setMovePSDEActionId(String value) {
		set("movepsdeactionid", value);
	}

	public String getMovePSDEActionName() {
		return getString("movepsdeactionname");
	}

	public void setMovePSDEActionName(String value) {
		set("movepsdeactionname", value);
	}

	/**
	 * This class has no setter for psachandlerid or psachandlername, so it can only read the
	 * handler's own id and name.
	 */
	public String getPSACHandlerId() {
		return getString("psachandlerid");
	}

	public String getPSACHandlerName() {
		return getString("psachandlername");
	}

	/**
	 * Data set pair under the psdedataset keys; setting the Id leaves the Name as it was.
	 */
	public String getPSDEDataSetId() {
		return getString("psdedatasetid");
	}

	public void setPSDEDataSetId(String value) {
		set("psdedatasetid", value);
	}

	public String getPSDEDataSetName() {
		return getString("psdedatasetname");
	}

	public void setPSDEDataSetName(String value) {
		set("psdedatasetname", value);
	}

	/**
	 * Uses the psdeid and psdename keys, the same two keys PSCodeList uses.
	 */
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
	 * Module pair under psmoduleid and psmodulename, the same keys PSAppModule and PSCodeList use.
	 */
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
	 * Read and written under pssysdynamodelid and pssysdynamodelname; PSCodeList uses the same
	 * keys.
	 */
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
	 * Pair stored under pssysreqitemid and pssysreqitemname.
	 */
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
	 * Pair stored under pssysunistateid and pssysunistatename.
	 */
	public String getPSSysUniStateId() {
		return getString("pssysunistateid");
	}

	public void setPSSysUniStateId(String value) {
		set("pssysunistateid", value);
	}

	public String getPSSysUniStateName() {
		return getString("pssysunistatename");
	}

	public void setPSSysUniStateName(String value) {
		set("pssysunistatename", value);
	}

	/**
	 * First PSSysUserDR pair; the second pair below uses keys ending in 2, so the two references
	 * are stored apart.
	 */
	public String getPSSysUserDRId() {
		return getString("pssysuserdrid");
	}

	public void setPSSysUserDRId(String value) {
		set("pssysuserdrid", value);
	}

	/**
	 * pssysuserdrid2 is independent of pssysuserdrid: setting one leaves the other unchanged.
	 */
	public String getPSSysUserDRId2() {
		return getString("pssysuserdrid2");
	}

	public void setPSSysUserDRId2(String value) {
		set("pssysuserdrid2", value);
	}

	public String getPSSysUserDRName() {
		return getString("pssysuserdrname");
	}

	public void setPSSysUserDRName(String value) {
		set("pssysuserdrname", value);
	}

	public String getPSSysUserDRName2() {
		return getString("pssysuserdrname2");
	}

	public void setPSSysUserDRName2(String value) {
		set("pssysuserdrname2", value);
	}

	public String getReadPSDEOPPrivId() {
		return getString("readpsdeopprivid");
	}

	public void setReadPSDEOPPrivId(String value) {
		set("readpsdeopprivid", value);
	}

	public String getReadPSDEOPPrivName() {
		return getString("readpsdeopprivname");
	}

	public void setReadPSDEOPPrivName(String value) {
		set("readpsdeopprivname", value);
	}

	/**
	 * Remove has both an action pair and a privilege pair, like create and update.
	 */
	public String getRemovePSDEActionId() {
		return getString("removepsdeactionid");
	}

	public void setRemovePSDEActionId(String value) {
		set("removepsdeactionid", value);
	}

	public String getRemovePSDEActionName() {
		return getString("removepsdeactionname");
	}

	public void setRemovePSDEActionName(String value) {
		set("removepsdeactionname", value);
	}

	public String getRemovePSDEOPPrivId() {
		return getString("removepsdeopprivid");
	}

	public void setRemovePSDEOPPrivId(String value) {
		set("removepsdeopprivid", value);
	}

	public String getRemovePSDEOPPrivName() {
		return getString("removepsdeopprivname");
	}

	public void setRemovePSDEOPPrivName(String value) {
		set("removepsdeopprivname", value);
	}

	/**
	 * Update action pair; its privilege pair follows under the updatepsdeoppriv keys.
	 */
	public String getUpdatePSDEActionId() {
		return getString("updatepsdeactionid");
	}

	public void setUpdatePSDEActionId(String value) {
		set("updatepsdeactionid", value);
	}

	public String getUpdatePSDEActionName() {
		return getString("updatepsdeactionname");
	}

	public void setUpdatePSDEActionName(String value) {
		set("updatepsdeactionname", value);
	}

	public String getUpdatePSDEOPPrivId() {
		return getString("updatepsdeopprivid");
	}

	public void setUpdatePSDEOPPrivId(String value) {
		set("updatepsdeopprivid", value);
	}

	public String getUpdatePSDEOPPrivName() {
		return getString("updatepsdeopprivname");
	}

	public void setUpdatePSDEOPPrivName(String value) {
		set("updatepsdeopprivname", value);
	}

	/**
	 * User2 pairs use keys prefixed user2, apart from the user-prefixed pairs further down, so
	 * each can be set alone.
	 */
	public String getUser2PSDEActionId() {
		return getString("user2psdeactionid");
	}

	public void setUser2PSDEActionId(String value) {
		set("user2psdeactionid", value);
	}

	public String getUser2PSDEActionName() {
		return getString("user2psdeactionname");
	}

	public void setUser2PSDEActionName(String value) {
		set("user2psdeactionname", value);
	}

	public String getUser2PSDEOPPrivId() {
		return getString("user2psdeopprivid");
	}

	public void setUser2PSDEOPPrivId(String value) {
		set("user2psdeopprivid", value);
	}

	public String getUser2PSDEOPPrivName() {
		return getString("user2psdeopprivname");
	}

	public void setUser2PSDEOPPrivName(String value) {
		set("user2psdeopprivname", value);
	}

	/**
	 * User action and privilege pairs, under keys prefixed user, separate from the user2 ones
	 * above.
	 */
	public String getUserPSDEActionId() {
		return getString("userpsdeactionid");
	}

	public void setUserPSDEActionId(String value) {
		set("userpsdeactionid", value);
	}

	public String getUserPSDEActionName() {
		return getString("userpsdeactionname");
	}

	public void setUserPSDEActionName(String value) {
		set("userpsdeactionname", value);
	}

	public String getUserPSDEOPPrivId() {
		return getString("userpsdeopprivid");
	}

	public void setUserPSDEOPPrivId(String value) {
		set("userpsdeopprivid", value);
	}

	public String getUserPSDEOPPrivName() {
		return getString("userpsdeopprivname");
	}

	public void setUserPSDEOPPrivName(String value) {
		set("userpsdeopprivname", value);
	}
}
