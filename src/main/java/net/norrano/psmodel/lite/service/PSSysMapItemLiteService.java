/*
 * Rewrites a map item's references to other model objects in both directions. On load,
 * onFillModelKey goes through each reference id that is not empty. It either turns the id into a
 * model key with getModelKey and takes the display name from the last compiled node, or, in simple
 * import/export mode, keeps the id and reads the name from session storage. On export, onFillModel
 * fills newValueMap for each reference not already present, writing a blank, a "<TYPE>"
 * placeholder or a unique tag. The result depends on the last export node for that type. The
 * owning map view id decides the resource scope, the scope relation name, and whether getModel and
 * testCompileCurModel take their shortcuts.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysMapItem;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 地图项服务对象
 */
public class PSSysMapItemLiteService extends PSModelLiteServiceBase<PSSysMapItem, PSModelFilter> {

	/**
	 * Shared logger; each failed reference lookup in onFillModelKey is logged here with its stack
	 * trace before the same message is rethrown.
	 */
	private static final Log log = LogFactory.getLog(PSSysMapItemLiteService.class);

	/**
	 * Returns a new, empty map item for the base class to fill; no fields are preset here.
	 */
	@Override
	public PSSysMapItem createDomain() {
		return new PSSysMapItem();
	}

	/**
	 * Uses the plain PSModelFilter; this service adds no extra filter conditions.
	 */
	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * Returns the upper-case model name, with a trailing S when single is false, so "PSSYSMAPITEM"
	 * becomes "PSSYSMAPITEMS".
	 */
	@Override
	public String getModelName(boolean single) {
		return single ? "PSSYSMAPITEM" : "PSSYSMAPITEMS";
	}

	/**
	 * Resolves every reference on the item in place while data is loaded, then hands over to the
	 * base class. Each block has the same shape. It reads the raw id, skips it when it is null or
	 * empty, and takes one of two paths. Normally it replaces the id with getModelKey and copies
	 * the name from the matching compile node. In simple import/export mode it keeps the id and
	 * copies the name column from storage. The first failing reference stops the method with an
	 * exception, so later references keep their raw ids and the base class call is not reached.
	 */
	@Override
	protected void onFillModelKey(PSSysMapItem m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		// When dataMode is false none of the reference blocks run, and the only work left is the
		// base class call at the end.
		if(dataMode) {
			{
				// Entity reference, resolved against the PSDATAENTITY type; its display name is
				// stored in PSDEName.
				String psdeid = m.getPSDEId();
				// hasLength is false for both null and "", so an absent entity reference leaves id
				// and name exactly as they were.
				if(StringUtils.hasLength(psdeid)) {
					// The branch depends on isSimpleImportExportMode, which is read separately in
					// every block; the same mode is used for all references of one call unless
					// that value changes mid-call.
					if(!this.isSimpleImportExportMode()) {	
						try {
							// The stored id is overwritten with what getModelKey returns for type
							// PSDATAENTITY. The folder is passed along, and the last argument is
							// the property code, which also appears in the error text.
							m.setPSDEId(this.getModelKey("PSDATAENTITY", (String)psdeid, folder, "PSDEID"));
						}catch (Exception ex){
							// The message fills the format with property code, human label, raw id
							// and the cause's message. The raw id is kept in a local before the
							// setter runs, so the log shows the value as it was before the failed
							// lookup.
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID" ,"实体" ,psdeid ,ex.getMessage()),ex);
							// Rethrows a plain Exception that carries the same text and keeps the
							// original as its cause, so callers see which reference broke without
							// digging into the cause.
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID" ,"实体" ,psdeid ,ex.getMessage()),ex);
						}
						// The node is read right after getModelKey, so it reflects the lookup that
						// just ran. If the key differs, for example a resolved id "E1" against a
						// node key "E2", the name is left unchanged. With a matching key the name
						// becomes the node text.
						ModelNode modelNode = this.getLastCompileModel("PSDATAENTITY");
						if(modelNode != null && m.getPSDEId().equals(modelNode.key)) {
							m.setPSDEName(modelNode.text);
						}
					}
					else {
						try {
							// In simple mode the id stays as given and the entity record is
							// fetched directly from the current session's model storage; the third
							// argument false is passed unchanged to the storage get call.
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", psdeid , false);
							// The name comes from the "psdataentityname" column. If get returns
							// null, the NullPointerException thrown here is caught by the handler
							// below and wrapped like any other failure.
							m.setPSDEName((String)major.get("psdataentityname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID" ,"实体" ,psdeid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID" ,"实体" ,psdeid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Move-action reference, resolved against the PSDEACTION type; in simple mode its
				// name comes from the "psdeactionname" column.
				String movepsdeactionid = m.getMovePSDEActionId();
				if(StringUtils.hasLength(movepsdeactionid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							// Same lookup type as the remove-action block below; only the property
							// code "MOVEPSDEACTIONID" differs, which keeps the two references
							// apart in errors.
							m.setMovePSDEActionId(this.getModelKey("PSDEACTION", (String)movepsdeactionid, folder, "MOVEPSDEACTIONID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MOVEPSDEACTIONID" ,"移动数据实体行为" ,movepsdeactionid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MOVEPSDEACTIONID" ,"移动数据实体行为" ,movepsdeactionid ,ex.getMessage()),ex);
						}
						// The name is copied only when the compile node's key equals the
						// just-resolved move-action id.
						ModelNode modelNode = this.getLastCompileModel("PSDEACTION");
						if(modelNode != null && m.getMovePSDEActionId().equals(modelNode.key)) {
							m.setMovePSDEActionName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", movepsdeactionid , false);
							m.setMovePSDEActionName((String)major.get("psdeactionname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MOVEPSDEACTIONID" ,"移动数据实体行为" ,movepsdeactionid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MOVEPSDEACTIONID" ,"移动数据实体行为" ,movepsdeactionid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Remove-action reference, also resolved against PSDEACTION with name column
				// "psdeactionname"; it is independent of the move action, so both may point to the
				// same action.
				String removepsdeactionid = m.getRemovePSDEActionId();
				if(StringUtils.hasLength(removepsdeactionid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setRemovePSDEActionId(this.getModelKey("PSDEACTION", (String)removepsdeactionid, folder, "REMOVEPSDEACTIONID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "REMOVEPSDEACTIONID" ,"删除实体行为" ,removepsdeactionid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "REMOVEPSDEACTIONID" ,"删除实体行为" ,removepsdeactionid ,ex.getMessage()),ex);
						}
						// The PSDEACTION node is read again after this second lookup, so it
						// reflects this block's lookup rather than the move-action block's.
						ModelNode modelNode = this.getLastCompileModel("PSDEACTION");
						if(modelNode != null && m.getRemovePSDEActionId().equals(modelNode.key)) {
							m.setRemovePSDEActionName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", removepsdeactionid , false);
							m.setRemovePSDEActionName((String)major.get("psdeactionname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "REMOVEPSDEACTIONID" ,"删除实体行为" ,removepsdeactionid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "REMOVEPSDEACTIONID" ,"删除实体行为" ,removepsdeactionid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Data-set reference, resolved against PSDEDATASET; in simple mode the name is
				// read from "psdedatasetname".
				String psdedsid = m.getPSDEDSId();
				if(StringUtils.hasLength(psdedsid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setPSDEDSId(this.getModelKey("PSDEDATASET", (String)psdedsid, folder, "PSDEDSID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID" ,"实体数据集合" ,psdedsid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID" ,"实体数据集合" ,psdedsid ,ex.getMessage()),ex);
						}
						// The name PSDEDSName is set from the node text only when the node key
						// equals the resolved data-set id.
						ModelNode modelNode = this.getLastCompileModel("PSDEDATASET");
						if(modelNode != null && m.getPSDEDSId().equals(modelNode.key)) {
							m.setPSDEDSName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATASET", psdedsid , false);
							m.setPSDEDSName((String)major.get("psdedatasetname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID" ,"实体数据集合" ,psdedsid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDSID" ,"实体数据集合" ,psdedsid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Height field reference, the first of twenty consecutive field references (alt
				// through tips). Each is resolved against PSDEFIELD, and each reads its
				// simple-mode name from the "psdefieldname" column.
				String altpsdefid = m.getAltPSDEFId();
				if(StringUtils.hasLength(altpsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setAltPSDEFId(this.getModelKey("PSDEFIELD", (String)altpsdefid, folder, "ALTPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ALTPSDEFID" ,"高度属性" ,altpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ALTPSDEFID" ,"高度属性" ,altpsdefid ,ex.getMessage()),ex);
						}
						// All twenty field blocks share the PSDEFIELD compile node, so the key
						// equality test is what stops one field's name being copied onto another.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getAltPSDEFId().equals(modelNode.key)) {
							m.setAltPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							// The simple-mode storage read for this reference has no caching; each
							// field reference causes its own get call, even when two references
							// hold the same id.
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", altpsdefid , false);
							m.setAltPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ALTPSDEFID" ,"高度属性" ,altpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ALTPSDEFID" ,"高度属性" ,altpsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Background-colour field reference; resolved and named exactly like the height
				// field, under property code "BKCOLORPSDEFID".
				String bkcolorpsdefid = m.getBKColorPSDEFId();
				if(StringUtils.hasLength(bkcolorpsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setBKColorPSDEFId(this.getModelKey("PSDEFIELD", (String)bkcolorpsdefid, folder, "BKCOLORPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BKCOLORPSDEFID" ,"背景颜色属性" ,bkcolorpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BKCOLORPSDEFID" ,"背景颜色属性" ,bkcolorpsdefid ,ex.getMessage()),ex);
						}
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						// Name set from the node text only when the node key equals the resolved
						// background-colour id; otherwise BKColorPSDEFName keeps its loaded value.
						if(modelNode != null && m.getBKColorPSDEFId().equals(modelNode.key)) {
							m.setBKColorPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", bkcolorpsdefid , false);
							m.setBKColorPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BKCOLORPSDEFID" ,"背景颜色属性" ,bkcolorpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "BKCOLORPSDEFID" ,"背景颜色属性" ,bkcolorpsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Style-sheet field reference, property code "CLSPSDEFID"; it is distinct from the
				// shape style-sheet field resolved further down.
				String clspsdefid = m.getClsPSDEFId();
				if(StringUtils.hasLength(clspsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setClsPSDEFId(this.getModelKey("PSDEFIELD", (String)clspsdefid, folder, "CLSPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CLSPSDEFID" ,"样式表属性" ,clspsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CLSPSDEFID" ,"样式表属性" ,clspsdefid ,ex.getMessage()),ex);
						}
						// Node check for the style-sheet field; a mismatch leaves ClsPSDEFName
						// untouched.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getClsPSDEFId().equals(modelNode.key)) {
							m.setClsPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", clspsdefid , false);
							m.setClsPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CLSPSDEFID" ,"样式表属性" ,clspsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CLSPSDEFID" ,"样式表属性" ,clspsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Font-colour field reference, property code "COLORPSDEFID"; same PSDEFIELD lookup
				// and "psdefieldname" column as the other field references.
				String colorpsdefid = m.getColorPSDEFId();
				if(StringUtils.hasLength(colorpsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setColorPSDEFId(this.getModelKey("PSDEFIELD", (String)colorpsdefid, folder, "COLORPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "COLORPSDEFID" ,"字体颜色属性" ,colorpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "COLORPSDEFID" ,"字体颜色属性" ,colorpsdefid ,ex.getMessage()),ex);
						}
						// Name copied only for a matching key; the node was produced by this
						// block's own getModelKey call.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getColorPSDEFId().equals(modelNode.key)) {
							m.setColorPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", colorpsdefid , false);
							m.setColorPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "COLORPSDEFID" ,"字体颜色属性" ,colorpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "COLORPSDEFID" ,"字体颜色属性" ,colorpsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Content field reference, property code "CONTENTPSDEFID".
				String contentpsdefid = m.getContentPSDEFId();
				if(StringUtils.hasLength(contentpsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setContentPSDEFId(this.getModelKey("PSDEFIELD", (String)contentpsdefid, folder, "CONTENTPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CONTENTPSDEFID" ,"内容属性" ,contentpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CONTENTPSDEFID" ,"内容属性" ,contentpsdefid ,ex.getMessage()),ex);
						}
						// A matching node sets ContentPSDEFName; without a match the existing name
						// stays.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getContentPSDEFId().equals(modelNode.key)) {
							m.setContentPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", contentpsdefid , false);
							m.setContentPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CONTENTPSDEFID" ,"内容属性" ,contentpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CONTENTPSDEFID" ,"内容属性" ,contentpsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Second data field reference, handled before the first data field; this order
				// only matters when a lookup fails, because then the later block is never reached.
				String data2psdefid = m.getData2PSDEFId();
				if(StringUtils.hasLength(data2psdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setData2PSDEFId(this.getModelKey("PSDEFIELD", (String)data2psdefid, folder, "DATA2PSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATA2PSDEFID" ,"数据2属性" ,data2psdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATA2PSDEFID" ,"数据2属性" ,data2psdefid ,ex.getMessage()),ex);
						}
						// Node match sets Data2PSDEFName only.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getData2PSDEFId().equals(modelNode.key)) {
							m.setData2PSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", data2psdefid , false);
							m.setData2PSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATA2PSDEFID" ,"数据2属性" ,data2psdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATA2PSDEFID" ,"数据2属性" ,data2psdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// First data field reference, property code "DATAPSDEFID"; same pattern as the
				// other field blocks.
				String datapsdefid = m.getDataPSDEFId();
				if(StringUtils.hasLength(datapsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setDataPSDEFId(this.getModelKey("PSDEFIELD", (String)datapsdefid, folder, "DATAPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATAPSDEFID" ,"数据属性" ,datapsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATAPSDEFID" ,"数据属性" ,datapsdefid ,ex.getMessage()),ex);
						}
						// Name copied from the node only for a matching key.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getDataPSDEFId().equals(modelNode.key)) {
							m.setDataPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", datapsdefid , false);
							m.setDataPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATAPSDEFID" ,"数据属性" ,datapsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DATAPSDEFID" ,"数据属性" ,datapsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Grouping field reference, property code "GROUPPSDEFID"; it is not the same as
				// the UI-action group reference resolved later against PSDEUAGROUP.
				String grouppsdefid = m.getGroupPSDEFId();
				if(StringUtils.hasLength(grouppsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setGroupPSDEFId(this.getModelKey("PSDEFIELD", (String)grouppsdefid, folder, "GROUPPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPPSDEFID" ,"分组属性" ,grouppsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPPSDEFID" ,"分组属性" ,grouppsdefid ,ex.getMessage()),ex);
						}
						// A matching node sets GroupPSDEFName.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getGroupPSDEFId().equals(modelNode.key)) {
							m.setGroupPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", grouppsdefid , false);
							m.setGroupPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPPSDEFID" ,"分组属性" ,grouppsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPPSDEFID" ,"分组属性" ,grouppsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Icon field reference, property code "ICONPSDEFID".
				String iconpsdefid = m.getIconPSDEFId();
				if(StringUtils.hasLength(iconpsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setIconPSDEFId(this.getModelKey("PSDEFIELD", (String)iconpsdefid, folder, "ICONPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPSDEFID" ,"图标属性" ,iconpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPSDEFID" ,"图标属性" ,iconpsdefid ,ex.getMessage()),ex);
						}
						// The name is copied only when the node key equals the resolved icon field
						// id.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getIconPSDEFId().equals(modelNode.key)) {
							m.setIconPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", iconpsdefid , false);
							m.setIconPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPSDEFID" ,"图标属性" ,iconpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ICONPSDEFID" ,"图标属性" ,iconpsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Key field reference, property code "KEYPSDEFID"; it is resolved like any other
				// field and gets no special treatment.
				String keypsdefid = m.getKeyPSDEFId();
				if(StringUtils.hasLength(keypsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setKeyPSDEFId(this.getModelKey("PSDEFIELD", (String)keypsdefid, folder, "KEYPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "KEYPSDEFID" ,"标识属性" ,keypsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "KEYPSDEFID" ,"标识属性" ,keypsdefid ,ex.getMessage()),ex);
						}
						// A matching node sets KeyPSDEFName.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getKeyPSDEFId().equals(modelNode.key)) {
							m.setKeyPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", keypsdefid , false);
							m.setKeyPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "KEYPSDEFID" ,"标识属性" ,keypsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "KEYPSDEFID" ,"标识属性" ,keypsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Latitude field reference; it is resolved separately from the longitude field
				// below, and either can fail on its own.
				String latpsdefid = m.getLatPSDEFId();
				if(StringUtils.hasLength(latpsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setLatPSDEFId(this.getModelKey("PSDEFIELD", (String)latpsdefid, folder, "LATPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LATPSDEFID" ,"纬度属性" ,latpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LATPSDEFID" ,"纬度属性" ,latpsdefid ,ex.getMessage()),ex);
						}
						// Name copied only for a matching key.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getLatPSDEFId().equals(modelNode.key)) {
							m.setLatPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", latpsdefid , false);
							m.setLatPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LATPSDEFID" ,"纬度属性" ,latpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LATPSDEFID" ,"纬度属性" ,latpsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Link field reference, property code "LINKPSDEFID".
				String linkpsdefid = m.getLinkPSDEFId();
				if(StringUtils.hasLength(linkpsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setLinkPSDEFId(this.getModelKey("PSDEFIELD", (String)linkpsdefid, folder, "LINKPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LINKPSDEFID" ,"链接属性" ,linkpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LINKPSDEFID" ,"链接属性" ,linkpsdefid ,ex.getMessage()),ex);
						}
						// A matching node sets LinkPSDEFName.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getLinkPSDEFId().equals(modelNode.key)) {
							m.setLinkPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", linkpsdefid , false);
							m.setLinkPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LINKPSDEFID" ,"链接属性" ,linkpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LINKPSDEFID" ,"链接属性" ,linkpsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Longitude field reference, property code "LONGPSDEFID".
				String longpsdefid = m.getLongPSDEFId();
				if(StringUtils.hasLength(longpsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setLongPSDEFId(this.getModelKey("PSDEFIELD", (String)longpsdefid, folder, "LONGPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LONGPSDEFID" ,"经度属性" ,longpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LONGPSDEFID" ,"经度属性" ,longpsdefid ,ex.getMessage()),ex);
						}
						// Name copied only when the node key equals the resolved longitude id.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getLongPSDEFId().equals(modelNode.key)) {
							m.setLongPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", longpsdefid , false);
							m.setLongPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LONGPSDEFID" ,"经度属性" ,longpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "LONGPSDEFID" ,"经度属性" ,longpsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Sort-order field reference, property code "ORDERVALUEPSDEFID".
				String ordervaluepsdefid = m.getOrderValuePSDEFId();
				if(StringUtils.hasLength(ordervaluepsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setOrderValuePSDEFId(this.getModelKey("PSDEFIELD", (String)ordervaluepsdefid, folder, "ORDERVALUEPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ORDERVALUEPSDEFID" ,"排序属性" ,ordervaluepsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ORDERVALUEPSDEFID" ,"排序属性" ,ordervaluepsdefid ,ex.getMessage()),ex);
						}
						// A matching node sets OrderValuePSDEFName.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getOrderValuePSDEFId().equals(modelNode.key)) {
							m.setOrderValuePSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", ordervaluepsdefid , false);
							m.setOrderValuePSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ORDERVALUEPSDEFID" ,"排序属性" ,ordervaluepsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "ORDERVALUEPSDEFID" ,"排序属性" ,ordervaluepsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Shape style-sheet field reference, property code "SHAPECLSPSDEFID"; it is
				// separate from the shape system CSS reference resolved later against PSSYSCSS.
				String shapeclspsdefid = m.getShapeClsPSDEFId();
				if(StringUtils.hasLength(shapeclspsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setShapeClsPSDEFId(this.getModelKey("PSDEFIELD", (String)shapeclspsdefid, folder, "SHAPECLSPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SHAPECLSPSDEFID" ,"图形样式表属性" ,shapeclspsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SHAPECLSPSDEFID" ,"图形样式表属性" ,shapeclspsdefid ,ex.getMessage()),ex);
						}
						// Name copied only for a matching key.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getShapeClsPSDEFId().equals(modelNode.key)) {
							m.setShapeClsPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", shapeclspsdefid , false);
							m.setShapeClsPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SHAPECLSPSDEFID" ,"图形样式表属性" ,shapeclspsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SHAPECLSPSDEFID" ,"图形样式表属性" ,shapeclspsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Second tag field reference, handled before the first tag field, as with the two
				// data fields.
				String tag2psdefid = m.getTag2PSDEFId();
				if(StringUtils.hasLength(tag2psdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setTag2PSDEFId(this.getModelKey("PSDEFIELD", (String)tag2psdefid, folder, "TAG2PSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TAG2PSDEFID" ,"标记属性2" ,tag2psdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TAG2PSDEFID" ,"标记属性2" ,tag2psdefid ,ex.getMessage()),ex);
						}
						// A matching node sets Tag2PSDEFName.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getTag2PSDEFId().equals(modelNode.key)) {
							m.setTag2PSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", tag2psdefid , false);
							m.setTag2PSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TAG2PSDEFID" ,"标记属性2" ,tag2psdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TAG2PSDEFID" ,"标记属性2" ,tag2psdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// First tag field reference, property code "TAGPSDEFID".
				String tagpsdefid = m.getTagPSDEFId();
				if(StringUtils.hasLength(tagpsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setTagPSDEFId(this.getModelKey("PSDEFIELD", (String)tagpsdefid, folder, "TAGPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TAGPSDEFID" ,"标记属性" ,tagpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TAGPSDEFID" ,"标记属性" ,tagpsdefid ,ex.getMessage()),ex);
						}
						// Name copied only when the node key matches.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getTagPSDEFId().equals(modelNode.key)) {
							m.setTagPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", tagpsdefid , false);
							m.setTagPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TAGPSDEFID" ,"标记属性" ,tagpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TAGPSDEFID" ,"标记属性" ,tagpsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Text field reference, property code "TEXTPSDEFID".
				String textpsdefid = m.getTextPSDEFId();
				if(StringUtils.hasLength(textpsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setTextPSDEFId(this.getModelKey("PSDEFIELD", (String)textpsdefid, folder, "TEXTPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TEXTPSDEFID" ,"文本属性" ,textpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TEXTPSDEFID" ,"文本属性" ,textpsdefid ,ex.getMessage()),ex);
						}
						// A matching node sets TextPSDEFName.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getTextPSDEFId().equals(modelNode.key)) {
							m.setTextPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", textpsdefid , false);
							m.setTextPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TEXTPSDEFID" ,"文本属性" ,textpsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TEXTPSDEFID" ,"文本属性" ,textpsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Time field reference, property code "TIMEPSDEFID".
				String timepsdefid = m.getTimePSDEFId();
				if(StringUtils.hasLength(timepsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setTimePSDEFId(this.getModelKey("PSDEFIELD", (String)timepsdefid, folder, "TIMEPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIMEPSDEFID" ,"时间属性" ,timepsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIMEPSDEFID" ,"时间属性" ,timepsdefid ,ex.getMessage()),ex);
						}
						// Name copied only for a matching key.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getTimePSDEFId().equals(modelNode.key)) {
							m.setTimePSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", timepsdefid , false);
							m.setTimePSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIMEPSDEFID" ,"时间属性" ,timepsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIMEPSDEFID" ,"时间属性" ,timepsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Tooltip field reference, the last of the twenty PSDEFIELD references.
				String tipspsdefid = m.getTipsPSDEFId();
				if(StringUtils.hasLength(tipspsdefid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setTipsPSDEFId(this.getModelKey("PSDEFIELD", (String)tipspsdefid, folder, "TIPSPSDEFID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIPSPSDEFID" ,"提示属性" ,tipspsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIPSPSDEFID" ,"提示属性" ,tipspsdefid ,ex.getMessage()),ex);
						}
						// A matching node sets TipsPSDEFName.
						ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getTipsPSDEFId().equals(modelNode.key)) {
							m.setTipsPSDEFName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", tipspsdefid , false);
							m.setTipsPSDEFName((String)major.get("psdefieldname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIPSPSDEFID" ,"提示属性" ,tipspsdefid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIPSPSDEFID" ,"提示属性" ,tipspsdefid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Context logic reference, resolved against PSDELOGIC; in simple mode the name is
				// read from "psdelogicname".
				String psdelogicid = m.getPSDELogicId();
				if(StringUtils.hasLength(psdelogicid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setPSDELogicId(this.getModelKey("PSDELOGIC", (String)psdelogicid, folder, "PSDELOGICID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID" ,"上下文数据逻辑" ,psdelogicid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID" ,"上下文数据逻辑" ,psdelogicid ,ex.getMessage()),ex);
						}
						// The name PSDELogicName is taken from the node only when its key matches
						// the resolved logic id.
						ModelNode modelNode = this.getLastCompileModel("PSDELOGIC");
						if(modelNode != null && m.getPSDELogicId().equals(modelNode.key)) {
							m.setPSDELogicName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDELOGIC", psdelogicid , false);
							m.setPSDELogicName((String)major.get("psdelogicname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID" ,"上下文数据逻辑" ,psdelogicid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID" ,"上下文数据逻辑" ,psdelogicid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Remove-operation privilege reference, resolved against PSDEOPPRIV; in simple
				// mode the name column is "psdeopprivname".
				String removepsdeopprivid = m.getRemovePSDEOPPrivId();
				if(StringUtils.hasLength(removepsdeopprivid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setRemovePSDEOPPrivId(this.getModelKey("PSDEOPPRIV", (String)removepsdeopprivid, folder, "REMOVEPSDEOPPRIVID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "REMOVEPSDEOPPRIVID" ,"删除实体操作标识" ,removepsdeopprivid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "REMOVEPSDEOPPRIVID" ,"删除实体操作标识" ,removepsdeopprivid ,ex.getMessage()),ex);
						}
						// A matching node sets RemovePSDEOPPrivName.
						ModelNode modelNode = this.getLastCompileModel("PSDEOPPRIV");
						if(modelNode != null && m.getRemovePSDEOPPrivId().equals(modelNode.key)) {
							m.setRemovePSDEOPPrivName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEOPPRIV", removepsdeopprivid , false);
							m.setRemovePSDEOPPrivName((String)major.get("psdeopprivname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "REMOVEPSDEOPPRIVID" ,"删除实体操作标识" ,removepsdeopprivid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "REMOVEPSDEOPPRIVID" ,"删除实体操作标识" ,removepsdeopprivid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Relation reference, resolved against PSDER; in simple mode the name column is
				// "psdername".
				String psderid = m.getPSDERId();
				if(StringUtils.hasLength(psderid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setPSDERId(this.getModelKey("PSDER", (String)psderid, folder, "PSDERID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDERID" ,"导航视图关系" ,psderid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDERID" ,"导航视图关系" ,psderid ,ex.getMessage()),ex);
						}
						// Name copied only when the node key equals the resolved relation id.
						ModelNode modelNode = this.getLastCompileModel("PSDER");
						if(modelNode != null && m.getPSDERId().equals(modelNode.key)) {
							m.setPSDERName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDER", psderid , false);
							m.setPSDERName((String)major.get("psdername"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDERID" ,"导航视图关系" ,psderid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDERID" ,"导航视图关系" ,psderid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Toolbar reference, resolved against PSDETOOLBAR; in simple mode the name column
				// is "psdetoolbarname".
				String psdetoolbarid = m.getPSDEToolbarId();
				if(StringUtils.hasLength(psdetoolbarid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setPSDEToolbarId(this.getModelKey("PSDETOOLBAR", (String)psdetoolbarid, folder, "PSDETOOLBARID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDETOOLBARID" ,"上下文菜单" ,psdetoolbarid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDETOOLBARID" ,"上下文菜单" ,psdetoolbarid ,ex.getMessage()),ex);
						}
						// A matching node sets PSDEToolbarName.
						ModelNode modelNode = this.getLastCompileModel("PSDETOOLBAR");
						if(modelNode != null && m.getPSDEToolbarId().equals(modelNode.key)) {
							m.setPSDEToolbarName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDETOOLBAR", psdetoolbarid , false);
							m.setPSDEToolbarName((String)major.get("psdetoolbarname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDETOOLBARID" ,"上下文菜单" ,psdetoolbarid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDETOOLBARID" ,"上下文菜单" ,psdetoolbarid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// UI-action group reference, resolved against PSDEUAGROUP; in simple mode the name
				// column is "psdeuagroupname".
				String grouppsdeuagroupid = m.getGroupPSDEUAGroupId();
				if(StringUtils.hasLength(grouppsdeuagroupid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setGroupPSDEUAGroupId(this.getModelKey("PSDEUAGROUP", (String)grouppsdeuagroupid, folder, "GROUPPSDEUAGROUPID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPPSDEUAGROUPID" ,"分组界面行为组" ,grouppsdeuagroupid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPPSDEUAGROUPID" ,"分组界面行为组" ,grouppsdeuagroupid ,ex.getMessage()),ex);
						}
						// Name copied only for a matching key.
						ModelNode modelNode = this.getLastCompileModel("PSDEUAGROUP");
						if(modelNode != null && m.getGroupPSDEUAGroupId().equals(modelNode.key)) {
							m.setGroupPSDEUAGroupName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEUAGROUP", grouppsdeuagroupid , false);
							m.setGroupPSDEUAGroupName((String)major.get("psdeuagroupname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPPSDEUAGROUPID" ,"分组界面行为组" ,grouppsdeuagroupid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "GROUPPSDEUAGROUPID" ,"分组界面行为组" ,grouppsdeuagroupid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Detail view reference, resolved against PSDEVIEWBASE; in simple mode the name
				// column is "psdeviewbasename".
				String psdeviewbaseid = m.getPSDEViewBaseId();
				if(StringUtils.hasLength(psdeviewbaseid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setPSDEViewBaseId(this.getModelKey("PSDEVIEWBASE", (String)psdeviewbaseid, folder, "PSDEVIEWBASEID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWBASEID" ,"详细视图" ,psdeviewbaseid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWBASEID" ,"详细视图" ,psdeviewbaseid ,ex.getMessage()),ex);
						}
						// A matching node sets PSDEViewBaseName.
						ModelNode modelNode = this.getLastCompileModel("PSDEVIEWBASE");
						if(modelNode != null && m.getPSDEViewBaseId().equals(modelNode.key)) {
							m.setPSDEViewBaseName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEVIEWBASE", psdeviewbaseid , false);
							m.setPSDEViewBaseName((String)major.get("psdeviewbasename"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWBASEID" ,"详细视图" ,psdeviewbaseid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWBASEID" ,"详细视图" ,psdeviewbaseid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Name language resource reference, resolved against PSLANGUAGERES; in simple mode
				// the name column is "pslanguageresname".
				String namepslanresid = m.getNamePSLanResId();
				if(StringUtils.hasLength(namepslanresid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setNamePSLanResId(this.getModelKey("PSLANGUAGERES", (String)namepslanresid, folder, "NAMEPSLANRESID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NAMEPSLANRESID" ,"名称语言资源" ,namepslanresid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NAMEPSLANRESID" ,"名称语言资源" ,namepslanresid ,ex.getMessage()),ex);
						}
						// Name copied only when the node key equals the resolved resource id.
						ModelNode modelNode = this.getLastCompileModel("PSLANGUAGERES");
						if(modelNode != null && m.getNamePSLanResId().equals(modelNode.key)) {
							m.setNamePSLanResName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSLANGUAGERES", namepslanresid , false);
							m.setNamePSLanResName((String)major.get("pslanguageresname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NAMEPSLANRESID" ,"名称语言资源" ,namepslanresid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NAMEPSLANRESID" ,"名称语言资源" ,namepslanresid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// System CSS reference, resolved against PSSYSCSS; in simple mode the name column
				// is "pssyscssname".
				String pssyscssid = m.getPSSysCssId();
				if(StringUtils.hasLength(pssyscssid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setPSSysCssId(this.getModelKey("PSSYSCSS", (String)pssyscssid, folder, "PSSYSCSSID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID" ,"系统界面样式" ,pssyscssid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID" ,"系统界面样式" ,pssyscssid ,ex.getMessage()),ex);
						}
						// A matching node sets PSSysCssName.
						ModelNode modelNode = this.getLastCompileModel("PSSYSCSS");
						if(modelNode != null && m.getPSSysCssId().equals(modelNode.key)) {
							m.setPSSysCssName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCSS", pssyscssid , false);
							m.setPSSysCssName((String)major.get("pssyscssname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID" ,"系统界面样式" ,pssyscssid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCSSID" ,"系统界面样式" ,pssyscssid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Shape CSS reference, also resolved against PSSYSCSS with the same "pssyscssname"
				// column. The PSSYSCSS node is re-read after this second lookup.
				String shapepssyscssid = m.getShapePSSysCssId();
				if(StringUtils.hasLength(shapepssyscssid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setShapePSSysCssId(this.getModelKey("PSSYSCSS", (String)shapepssyscssid, folder, "SHAPEPSSYSCSSID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SHAPEPSSYSCSSID" ,"图形系统界面样式" ,shapepssyscssid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SHAPEPSSYSCSSID" ,"图形系统界面样式" ,shapepssyscssid ,ex.getMessage()),ex);
						}
						// Name copied only for a matching key, so the system CSS name from the
						// previous block is not reused by mistake.
						ModelNode modelNode = this.getLastCompileModel("PSSYSCSS");
						if(modelNode != null && m.getShapePSSysCssId().equals(modelNode.key)) {
							m.setShapePSSysCssName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCSS", shapepssyscssid , false);
							m.setShapePSSysCssName((String)major.get("pssyscssname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SHAPEPSSYSCSSID" ,"图形系统界面样式" ,shapepssyscssid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SHAPEPSSYSCSSID" ,"图形系统界面样式" ,shapepssyscssid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Image reference, resolved against PSSYSIMAGE; in simple mode the name column is
				// "pssysimagename".
				String pssysimageid = m.getPSSysImageId();
				if(StringUtils.hasLength(pssysimageid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setPSSysImageId(this.getModelKey("PSSYSIMAGE", (String)pssysimageid, folder, "PSSYSIMAGEID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID" ,"项图片" ,pssysimageid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID" ,"项图片" ,pssysimageid ,ex.getMessage()),ex);
						}
						// A matching node sets PSSysImageName.
						ModelNode modelNode = this.getLastCompileModel("PSSYSIMAGE");
						if(modelNode != null && m.getPSSysImageId().equals(modelNode.key)) {
							m.setPSSysImageName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSIMAGE", pssysimageid , false);
							m.setPSSysImageName((String)major.get("pssysimagename"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID" ,"项图片" ,pssysimageid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID" ,"项图片" ,pssysimageid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
			{
				// Map view reference. Unlike the other blocks it has no simple-mode branch, so
				// getModelKey runs for it in every mode and there is no storage read for its name.
				String pssysmapviewid = m.getPSSysMapViewId();
				if(StringUtils.hasLength(pssysmapviewid)) {
					try {
						m.setPSSysMapViewId(this.getModelKey("PSSYSMAPVIEW", (String)pssysmapviewid, folder, "PSSYSMAPVIEWID"));
					}catch (Exception ex){
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSMAPVIEWID" ,"地图部件" ,pssysmapviewid ,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSMAPVIEWID" ,"地图部件" ,pssysmapviewid ,ex.getMessage()),ex);
					}
					// The name is therefore only ever set from a matching compile node; in simple
					// mode, too, a mismatch leaves PSSysMapViewName unchanged.
					ModelNode modelNode = this.getLastCompileModel("PSSYSMAPVIEW");
					if(modelNode != null && m.getPSSysMapViewId().equals(modelNode.key)) {
						m.setPSSysMapViewName(modelNode.text);
					}
				}
			}
				
			{
				// Front-end plugin reference, resolved against PSSYSPFPLUGIN; in simple mode the
				// name column is "pssyspfpluginname".
				String pssyspfpluginid = m.getPSSysPFPluginId();
				if(StringUtils.hasLength(pssyspfpluginid)) {
					if(!this.isSimpleImportExportMode()) {	
						try {
							m.setPSSysPFPluginId(this.getModelKey("PSSYSPFPLUGIN", (String)pssyspfpluginid, folder, "PSSYSPFPLUGINID"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID" ,"前端扩展插件" ,pssyspfpluginid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID" ,"前端扩展插件" ,pssyspfpluginid ,ex.getMessage()),ex);
						}
						// A matching node sets PSSysPFPluginName.
						ModelNode modelNode = this.getLastCompileModel("PSSYSPFPLUGIN");
						if(modelNode != null && m.getPSSysPFPluginId().equals(modelNode.key)) {
							m.setPSSysPFPluginName(modelNode.text);
						}
					}
					else {
						try {
							Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPFPLUGIN", pssyspfpluginid , false);
							m.setPSSysPFPluginName((String)major.get("pssyspfpluginname"));
						}catch (Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID" ,"前端扩展插件" ,pssyspfpluginid ,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID" ,"前端扩展插件" ,pssyspfpluginid ,ex.getMessage()),ex);
						}						
					}
				}
			}
				
		}
		// Runs after all references are resolved, so the base class sees the rewritten ids and
		// names; it also runs when dataMode is false.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}
	
	/**
	 * Builds the export overrides for each reference in newValueMap. A key already present is left
	 * alone. A reference equal to the last exported node of its type becomes a blank or a "<TYPE>"
	 * placeholder. Any other non-empty reference becomes the unique tag from getModelUniqueTag for
	 * resFolder. The base class then receives the map.
	 */
	@Override
	protected void onFillModel(Map<String, Object> data, PSSysMapItem m, String resFolder, Map<String, String> newValueMap) throws Exception {
		// The item's own id entry is set to an empty string unconditionally, before any reference
		// is handled.
		newValueMap.put("pssysmapitemid", "");
		// Entries already in newValueMap win; none of the reference blocks overwrites a key the
		// caller or an earlier step put there.
		if(!newValueMap.containsKey("psdeid")) {
			Object objValue = m.getPSDEId();
			// ObjectUtils.isEmpty is true for null and for an empty string, so an absent entity
			// reference adds no entry at all.
			if(!ObjectUtils.isEmpty(objValue)) {
				// The node for PSDATAENTITY is fetched with the argument 1, and its key is
				// compared with the raw reference value.
				ModelNode modelNode = this.getLastExportModel("PSDATAENTITY" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					// A position of 1 takes the DER check. When the item has a map view,
					// getModelResScopeDER returns the map-view relation name. That differs from
					// this reference's "DER1N_PSSYSMAPITEM_PSDATAENTITY_PSDEID", so
					// "<PSDATAENTITY>" is written. An empty relation name, or this reference's own
					// name, writes a blank instead.
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDATAENTITY_PSDEID")) {
							newValueMap.put("psdeid", "<PSDATAENTITY>");
						}
						else {
							newValueMap.put("psdeid", "");
						}
					}
					else {
						newValueMap.put("psdeid", "<PSDATAENTITY>");
					}
					// The name entry is blanked only when it equals the node text; a name that
					// differs, for example a locally renamed one, is left out of the map and so is
					// not overridden here.
					String text = m.getPSDEName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdename", "");
					}
				}
				else {
					newValueMap.put("psdeid", this.getModelUniqueTag("PSDATAENTITY" , (String)objValue , resFolder));
				}
			}
		}
		// Move-action export, compared against the PSDEACTION node; its own relation name is
		// "DER1N_PSSYSMAPITEM_PSDEACTION_MOVEPSDEACTIONID".
		if(!newValueMap.containsKey("movepsdeactionid")) {
			Object objValue = m.getMovePSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEACTION" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEACTION_MOVEPSDEACTIONID")) {
							newValueMap.put("movepsdeactionid", "<PSDEACTION>");
						}
						else {
							newValueMap.put("movepsdeactionid", "");
						}
					}
					else {
						newValueMap.put("movepsdeactionid", "<PSDEACTION>");
					}
					// The move-action name is blanked only when it matches the node text.
					String text = m.getMovePSDEActionName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("movepsdeactionname", "");
					}
				}
				else {
					newValueMap.put("movepsdeactionid", this.getModelUniqueTag("PSDEACTION" , (String)objValue , resFolder));
				}
			}
		}
		// Remove-action export; it uses the same PSDEACTION node as the move action, so both
		// references can turn into "<PSDEACTION>" when they hold the same id.
		if(!newValueMap.containsKey("removepsdeactionid")) {
			Object objValue = m.getRemovePSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEACTION" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						// With position 1, only this reference's own relation name or an empty one
						// yields a blank id.
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEACTION_REMOVEPSDEACTIONID")) {
							newValueMap.put("removepsdeactionid", "<PSDEACTION>");
						}
						else {
							newValueMap.put("removepsdeactionid", "");
						}
					}
					else {
						newValueMap.put("removepsdeactionid", "<PSDEACTION>");
					}
					String text = m.getRemovePSDEActionName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("removepsdeactionname", "");
					}
				}
				else {
					newValueMap.put("removepsdeactionid", this.getModelUniqueTag("PSDEACTION" , (String)objValue , resFolder));
				}
			}
		}
		// Data-set export, compared against the PSDEDATASET node; a mismatch writes the data set's
		// unique tag.
		if(!newValueMap.containsKey("psdedsid")) {
			Object objValue = m.getPSDEDSId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEDATASET" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEDATASET_PSDEDSID")) {
							newValueMap.put("psdedsid", "<PSDEDATASET>");
						}
						else {
							newValueMap.put("psdedsid", "");
						}
					}
					else {
						newValueMap.put("psdedsid", "<PSDEDATASET>");
					}
					// The data-set name is blanked only on an exact text match.
					String text = m.getPSDEDSName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdedsname", "");
					}
				}
				else {
					newValueMap.put("psdedsid", this.getModelUniqueTag("PSDEDATASET" , (String)objValue , resFolder));
				}
			}
		}
		// Height field export. Every field reference from here through tips compares against the
		// same PSDEFIELD node, so at most the references holding that node's key get the
		// placeholder or blank.
		if(!newValueMap.containsKey("altpsdefid")) {
			Object objValue = m.getAltPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						// The relation name compared here is specific to the height field,
						// "DER1N_PSSYSMAPITEM_PSDEFIELD_ALTPSDEFID".
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_ALTPSDEFID")) {
							newValueMap.put("altpsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("altpsdefid", "");
						}
					}
					else {
						newValueMap.put("altpsdefid", "<PSDEFIELD>");
					}
					String text = m.getAltPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("altpsdefname", "");
					}
				}
				else {
					newValueMap.put("altpsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Background-colour field export, same pattern with relation
		// "DER1N_PSSYSMAPITEM_PSDEFIELD_BKCOLORPSDEFID".
		if(!newValueMap.containsKey("bkcolorpsdefid")) {
			Object objValue = m.getBKColorPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_BKCOLORPSDEFID")) {
							newValueMap.put("bkcolorpsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("bkcolorpsdefid", "");
						}
					}
					else {
						newValueMap.put("bkcolorpsdefid", "<PSDEFIELD>");
					}
					// Name blanked only when equal to the PSDEFIELD node text.
					String text = m.getBKColorPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("bkcolorpsdefname", "");
					}
				}
				else {
					newValueMap.put("bkcolorpsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Style-sheet field export, compared against the PSDEFIELD node with its own relation
		// name.
		if(!newValueMap.containsKey("clspsdefid")) {
			Object objValue = m.getClsPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_CLSPSDEFID")) {
							newValueMap.put("clspsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("clspsdefid", "");
						}
					}
					else {
						newValueMap.put("clspsdefid", "<PSDEFIELD>");
					}
					String text = m.getClsPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("clspsdefname", "");
					}
				}
				else {
					newValueMap.put("clspsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Font-colour field export; a mismatch or a missing node writes the field's unique tag.
		if(!newValueMap.containsKey("colorpsdefid")) {
			Object objValue = m.getColorPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_COLORPSDEFID")) {
							newValueMap.put("colorpsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("colorpsdefid", "");
						}
					}
					else {
						newValueMap.put("colorpsdefid", "<PSDEFIELD>");
					}
					String text = m.getColorPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("colorpsdefname", "");
					}
				}
				else {
					newValueMap.put("colorpsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Content field export, relation "DER1N_PSSYSMAPITEM_PSDEFIELD_CONTENTPSDEFID".
		if(!newValueMap.containsKey("contentpsdefid")) {
			Object objValue = m.getContentPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_CONTENTPSDEFID")) {
							newValueMap.put("contentpsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("contentpsdefid", "");
						}
					}
					else {
						newValueMap.put("contentpsdefid", "<PSDEFIELD>");
					}
					String text = m.getContentPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("contentpsdefname", "");
					}
				}
				else {
					newValueMap.put("contentpsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Second data field export; its key "data2psdefid" is checked separately from
		// "datapsdefid".
		if(!newValueMap.containsKey("data2psdefid")) {
			Object objValue = m.getData2PSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_DATA2PSDEFID")) {
							newValueMap.put("data2psdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("data2psdefid", "");
						}
					}
					else {
						newValueMap.put("data2psdefid", "<PSDEFIELD>");
					}
					String text = m.getData2PSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("data2psdefname", "");
					}
				}
				else {
					newValueMap.put("data2psdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// First data field export, same PSDEFIELD comparison.
		if(!newValueMap.containsKey("datapsdefid")) {
			Object objValue = m.getDataPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_DATAPSDEFID")) {
							newValueMap.put("datapsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("datapsdefid", "");
						}
					}
					else {
						newValueMap.put("datapsdefid", "<PSDEFIELD>");
					}
					String text = m.getDataPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("datapsdefname", "");
					}
				}
				else {
					newValueMap.put("datapsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Grouping field export, relation "DER1N_PSSYSMAPITEM_PSDEFIELD_GROUPPSDEFID".
		if(!newValueMap.containsKey("grouppsdefid")) {
			Object objValue = m.getGroupPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_GROUPPSDEFID")) {
							newValueMap.put("grouppsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("grouppsdefid", "");
						}
					}
					else {
						newValueMap.put("grouppsdefid", "<PSDEFIELD>");
					}
					String text = m.getGroupPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("grouppsdefname", "");
					}
				}
				else {
					newValueMap.put("grouppsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Icon field export; the name entry "iconpsdefname" is written only on a text match.
		if(!newValueMap.containsKey("iconpsdefid")) {
			Object objValue = m.getIconPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_ICONPSDEFID")) {
							newValueMap.put("iconpsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("iconpsdefid", "");
						}
					}
					else {
						newValueMap.put("iconpsdefid", "<PSDEFIELD>");
					}
					String text = m.getIconPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("iconpsdefname", "");
					}
				}
				else {
					newValueMap.put("iconpsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Key field export, handled the same way as the other field references.
		if(!newValueMap.containsKey("keypsdefid")) {
			Object objValue = m.getKeyPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_KEYPSDEFID")) {
							newValueMap.put("keypsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("keypsdefid", "");
						}
					}
					else {
						newValueMap.put("keypsdefid", "<PSDEFIELD>");
					}
					String text = m.getKeyPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("keypsdefname", "");
					}
				}
				else {
					newValueMap.put("keypsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Latitude field export, relation "DER1N_PSSYSMAPITEM_PSDEFIELD_LATPSDEFID".
		if(!newValueMap.containsKey("latpsdefid")) {
			Object objValue = m.getLatPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_LATPSDEFID")) {
							newValueMap.put("latpsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("latpsdefid", "");
						}
					}
					else {
						newValueMap.put("latpsdefid", "<PSDEFIELD>");
					}
					String text = m.getLatPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("latpsdefname", "");
					}
				}
				else {
					newValueMap.put("latpsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Link field export, same pattern.
		if(!newValueMap.containsKey("linkpsdefid")) {
			Object objValue = m.getLinkPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_LINKPSDEFID")) {
							newValueMap.put("linkpsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("linkpsdefid", "");
						}
					}
					else {
						newValueMap.put("linkpsdefid", "<PSDEFIELD>");
					}
					String text = m.getLinkPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("linkpsdefname", "");
					}
				}
				else {
					newValueMap.put("linkpsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Longitude field export, relation "DER1N_PSSYSMAPITEM_PSDEFIELD_LONGPSDEFID".
		if(!newValueMap.containsKey("longpsdefid")) {
			Object objValue = m.getLongPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_LONGPSDEFID")) {
							newValueMap.put("longpsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("longpsdefid", "");
						}
					}
					else {
						newValueMap.put("longpsdefid", "<PSDEFIELD>");
					}
					String text = m.getLongPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("longpsdefname", "");
					}
				}
				else {
					newValueMap.put("longpsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Sort-order field export; a key already present in newValueMap suppresses the whole
		// block.
		if(!newValueMap.containsKey("ordervaluepsdefid")) {
			Object objValue = m.getOrderValuePSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_ORDERVALUEPSDEFID")) {
							newValueMap.put("ordervaluepsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("ordervaluepsdefid", "");
						}
					}
					else {
						newValueMap.put("ordervaluepsdefid", "<PSDEFIELD>");
					}
					String text = m.getOrderValuePSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("ordervaluepsdefname", "");
					}
				}
				else {
					newValueMap.put("ordervaluepsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Shape style-sheet field export, relation "DER1N_PSSYSMAPITEM_PSDEFIELD_SHAPECLSPSDEFID".
		if(!newValueMap.containsKey("shapeclspsdefid")) {
			Object objValue = m.getShapeClsPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_SHAPECLSPSDEFID")) {
							newValueMap.put("shapeclspsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("shapeclspsdefid", "");
						}
					}
					else {
						newValueMap.put("shapeclspsdefid", "<PSDEFIELD>");
					}
					String text = m.getShapeClsPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("shapeclspsdefname", "");
					}
				}
				else {
					newValueMap.put("shapeclspsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Second tag field export, same pattern.
		if(!newValueMap.containsKey("tag2psdefid")) {
			Object objValue = m.getTag2PSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_TAG2PSDEFID")) {
							newValueMap.put("tag2psdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("tag2psdefid", "");
						}
					}
					else {
						newValueMap.put("tag2psdefid", "<PSDEFIELD>");
					}
					String text = m.getTag2PSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("tag2psdefname", "");
					}
				}
				else {
					newValueMap.put("tag2psdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// First tag field export, relation "DER1N_PSSYSMAPITEM_PSDEFIELD_TAGPSDEFID".
		if(!newValueMap.containsKey("tagpsdefid")) {
			Object objValue = m.getTagPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_TAGPSDEFID")) {
							newValueMap.put("tagpsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("tagpsdefid", "");
						}
					}
					else {
						newValueMap.put("tagpsdefid", "<PSDEFIELD>");
					}
					String text = m.getTagPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("tagpsdefname", "");
					}
				}
				else {
					newValueMap.put("tagpsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Text field export, same PSDEFIELD comparison.
		if(!newValueMap.containsKey("textpsdefid")) {
			Object objValue = m.getTextPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_TEXTPSDEFID")) {
							newValueMap.put("textpsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("textpsdefid", "");
						}
					}
					else {
						newValueMap.put("textpsdefid", "<PSDEFIELD>");
					}
					String text = m.getTextPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("textpsdefname", "");
					}
				}
				else {
					newValueMap.put("textpsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Time field export, relation "DER1N_PSSYSMAPITEM_PSDEFIELD_TIMEPSDEFID".
		if(!newValueMap.containsKey("timepsdefid")) {
			Object objValue = m.getTimePSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_TIMEPSDEFID")) {
							newValueMap.put("timepsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("timepsdefid", "");
						}
					}
					else {
						newValueMap.put("timepsdefid", "<PSDEFIELD>");
					}
					String text = m.getTimePSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("timepsdefname", "");
					}
				}
				else {
					newValueMap.put("timepsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Tooltip field export, the last PSDEFIELD reference.
		if(!newValueMap.containsKey("tipspsdefid")) {
			Object objValue = m.getTipsPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEFIELD_TIPSPSDEFID")) {
							newValueMap.put("tipspsdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("tipspsdefid", "");
						}
					}
					else {
						newValueMap.put("tipspsdefid", "<PSDEFIELD>");
					}
					String text = m.getTipsPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("tipspsdefname", "");
					}
				}
				else {
					newValueMap.put("tipspsdefid", this.getModelUniqueTag("PSDEFIELD" , (String)objValue , resFolder));
				}
			}
		}
		// Context logic export, compared against the PSDELOGIC node.
		if(!newValueMap.containsKey("psdelogicid")) {
			Object objValue = m.getPSDELogicId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDELOGIC" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDELOGIC_PSDELOGICID")) {
							newValueMap.put("psdelogicid", "<PSDELOGIC>");
						}
						else {
							newValueMap.put("psdelogicid", "");
						}
					}
					else {
						newValueMap.put("psdelogicid", "<PSDELOGIC>");
					}
					String text = m.getPSDELogicName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdelogicname", "");
					}
				}
				else {
					newValueMap.put("psdelogicid", this.getModelUniqueTag("PSDELOGIC" , (String)objValue , resFolder));
				}
			}
		}
		// Remove-operation privilege export, compared against the PSDEOPPRIV node.
		if(!newValueMap.containsKey("removepsdeopprivid")) {
			Object objValue = m.getRemovePSDEOPPrivId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEOPPRIV" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEOPPRIV_REMOVEPSDEOPPRIVID")) {
							newValueMap.put("removepsdeopprivid", "<PSDEOPPRIV>");
						}
						else {
							newValueMap.put("removepsdeopprivid", "");
						}
					}
					else {
						newValueMap.put("removepsdeopprivid", "<PSDEOPPRIV>");
					}
					String text = m.getRemovePSDEOPPrivName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("removepsdeopprivname", "");
					}
				}
				else {
					newValueMap.put("removepsdeopprivid", this.getModelUniqueTag("PSDEOPPRIV" , (String)objValue , resFolder));
				}
			}
		}
		// Relation reference export, compared against the PSDER node; the placeholder written is
		// "<PSDER>".
		if(!newValueMap.containsKey("psderid")) {
			Object objValue = m.getPSDERId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDER" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDER_PSDERID")) {
							newValueMap.put("psderid", "<PSDER>");
						}
						else {
							newValueMap.put("psderid", "");
						}
					}
					else {
						newValueMap.put("psderid", "<PSDER>");
					}
					String text = m.getPSDERName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdername", "");
					}
				}
				else {
					newValueMap.put("psderid", this.getModelUniqueTag("PSDER" , (String)objValue , resFolder));
				}
			}
		}
		// Toolbar export, compared against the PSDETOOLBAR node.
		if(!newValueMap.containsKey("psdetoolbarid")) {
			Object objValue = m.getPSDEToolbarId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDETOOLBAR" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDETOOLBAR_PSDETOOLBARID")) {
							newValueMap.put("psdetoolbarid", "<PSDETOOLBAR>");
						}
						else {
							newValueMap.put("psdetoolbarid", "");
						}
					}
					else {
						newValueMap.put("psdetoolbarid", "<PSDETOOLBAR>");
					}
					String text = m.getPSDEToolbarName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdetoolbarname", "");
					}
				}
				else {
					newValueMap.put("psdetoolbarid", this.getModelUniqueTag("PSDETOOLBAR" , (String)objValue , resFolder));
				}
			}
		}
		// UI-action group export, compared against the PSDEUAGROUP node.
		if(!newValueMap.containsKey("grouppsdeuagroupid")) {
			Object objValue = m.getGroupPSDEUAGroupId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEUAGROUP" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEUAGROUP_GROUPPSDEUAGROUPID")) {
							newValueMap.put("grouppsdeuagroupid", "<PSDEUAGROUP>");
						}
						else {
							newValueMap.put("grouppsdeuagroupid", "");
						}
					}
					else {
						newValueMap.put("grouppsdeuagroupid", "<PSDEUAGROUP>");
					}
					String text = m.getGroupPSDEUAGroupName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("grouppsdeuagroupname", "");
					}
				}
				else {
					newValueMap.put("grouppsdeuagroupid", this.getModelUniqueTag("PSDEUAGROUP" , (String)objValue , resFolder));
				}
			}
		}
		// Detail view export, compared against the PSDEVIEWBASE node.
		if(!newValueMap.containsKey("psdeviewbaseid")) {
			Object objValue = m.getPSDEViewBaseId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEVIEWBASE" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSDEVIEWBASE_PSDEVIEWBASEID")) {
							newValueMap.put("psdeviewbaseid", "<PSDEVIEWBASE>");
						}
						else {
							newValueMap.put("psdeviewbaseid", "");
						}
					}
					else {
						newValueMap.put("psdeviewbaseid", "<PSDEVIEWBASE>");
					}
					String text = m.getPSDEViewBaseName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdeviewbasename", "");
					}
				}
				else {
					newValueMap.put("psdeviewbaseid", this.getModelUniqueTag("PSDEVIEWBASE" , (String)objValue , resFolder));
				}
			}
		}
		// Name language resource export, compared against the PSLANGUAGERES node.
		if(!newValueMap.containsKey("namepslanresid")) {
			Object objValue = m.getNamePSLanResId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSLANGUAGERES" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSLANGUAGERES_NAMEPSLANRESID")) {
							newValueMap.put("namepslanresid", "<PSLANGUAGERES>");
						}
						else {
							newValueMap.put("namepslanresid", "");
						}
					}
					else {
						newValueMap.put("namepslanresid", "<PSLANGUAGERES>");
					}
					String text = m.getNamePSLanResName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("namepslanresname", "");
					}
				}
				else {
					newValueMap.put("namepslanresid", this.getModelUniqueTag("PSLANGUAGERES" , (String)objValue , resFolder));
				}
			}
		}
		// System CSS export; it shares the PSSYSCSS node with the shape CSS reference below.
		if(!newValueMap.containsKey("pssyscssid")) {
			Object objValue = m.getPSSysCssId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSSYSCSS" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSSYSCSS_PSSYSCSSID")) {
							newValueMap.put("pssyscssid", "<PSSYSCSS>");
						}
						else {
							newValueMap.put("pssyscssid", "");
						}
					}
					else {
						newValueMap.put("pssyscssid", "<PSSYSCSS>");
					}
					String text = m.getPSSysCssName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("pssyscssname", "");
					}
				}
				else {
					newValueMap.put("pssyscssid", this.getModelUniqueTag("PSSYSCSS" , (String)objValue , resFolder));
				}
			}
		}
		// Shape CSS export, relation "DER1N_PSSYSMAPITEM_PSSYSCSS_SHAPEPSSYSCSSID".
		if(!newValueMap.containsKey("shapepssyscssid")) {
			Object objValue = m.getShapePSSysCssId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSSYSCSS" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSSYSCSS_SHAPEPSSYSCSSID")) {
							newValueMap.put("shapepssyscssid", "<PSSYSCSS>");
						}
						else {
							newValueMap.put("shapepssyscssid", "");
						}
					}
					else {
						newValueMap.put("shapepssyscssid", "<PSSYSCSS>");
					}
					String text = m.getShapePSSysCssName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("shapepssyscssname", "");
					}
				}
				else {
					newValueMap.put("shapepssyscssid", this.getModelUniqueTag("PSSYSCSS" , (String)objValue , resFolder));
				}
			}
		}
		// Image export, compared against the PSSYSIMAGE node.
		if(!newValueMap.containsKey("pssysimageid")) {
			Object objValue = m.getPSSysImageId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSSYSIMAGE" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSSYSIMAGE_PSSYSIMAGEID")) {
							newValueMap.put("pssysimageid", "<PSSYSIMAGE>");
						}
						else {
							newValueMap.put("pssysimageid", "");
						}
					}
					else {
						newValueMap.put("pssysimageid", "<PSSYSIMAGE>");
					}
					String text = m.getPSSysImageName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("pssysimagename", "");
					}
				}
				else {
					newValueMap.put("pssysimageid", this.getModelUniqueTag("PSSYSIMAGE" , (String)objValue , resFolder));
				}
			}
		}
		// Map view export. With a view id set, getModelResScopeDER returns exactly this
		// reference's relation name, so a matching node at position 1 makes "pssysmapviewid" blank
		// rather than "<PSSYSMAPVIEW>".
		if(!newValueMap.containsKey("pssysmapviewid")) {
			Object objValue = m.getPSSysMapViewId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSSYSMAPVIEW" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSSYSMAPVIEW_PSSYSMAPVIEWID")) {
							newValueMap.put("pssysmapviewid", "<PSSYSMAPVIEW>");
						}
						else {
							newValueMap.put("pssysmapviewid", "");
						}
					}
					else {
						newValueMap.put("pssysmapviewid", "<PSSYSMAPVIEW>");
					}
					String text = m.getPSSysMapViewName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("pssysmapviewname", "");
					}
				}
				else {
					newValueMap.put("pssysmapviewid", this.getModelUniqueTag("PSSYSMAPVIEW" , (String)objValue , resFolder));
				}
			}
		}
		// Front-end plugin export, compared against the PSSYSPFPLUGIN node.
		if(!newValueMap.containsKey("pssyspfpluginid")) {
			Object objValue = m.getPSSysPFPluginId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSSYSPFPLUGIN" , 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSMAPITEM_PSSYSPFPLUGIN_PSSYSPFPLUGINID")) {
							newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
						}
						else {
							newValueMap.put("pssyspfpluginid", "");
						}
					}
					else {
						newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
					}
					String text = m.getPSSysPFPluginName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("pssyspfpluginname", "");
					}
				}
				else {
					newValueMap.put("pssyspfpluginid", this.getModelUniqueTag("PSSYSPFPLUGIN" , (String)objValue , resFolder));
				}
			}
		}
		// The base class receives newValueMap only after every reference entry this method can add
		// is in place.
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	/**
	 * Clears the owning map view reference from the item itself when it equals the key of the last
	 * exported PSSYSMAPVIEW node; other references are not touched here.
	 */
	@Override
	protected void onFillModel(PSSysMapItem m) throws Exception {
		Object objValue = null;
		objValue = m.getPSSysMapViewId();
		if(!ObjectUtils.isEmpty(objValue)) {
			ModelNode modelNode = this.getLastExportModel("PSSYSMAPVIEW" ,1);
			// Both the id and the name are reset together, so the item never keeps a view name
			// without its id.
			if(modelNode != null && modelNode.key.equals(objValue)) {
				m.resetPSSysMapViewId();
				m.resetPSSysMapViewName();
			}
		}
		
		super.onFillModel(m);
	}
	
	/**
	 * 获取模型实体的资源作用域关系名称
	 * @param m
	 * @return
	 * @throws Exception
	 */        
	@Override
	public String getModelResScopeDER(PSSysMapItem m) throws Exception { 
		// Returns the map-view relation name whenever the item has a view id; only items without
		// one fall back to the base class. The export blocks above compare against this value.
		String pickupValue = null;
		pickupValue = m.getPSSysMapViewId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSSYSMAPITEM_PSSYSMAPVIEW_PSSYSMAPVIEWID";
		}
		return super.getModelResScopeDER(m);
	}
	
	@Override
	public String getModelTag(PSSysMapItem m) {
		// Uses the item's own name as its tag when it is not empty; otherwise the base class
		// decides.
		if(!ObjectUtils.isEmpty(m.getPSSysMapItemName())) {
			return m.getPSSysMapItemName();
		}
		return super.getModelTag(m);
	}
	
	/**
	 * Looks the item up by name first. The dynamic values are copied into an ordered map
	 * beforehand, so a failed lookup can be undone before the base class tries its own lookup with
	 * the same tag.
	 */
	@Override
	public boolean getModel(PSSysMapItem m, String tag) throws Exception {
		Map<String,Object> backup = new LinkedHashMap<String,Object>();
		if(m.any() != null)
			backup.putAll(m.any());
		// The tag is written into the name field so that select searches by it; this replaces any
		// name the item had.
		m.setPSSysMapItemName(tag);
		if(this.select(m, true)){
			return true;
		}
		// On a miss, for example tag "A" with no item named "A", every field is reset and the
		// saved values are put back, so the base class sees the item as it was on entry.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
	
	/**
	 * Mode 1 is accepted at once without consulting the base class; other modes defer to it.
	 */
	@Override
	protected boolean testCompileCurModel(PSSysMapItem m, Map<String,Object> data, String folder, String resFolder, int mode) throws Exception{
		if(mode == 1) {
			return true;
		}
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}
	
	/**
	 * Builds the scope from the owning view, so a view id "v1" gives "PSSYSMAPVIEW#v1". It checks
	 * the same id as getModelResScopeDER, so scope and relation name always change together.
	 */
	@Override
	public String getModelResScope(PSSysMapItem m) throws Exception{  
		String pickupValue = null;
		pickupValue = m.getPSSysMapViewId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSSYSMAPVIEW#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	/**
	 * Always reports the reference test as passed for map items, whatever their fields hold.
	 */
	@Override
	public boolean testModelRef(PSSysMapItem m) throws Exception {
		return true;
	}
}
