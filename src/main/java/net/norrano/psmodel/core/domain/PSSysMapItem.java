/*
 * Describes one map item as a flat set of string values on PSModelBase, with no fields of its own.
 * Most entries come in id and name pairs, each stored under its own lowercase key, so setting an
 * id never updates its name and callers keep the two in step. Every getter goes through getString
 * and every setter through set. Only the map view pair also has reset methods, which call the
 * inherited reset on the same keys.
 */
package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSMAPITEM
 */
public class PSSysMapItem extends PSModelBase {

	/**
	 * Each key literal is the lowercase form of the accessor name; for example, getAltPSDEFId
	 * reads altpsdefid. A typo in either literal splits the getter and setter onto different keys.
	 */
	public String getAltPSDEFId() {
		return getString("altpsdefid");
	}

	public void setAltPSDEFId(String value) {
		set("altpsdefid", value);
	}

	public String getAltPSDEFName() {
		return getString("altpsdefname");
	}

	public void setAltPSDEFName(String value) {
		set("altpsdefname", value);
	}

	/**
	 * The BKColor pair keeps the prefix letters as they are in the key, giving bkcolorpsdefid and
	 * bkcolorpsdefname.
	 */
	public String getBKColorPSDEFId() {
		return getString("bkcolorpsdefid");
	}

	public void setBKColorPSDEFId(String value) {
		set("bkcolorpsdefid", value);
	}

	public String getBKColorPSDEFName() {
		return getString("bkcolorpsdefname");
	}

	public void setBKColorPSDEFName(String value) {
		set("bkcolorpsdefname", value);
	}

	/**
	 * Cls and ShapeCls are separate pairs with separate keys, so setting clspsdefid here leaves
	 * shapeclspsdefid unchanged.
	 */
	public String getClsPSDEFId() {
		return getString("clspsdefid");
	}

	public void setClsPSDEFId(String value) {
		set("clspsdefid", value);
	}

	public String getClsPSDEFName() {
		return getString("clspsdefname");
	}

	public void setClsPSDEFName(String value) {
		set("clspsdefname", value);
	}

	public String getColorPSDEFId() {
		return getString("colorpsdefid");
	}

	public void setColorPSDEFId(String value) {
		set("colorpsdefid", value);
	}

	public String getColorPSDEFName() {
		return getString("colorpsdefname");
	}

	public void setColorPSDEFName(String value) {
		set("colorpsdefname", value);
	}

	public String getContentPSDEFId() {
		return getString("contentpsdefid");
	}

	public void setContentPSDEFId(String value) {
		set("contentpsdefid", value);
	}

	public String getContentPSDEFName() {
		return getString("contentpsdefname");
	}

	public void setContentPSDEFName(String value) {
		set("contentpsdefname", value);
	}

	/**
	 * Data2 and Data are distinct pairs. The digit stays in the key, as in data2psdefid, so the
	 * two never share a stored value.
	 */
	public String getData2PSDEFId() {
		return getString("data2psdefid");
	}

	public void setData2PSDEFId(String value) {
		set("data2psdefid", value);
	}

	public String getData2PSDEFName() {
		return getString("data2psdefname");
	}

	public void setData2PSDEFName(String value) {
		set("data2psdefname", value);
	}

	public String getDataPSDEFId() {
		return getString("datapsdefid");
	}

	public void setDataPSDEFId(String value) {
		set("datapsdefid", value);
	}

	public String getDataPSDEFName() {
		return getString("datapsdefname");
	}

	public void setDataPSDEFName(String value) {
		set("datapsdefname", value);
	}

	public String getGroupPSDEFId() {
		return getString("grouppsdefid");
	}

	public void setGroupPSDEFId(String value) {
		set("grouppsdefid", value);
	}

	public String getGroupPSDEFName() {
		return getString("grouppsdefname");
	}

	public void setGroupPSDEFName(String value) {
		set("grouppsdefname", value);
	}

	/**
	 * This pair sits under the group prefix like GroupPSDEF above but uses its own keys,
	 * grouppsdeuagroupid and grouppsdeuagroupname, so the two group references are stored
	 * independently.
	 */
	public String getGroupPSDEUAGroupId() {
		return getString("grouppsdeuagroupid");
	}

	public void setGroupPSDEUAGroupId(String value) {
		set("grouppsdeuagroupid", value);
	}

	public String getGroupPSDEUAGroupName() {
		return getString("grouppsdeuagroupname");
	}

	public void setGroupPSDEUAGroupName(String value) {
		set("grouppsdeuagroupname", value);
	}

	public String getIconPSDEFId() {
		return getString("iconpsdefid");
	}

	public void setIconPSDEFId(String value) {
		set("iconpsdefid", value);
	}

	public String getIconPSDEFName() {
		return getString("iconpsdefname");
	}

	public void setIconPSDEFName(String value) {
		set("iconpsdefname", value);
	}

	public String getKeyPSDEFId() {
		return getString("keypsdefid");
	}

	public void setKeyPSDEFId(String value) {
		set("keypsdefid", value);
	}

	public String getKeyPSDEFName() {
		return getString("keypsdefname");
	}

	public void setKeyPSDEFName(String value) {
		set("keypsdefname", value);
	}

	/**
	 * Lat and Long are stored as two independent id and name pairs; nothing here ties one to the
	 * other or checks that both are set.
	 */
	public String getLatPSDEFId() {
		return getString("latpsdefid");
	}

	public void setLatPSDEFId(String value) {
		set("latpsdefid", value);
	}

	public String getLatPSDEFName() {
		return getString("latpsdefname");
	}

	public void setLatPSDEFName(String value) {
		set("latpsdefname", value);
	}

	public String getLinkPSDEFId() {
		return getString("linkpsdefid");
	}

	public void setLinkPSDEFId(String value) {
		set("linkpsdefid", value);
	}

	public String getLinkPSDEFName() {
		return getString("linkpsdefname");
	}

	public void setLinkPSDEFName(String value) {
		set("linkpsdefname", value);
	}

	public String getLongPSDEFId() {
		return getString("longpsdefid");
	}

	public void setLongPSDEFId(String value) {
		set("longpsdefid", value);
	}

	public String getLongPSDEFName() {
		return getString("longpsdefname");
	}

	public void setLongPSDEFName(String value) {
		set("longpsdefname", value);
	}

	/**
	 * Move and Remove action references use different keys, movepsdeactionid and
	 * removepsdeactionid, so each can be set without touching the other.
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
	 * The NamePSLanRes pair has the keys namepslanresid and namepslanresname, separate from the
	 * item's own name read by getPSSysMapItemName.
	 */
	public String getNamePSLanResId() {
		return getString("namepslanresid");
	}

	public void setNamePSLanResId(String value) {
		set("namepslanresid", value);
	}

	public String getNamePSLanResName() {
		return getString("namepslanresname");
	}

	public void setNamePSLanResName(String value) {
		set("namepslanresname", value);
	}

	/**
	 * The OrderValuePSDEF keys keep the full prefix, as in ordervaluepsdefid, so they do not
	 * collide with any plain ordervalue key.
	 */
	public String getOrderValuePSDEFId() {
		return getString("ordervaluepsdefid");
	}

	public void setOrderValuePSDEFId(String value) {
		set("ordervaluepsdefid", value);
	}

	public String getOrderValuePSDEFName() {
		return getString("ordervaluepsdefname");
	}

	public void setOrderValuePSDEFName(String value) {
		set("ordervaluepsdefname", value);
	}

	/**
	 * The PSDEDS, PSDE, PSDELogic, PSDER, PSDEToolbar and PSDEViewBase pairs that follow each map
	 * to keys with the same lowercase prefix, for example psdedsid and psdedsname.
	 */
	public String getPSDEDSId() {
		return getString("psdedsid");
	}

	public void setPSDEDSId(String value) {
		set("psdedsid", value);
	}

	public String getPSDEDSName() {
		return getString("psdedsname");
	}

	public void setPSDEDSName(String value) {
		set("psdedsname", value);
	}

	/**
	 * The PSDE id and name are separate keys, and none of the PSDEF-suffixed pairs in this class
	 * reads or writes psdeid.
	 */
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

	public String getPSDERId() {
		return getString("psderid");
	}

	public void setPSDERId(String value) {
		set("psderid", value);
	}

	public String getPSDERName() {
		return getString("psdername");
	}

	public void setPSDERName(String value) {
		set("psdername", value);
	}

	public String getPSDEToolbarId() {
		return getString("psdetoolbarid");
	}

	public void setPSDEToolbarId(String value) {
		set("psdetoolbarid", value);
	}

	public String getPSDEToolbarName() {
		return getString("psdetoolbarname");
	}

	public void setPSDEToolbarName(String value) {
		set("psdetoolbarname", value);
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
	 * The plain PSSysCss pair uses pssyscssid, while the ShapePSSysCss pair below uses
	 * shapepssyscssid, so the two style references are kept apart.
	 */
	public String getPSSysCssId() {
		return getString("pssyscssid");
	}

	public void setPSSysCssId(String value) {
		set("pssyscssid", value);
	}

	public String getPSSysCssName() {
		return getString("pssyscssname");
	}

	public void setPSSysCssName(String value) {
		set("pssyscssname", value);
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

	/**
	 * The item's own name, pssysmapitemname, has a getter and a setter but no reset method,
	 * whereas the map view pair below has all three.
	 */
	public String getPSSysMapItemName() {
		return getString("pssysmapitemname");
	}

	public void setPSSysMapItemName(String value) {
		set("pssysmapitemname", value);
	}

	/**
	 * Callers changing the map view should reset or set both the id and the name, since each call
	 * touches a single key.
	 */
	public String getPSSysMapViewId() {
		return getString("pssysmapviewid");
	}

	/**
	 * Calls the inherited reset on pssysmapviewid rather than set; its effect is defined by
	 * PSModelBase.
	 */
	public void resetPSSysMapViewId() {
		reset("pssysmapviewid");
	}

	public void setPSSysMapViewId(String value) {
		set("pssysmapviewid", value);
	}

	public String getPSSysMapViewName() {
		return getString("pssysmapviewname");
	}

	/**
	 * Resets only the name key; resetPSSysMapViewId must be called separately to clear the id as
	 * well.
	 */
	public void resetPSSysMapViewName() {
		reset("pssysmapviewname");
	}

	public void setPSSysMapViewName(String value) {
		set("pssysmapviewname", value);
	}

	/**
	 * Plugin id and plugin name are stored as two keys, so setting the id alone leaves any earlier
	 * plugin name in place.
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

	/**
	 * RemovePSDEOPPriv is its own pair, separate from RemovePSDEAction above, so the two
	 * remove-related references can be set independently.
	 */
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
	 * The ShapeCls keys add the shape prefix to the Cls keys, giving shapeclspsdefid and
	 * shapeclspsdefname.
	 */
	public String getShapeClsPSDEFId() {
		return getString("shapeclspsdefid");
	}

	public void setShapeClsPSDEFId(String value) {
		set("shapeclspsdefid", value);
	}

	public String getShapeClsPSDEFName() {
		return getString("shapeclspsdefname");
	}

	public void setShapeClsPSDEFName(String value) {
		set("shapeclspsdefname", value);
	}

	public String getShapePSSysCssId() {
		return getString("shapepssyscssid");
	}

	public void setShapePSSysCssId(String value) {
		set("shapepssyscssid", value);
	}

	public String getShapePSSysCssName() {
		return getString("shapepssyscssname");
	}

	public void setShapePSSysCssName(String value) {
		set("shapepssyscssname", value);
	}

	/**
	 * Tag2 and Tag keep separate keys, tag2psdefid and tagpsdefid, just as Data2 and Data do.
	 */
	public String getTag2PSDEFId() {
		return getString("tag2psdefid");
	}

	public void setTag2PSDEFId(String value) {
		set("tag2psdefid", value);
	}

	public String getTag2PSDEFName() {
		return getString("tag2psdefname");
	}

	public void setTag2PSDEFName(String value) {
		set("tag2psdefname", value);
	}

	public String getTagPSDEFId() {
		return getString("tagpsdefid");
	}

	public void setTagPSDEFId(String value) {
		set("tagpsdefid", value);
	}

	public String getTagPSDEFName() {
		return getString("tagpsdefname");
	}

	public void setTagPSDEFName(String value) {
		set("tagpsdefname", value);
	}

	/**
	 * The Text, Time and Tips pairs follow the same pattern: a getString getter and a set setter
	 * for each key, with the id and the name never linked in code.
	 */
	public String getTextPSDEFId() {
		return getString("textpsdefid");
	}

	public void setTextPSDEFId(String value) {
		set("textpsdefid", value);
	}

	public String getTextPSDEFName() {
		return getString("textpsdefname");
	}

	public void setTextPSDEFName(String value) {
		set("textpsdefname", value);
	}

	public String getTimePSDEFId() {
		return getString("timepsdefid");
	}

	public void setTimePSDEFId(String value) {
		set("timepsdefid", value);
	}

	public String getTimePSDEFName() {
		return getString("timepsdefname");
	}

	public void setTimePSDEFName(String value) {
		set("timepsdefname", value);
	}

	/**
	 * Tips is the last pair. Adding a new pair means adding both accessors, each with one matching
	 * key literal.
	 */
	public String getTipsPSDEFId() {
		return getString("tipspsdefid");
	}

	public void setTipsPSDEFId(String value) {
		set("tipspsdefid", value);
	}

	public String getTipsPSDEFName() {
		return getString("tipspsdefname");
	}

	public void setTipsPSDEFName(String value) {
		set("tipspsdefname", value);
	}
}
