/*
 * Typed accessors for PSDEUIACTION records. Each get/set pair is bound to one lowercase key in the
 * inherited PSModelBase store; for example, getNo2PSDEDataExpId and setNo2PSDEDataExpId both use
 * "no2psdedataexpid". Most references are held as separate Id and Name keys. A setter writes only
 * its own key, so updating an Id leaves its Name as it was, and the caller must keep the two
 * consistent. The class holds no fields, so every read goes straight to the shared store.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEUIACTION
 */
public class PSDEUIAction extends PSModelBase {

	/**
	 * The cmpslanres, cappslanres, smpslanres and tippslanres pairs are four independent Id/Name
	 * pairs with distinct prefixes. Writing one pair leaves the other three untouched.
	 */
	public String getCMPSLanResId() {
		return getString("cmpslanresid");
	}

	public void setCMPSLanResId(String value) {
		set("cmpslanresid", value);
	}

	public String getCMPSLanResName() {
		return getString("cmpslanresname");
	}

	public void setCMPSLanResName(String value) {
		set("cmpslanresname", value);
	}

	public String getCapPSLanResId() {
		return getString("cappslanresid");
	}

	public void setCapPSLanResId(String value) {
		set("cappslanresid", value);
	}

	public String getCapPSLanResName() {
		return getString("cappslanresname");
	}

	public void setCapPSLanResName(String value) {
		set("cappslanresname", value);
	}

	/**
	 * The mobpsdeview pair uses its own keys, separate from the psdeviewbase pair further down.
	 * Setting one does not affect the other.
	 */
	public String getMobPSDEViewId() {
		return getString("mobpsdeviewid");
	}

	public void setMobPSDEViewId(String value) {
		set("mobpsdeviewid", value);
	}

	public String getMobPSDEViewName() {
		return getString("mobpsdeviewname");
	}

	public void setMobPSDEViewName(String value) {
		set("mobpsdeviewname", value);
	}

	/**
	 * Refers to another PSDEUIAction only by the stored id. Nothing in this class checks that the
	 * id refers to an existing record.
	 */
	public String getNextPSDEUIActionId() {
		return getString("nextpsdeuiactionid");
	}

	public void setNextPSDEUIActionId(String value) {
		set("nextpsdeuiactionid", value);
	}

	public String getNextPSDEUIActionName() {
		return getString("nextpsdeuiactionname");
	}

	public void setNextPSDEUIActionName(String value) {
		set("nextpsdeuiactionname", value);
	}

	/**
	 * The string literal, not the method name, decides which stored value is read. Renaming a
	 * method is harmless, but changing a literal such as "no2psdedataexpid" would make existing
	 * data unreachable through it.
	 */
	public String getNo2PSDEDataExpId() {
		return getString("no2psdedataexpid");
	}

	public void setNo2PSDEDataExpId(String value) {
		set("no2psdedataexpid", value);
	}

	public String getNo2PSDEDataExpName() {
		return getString("no2psdedataexpname");
	}

	public void setNo2PSDEDataExpName(String value) {
		set("no2psdedataexpname", value);
	}

	public String getPSDEACModeId() {
		return getString("psdeacmodeid");
	}

	public void setPSDEACModeId(String value) {
		set("psdeacmodeid", value);
	}

	public String getPSDEACModeName() {
		return getString("psdeacmodename");
	}

	public void setPSDEACModeName(String value) {
		set("psdeacmodename", value);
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

	/**
	 * The psdedataimp pair is stored independently of the no2psdedataexp pair above; both can be
	 * set at the same time.
	 */
	public String getPSDEDataImpId() {
		return getString("psdedataimpid");
	}

	public void setPSDEDataImpId(String value) {
		set("psdedataimpid", value);
	}

	public String getPSDEDataImpName() {
		return getString("psdedataimpname");
	}

	public void setPSDEDataImpName(String value) {
		set("psdedataimpname", value);
	}

	/**
	 * The psdefgroup pair and the psdeform pair below use distinct keys, so setting a form does
	 * not set or clear its group.
	 */
	public String getPSDEFGroupId() {
		return getString("psdefgroupid");
	}

	public void setPSDEFGroupId(String value) {
		set("psdefgroupid", value);
	}

	public String getPSDEFGroupName() {
		return getString("psdefgroupname");
	}

	public void setPSDEFGroupName(String value) {
		set("psdefgroupname", value);
	}

	public String getPSDEFormId() {
		return getString("psdeformid");
	}

	public void setPSDEFormId(String value) {
		set("psdeformid", value);
	}

	public String getPSDEFormName() {
		return getString("psdeformname");
	}

	public void setPSDEFormName(String value) {
		set("psdeformname", value);
	}

	/**
	 * Uses the same psdeid and psdename keys as PSDERGroup, so values read there can be passed
	 * here unchanged.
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

	public String getPSDEOPPrivId() {
		return getString("psdeopprivid");
	}

	public void setPSDEOPPrivId(String value) {
		set("psdeopprivid", value);
	}

	public String getPSDEOPPrivName() {
		return getString("psdeopprivname");
	}

	public void setPSDEOPPrivName(String value) {
		set("psdeopprivname", value);
	}

	/**
	 * Only the reference is kept here. PSDEPrint in this package declares no typed accessors of
	 * its own.
	 */
	public String getPSDEPrintId() {
		return getString("psdeprintid");
	}

	public void setPSDEPrintId(String value) {
		set("psdeprintid", value);
	}

	public String getPSDEPrintName() {
		return getString("psdeprintname");
	}

	public void setPSDEPrintName(String value) {
		set("psdeprintname", value);
	}

	public String getPSDEViewBaseId() {
		return getString("psdeviewbaseid");
	}

	public void setPSDEViewBaseId(String value) {
		set("psdeviewbaseid", value);
	}

	public String getPSDEViewBaseName() {
		return getString("psdeviewbasename");
	}

	public void setPSDEViewBaseName(String value) {
		set("psdeviewbasename", value);
	}

	/**
	 * This pair is distinct from the pssysviewlogic pair further down; the two are stored and set
	 * independently.
	 */
	public String getPSDEViewLogicId() {
		return getString("psdeviewlogicid");
	}

	public void setPSDEViewLogicId(String value) {
		set("psdeviewlogicid", value);
	}

	public String getPSDEViewLogicName() {
		return getString("psdeviewlogicname");
	}

	public void setPSDEViewLogicName(String value) {
		set("psdeviewlogicname", value);
	}

	/**
	 * Uses the same psmoduleid and psmodulename keys as PSDERGroup and PSSubSysServiceAPI.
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

	public String getPSSysCounterId() {
		return getString("pssyscounterid");
	}

	public void setPSSysCounterId(String value) {
		set("pssyscounterid", value);
	}

	public String getPSSysCounterName() {
		return getString("pssyscountername");
	}

	public void setPSSysCounterName(String value) {
		set("pssyscountername", value);
	}

	/**
	 * Uses the same pssysdynamodelid key as PSDERGroup and PSSubSysServiceAPI.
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

	public String getPSSysImageId() {
		return getString("pssysimageid");
	}

	public void setPSSysImageId(String value) {
		set("pssysimageid", value);
	}

	public String getPSSysImageName() {
		return getString("pssysimagename");
	}

	public void setPSSysImageName(String value) {
		set("pssysimagename", value);
	}

	public String getPSSysPDTViewId() {
		return getString("pssyspdtviewid");
	}

	public void setPSSysPDTViewId(String value) {
		set("pssyspdtviewid", value);
	}

	public String getPSSysPDTViewName() {
		return getString("pssyspdtviewname");
	}

	public void setPSSysPDTViewName(String value) {
		set("pssyspdtviewname", value);
	}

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

	public String getPSSysViewLogicId() {
		return getString("pssysviewlogicid");
	}

	public void setPSSysViewLogicId(String value) {
		set("pssysviewlogicid", value);
	}

	public String getPSSysViewLogicName() {
		return getString("pssysviewlogicname");
	}

	public void setPSSysViewLogicName(String value) {
		set("pssysviewlogicname", value);
	}

	/**
	 * The pswfid, pswflinkid, pswfprocessid and pswfversionid keys are independent. Setting pswfid
	 * neither clears nor checks the link, process or version already stored.
	 */
	public String getPSWFId() {
		return getString("pswfid");
	}

	public void setPSWFId(String value) {
		set("pswfid", value);
	}

	public String getPSWFLinkId() {
		return getString("pswflinkid");
	}

	public void setPSWFLinkId(String value) {
		set("pswflinkid", value);
	}

	public String getPSWFLinkName() {
		return getString("pswflinkname");
	}

	public void setPSWFLinkName(String value) {
		set("pswflinkname", value);
	}

	public String getPSWFName() {
		return getString("pswfname");
	}

	public void setPSWFName(String value) {
		set("pswfname", value);
	}

	/**
	 * Only an Id accessor pair exists for pswfprocess; this class has no matching name key.
	 */
	public String getPSWFProcessId() {
		return getString("pswfprocessid");
	}

	public void setPSWFProcessId(String value) {
		set("pswfprocessid", value);
	}

	public String getPSWFVersionId() {
		return getString("pswfversionid");
	}

	public void setPSWFVersionId(String value) {
		set("pswfversionid", value);
	}

	public String getPSWFVersionName() {
		return getString("pswfversionname");
	}

	public void setPSWFVersionName(String value) {
		set("pswfversionname", value);
	}

	/**
	 * Also Id-only: this class has no reppssysuiactionname accessor, so no name is stored
	 * alongside this reference.
	 */
	public String getRepPSSysUIActionId() {
		return getString("reppssysuiactionid");
	}

	public void setRepPSSysUIActionId(String value) {
		set("reppssysuiactionid", value);
	}

	public String getSMPSLanResId() {
		return getString("smpslanresid");
	}

	public void setSMPSLanResId(String value) {
		set("smpslanresid", value);
	}

	public String getSMPSLanResName() {
		return getString("smpslanresname");
	}

	public void setSMPSLanResName(String value) {
		set("smpslanresname", value);
	}

	public String getTipPSLanResId() {
		return getString("tippslanresid");
	}

	public void setTipPSLanResId(String value) {
		set("tippslanresid", value);
	}

	public String getTipPSLanResName() {
		return getString("tippslanresname");
	}

	public void setTipPSLanResName(String value) {
		set("tippslanresname", value);
	}
}
