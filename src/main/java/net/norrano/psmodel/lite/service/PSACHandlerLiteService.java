/*
 * Maps handler models and their child PSACHandlerAction records to and from a folder and text-file
 * layout, on top of the generic lite model service base. In data mode, onFillModelKey rewrites
 * each reference id through getModelKey, or looks up its display name in the session's model
 * storage, depending on the simple import/export switch. onFillModel, which works from
 * getLastExportModel, records in newValueMap whether each reference id and name is written as a
 * type placeholder, a blank or a unique tag. Child actions follow the handler: by export level
 * they go to their own folders or are embedded in the handler's data, and onCompileRelatedModel
 * reads either form back. getModelResScopeDER and getModelResScope share one precedence, entity id
 * before module id, which also steers the placeholder choice.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSACHandler;
import net.norrano.psmodel.core.domain.PSACHandlerAction;
import net.norrano.psmodel.core.filter.PSACHandlerFilter;
import net.norrano.psmodel.core.service.IPSACHandlerService;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.IPSModelService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.IPSModelLiteService;
import net.norrano.psmodel.lite.util.PSModelImpExpUtils;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;
import net.norrano.psmodel.lite.util.PSModelLiteServiceFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Binds the generic lite service base to the PSACHandler domain type and its filter, and exposes
 * it through the handler service interface; most methods override base hooks and end by delegating
 * to super.
 */
public class PSACHandlerLiteService
		extends PSModelLiteServiceBase<PSACHandler, PSACHandlerFilter>
		implements
		IPSACHandlerService {
	/**
	 * Shared class-level logger; every reference-resolution failure below is written here before
	 * being rethrown.
	 */
	private static final Log log = LogFactory.getLog(PSACHandlerLiteService.class);

	/**
	 * Factory hook the base class uses to get a fresh, empty handler instance.
	 */
	@Override
	public PSACHandler createDomain() {
		return new PSACHandler();
	}

	/**
	 * Factory hook for an empty handler filter.
	 */
	@Override
	public PSACHandlerFilter createFilter() {
		return new PSACHandlerFilter();
	}

	/**
	 * Returns the singular model name when bSingle is true and the plural form otherwise; the
	 * plural form is what sibling services use for folder and data-key names.
	 */
	@Override
	public String getModelName(boolean bSingle) {
		if(bSingle) {
			return "PSACHANDLER";
		}
		else {
			return "PSACHANDLERS";
		}
	}

	/**
	 * Returns the inherited setting unchanged, so whether import/export model mode is on is
	 * decided by the base class alone.
	 */
	@Override
	protected boolean isEnableImpExpModelMode() {
		return super.isEnableImpExpModelMode();
	}

	/**
	 * Resolves every reference field of the handler before the base class processes it, but only
	 * when dataMode is true; otherwise the method goes straight to super. Each non-empty reference
	 * is handled one of two ways: normally its id is replaced by getModelKey and its name is
	 * copied from the last compiled node when the keys match; in simple import/export mode the id
	 * stays as is and only the name is read from the session's model storage. Any failure is
	 * logged and rethrown with the property code, label and value, so one bad reference stops the
	 * whole fill.
	 */
	@Override
	protected void onFillModelKey(PSACHandler m, Map<String,Object> data, String folder, String resFolder, boolean dataMode) throws Exception {	
		// Every reference block down to the closing brace before the super call sits inside this
		// check, so non-data calls leave ids and names exactly as they came in.
		if(dataMode) {	
		// Data-entity reference; it is the first in a fixed order of twenty-two reference blocks
		// that all follow the same pattern.
		String psdeid = m.getPSDEId();	
		// hasLength treats both null and the empty string as absent, so an unset reference is
		// skipped with no lookup and no error.
		if(StringUtils.hasLength(psdeid)) {
			// The simple-mode flag is re-read for each reference; it picks key translation (this
			// branch) over a plain name lookup (the else branch).
			if(!isSimpleImportExportMode()) {
				try {
					// getModelKey gets the target type, the raw value, the folder being read and
					// the property code, and its result overwrites the id on the model, so the
					// later equality check compares the translated key, not the input.
					m.setPSDEId(getModelKey("PSDATAENTITY", psdeid,folder,"PSDEID"));
				}
				catch (Exception ex) {
					// The message is built twice with identical arguments, once for the log and
					// once for the wrapping exception; the original exception is kept as the cause
					// in both.
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEID","实体",psdeid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEID","实体",psdeid,ex.getMessage()),ex);
				}
		
				// The name is filled only when the node returned for the type has exactly the key
				// just written; if the node is null or belongs to another record, the name field
				// keeps whatever it held.
				ModelNode modelNode = getLastCompileModel("PSDATAENTITY");
				if(modelNode != null && m.getPSDEId().equals(modelNode.key)) {
					m.setPSDEName(modelNode.text);
				}
			}
			else {
				// In simple mode the id is kept untranslated and only the display name is
				// refreshed.
				try {
					// Reads the data-entity record from the current session's storage and copies
					// its psdataentityname column; any exception raised here, including one from
					// the returned map, lands in the catch below.
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", psdeid, false);
					m.setPSDEName((String)major.get("psdataentityname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEID","实体",psdeid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEID","实体",psdeid,ex.getMessage()),ex);
				}
			}
		}	
		// Copy-action reference, resolved against PSDEACTION records; the name comes from the
		// matching compiled node or from the psdeactionname column in simple mode.
		String copypsdeactionid = m.getCopyPSDEActionId();	
		if(StringUtils.hasLength(copypsdeactionid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setCopyPSDEActionId(getModelKey("PSDEACTION", copypsdeactionid,folder,"COPYPSDEACTIONID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","COPYPSDEACTIONID","复制数据实体行为",copypsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","COPYPSDEACTIONID","复制数据实体行为",copypsdeactionid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEACTION");
				if(modelNode != null && m.getCopyPSDEActionId().equals(modelNode.key)) {
					m.setCopyPSDEActionName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", copypsdeactionid, false);
					m.setCopyPSDEActionName((String)major.get("psdeactionname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","COPYPSDEACTIONID","复制数据实体行为",copypsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","COPYPSDEACTIONID","复制数据实体行为",copypsdeactionid,ex.getMessage()),ex);
				}
			}
		}	
		// Create-action reference; same PSDEACTION lookup, filling the create-action name.
		String createpsdeactionid = m.getCreatePSDEActionId();	
		if(StringUtils.hasLength(createpsdeactionid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setCreatePSDEActionId(getModelKey("PSDEACTION", createpsdeactionid,folder,"CREATEPSDEACTIONID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","CREATEPSDEACTIONID","建立数据实体行为",createpsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","CREATEPSDEACTIONID","建立数据实体行为",createpsdeactionid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEACTION");
				if(modelNode != null && m.getCreatePSDEActionId().equals(modelNode.key)) {
					m.setCreatePSDEActionName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", createpsdeactionid, false);
					m.setCreatePSDEActionName((String)major.get("psdeactionname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","CREATEPSDEACTIONID","建立数据实体行为",createpsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","CREATEPSDEACTIONID","建立数据实体行为",createpsdeactionid,ex.getMessage()),ex);
				}
			}
		}	
		// Get-draft action reference, resolved the same way against PSDEACTION.
		String getdraftpsdeactionid = m.getGetDraftPSDEActionId();	
		if(StringUtils.hasLength(getdraftpsdeactionid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setGetDraftPSDEActionId(getModelKey("PSDEACTION", getdraftpsdeactionid,folder,"GETDRAFTPSDEACTIONID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","GETDRAFTPSDEACTIONID","获取草稿数据实体行为",getdraftpsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","GETDRAFTPSDEACTIONID","获取草稿数据实体行为",getdraftpsdeactionid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEACTION");
				if(modelNode != null && m.getGetDraftPSDEActionId().equals(modelNode.key)) {
					m.setGetDraftPSDEActionName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", getdraftpsdeactionid, false);
					m.setGetDraftPSDEActionName((String)major.get("psdeactionname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","GETDRAFTPSDEACTIONID","获取草稿数据实体行为",getdraftpsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","GETDRAFTPSDEACTIONID","获取草稿数据实体行为",getdraftpsdeactionid,ex.getMessage()),ex);
				}
			}
		}	
		// Get-action reference, resolved against PSDEACTION, with the property code
		// GETPSDEACTIONID passed to getModelKey.
		String getpsdeactionid = m.getGetPSDEActionId();	
		if(StringUtils.hasLength(getpsdeactionid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setGetPSDEActionId(getModelKey("PSDEACTION", getpsdeactionid,folder,"GETPSDEACTIONID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","GETPSDEACTIONID","获取数据实体行为",getpsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","GETPSDEACTIONID","获取数据实体行为",getpsdeactionid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEACTION");
				if(modelNode != null && m.getGetPSDEActionId().equals(modelNode.key)) {
					m.setGetPSDEActionName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", getpsdeactionid, false);
					m.setGetPSDEActionName((String)major.get("psdeactionname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","GETPSDEACTIONID","获取数据实体行为",getpsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","GETPSDEACTIONID","获取数据实体行为",getpsdeactionid,ex.getMessage()),ex);
				}
			}
		}	
		// Move-action reference; PSDEACTION lookup filling the move-action name.
		String movepsdeactionid = m.getMovePSDEActionId();	
		if(StringUtils.hasLength(movepsdeactionid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setMovePSDEActionId(getModelKey("PSDEACTION", movepsdeactionid,folder,"MOVEPSDEACTIONID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","MOVEPSDEACTIONID","移动数据实体行为",movepsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","MOVEPSDEACTIONID","移动数据实体行为",movepsdeactionid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEACTION");
				if(modelNode != null && m.getMovePSDEActionId().equals(modelNode.key)) {
					m.setMovePSDEActionName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", movepsdeactionid, false);
					m.setMovePSDEActionName((String)major.get("psdeactionname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","MOVEPSDEACTIONID","移动数据实体行为",movepsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","MOVEPSDEACTIONID","移动数据实体行为",movepsdeactionid,ex.getMessage()),ex);
				}
			}
		}	
		// Remove-action reference; PSDEACTION lookup filling the remove-action name.
		String removepsdeactionid = m.getRemovePSDEActionId();	
		if(StringUtils.hasLength(removepsdeactionid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setRemovePSDEActionId(getModelKey("PSDEACTION", removepsdeactionid,folder,"REMOVEPSDEACTIONID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","REMOVEPSDEACTIONID","删除数据实体行为",removepsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","REMOVEPSDEACTIONID","删除数据实体行为",removepsdeactionid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEACTION");
				if(modelNode != null && m.getRemovePSDEActionId().equals(modelNode.key)) {
					m.setRemovePSDEActionName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", removepsdeactionid, false);
					m.setRemovePSDEActionName((String)major.get("psdeactionname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","REMOVEPSDEACTIONID","删除数据实体行为",removepsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","REMOVEPSDEACTIONID","删除数据实体行为",removepsdeactionid,ex.getMessage()),ex);
				}
			}
		}	
		// Update-action reference; PSDEACTION lookup filling the update-action name.
		String updatepsdeactionid = m.getUpdatePSDEActionId();	
		if(StringUtils.hasLength(updatepsdeactionid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setUpdatePSDEActionId(getModelKey("PSDEACTION", updatepsdeactionid,folder,"UPDATEPSDEACTIONID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","UPDATEPSDEACTIONID","更新数据实体行为",updatepsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","UPDATEPSDEACTIONID","更新数据实体行为",updatepsdeactionid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEACTION");
				if(modelNode != null && m.getUpdatePSDEActionId().equals(modelNode.key)) {
					m.setUpdatePSDEActionName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", updatepsdeactionid, false);
					m.setUpdatePSDEActionName((String)major.get("psdeactionname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","UPDATEPSDEACTIONID","更新数据实体行为",updatepsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","UPDATEPSDEACTIONID","更新数据实体行为",updatepsdeactionid,ex.getMessage()),ex);
				}
			}
		}	
		// Second user-defined action reference; it is resolved independently of the first, against
		// the same PSDEACTION type.
		String user2psdeactionid = m.getUser2PSDEActionId();	
		if(StringUtils.hasLength(user2psdeactionid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setUser2PSDEActionId(getModelKey("PSDEACTION", user2psdeactionid,folder,"USER2PSDEACTIONID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USER2PSDEACTIONID","自定义实体行为2",user2psdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USER2PSDEACTIONID","自定义实体行为2",user2psdeactionid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEACTION");
				if(modelNode != null && m.getUser2PSDEActionId().equals(modelNode.key)) {
					m.setUser2PSDEActionName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", user2psdeactionid, false);
					m.setUser2PSDEActionName((String)major.get("psdeactionname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USER2PSDEACTIONID","自定义实体行为2",user2psdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USER2PSDEACTIONID","自定义实体行为2",user2psdeactionid,ex.getMessage()),ex);
				}
			}
		}	
		// First user-defined action reference, resolved against PSDEACTION.
		String userpsdeactionid = m.getUserPSDEActionId();	
		if(StringUtils.hasLength(userpsdeactionid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setUserPSDEActionId(getModelKey("PSDEACTION", userpsdeactionid,folder,"USERPSDEACTIONID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USERPSDEACTIONID","自定义实体行为",userpsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USERPSDEACTIONID","自定义实体行为",userpsdeactionid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEACTION");
				if(modelNode != null && m.getUserPSDEActionId().equals(modelNode.key)) {
					m.setUserPSDEActionName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", userpsdeactionid, false);
					m.setUserPSDEActionName((String)major.get("psdeactionname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USERPSDEACTIONID","自定义实体行为",userpsdeactionid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USERPSDEACTIONID","自定义实体行为",userpsdeactionid,ex.getMessage()),ex);
				}
			}
		}	
		// Data-set reference, resolved against PSDEDATASET; in simple mode the name comes from the
		// psdedatasetname column.
		String psdedatasetid = m.getPSDEDataSetId();	
		if(StringUtils.hasLength(psdedatasetid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setPSDEDataSetId(getModelKey("PSDEDATASET", psdedatasetid,folder,"PSDEDATASETID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDATASETID","数据集合",psdedatasetid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDATASETID","数据集合",psdedatasetid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEDATASET");
				if(modelNode != null && m.getPSDEDataSetId().equals(modelNode.key)) {
					m.setPSDEDataSetName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATASET", psdedatasetid, false);
					m.setPSDEDataSetName((String)major.get("psdedatasetname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDATASETID","数据集合",psdedatasetid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSDEDATASETID","数据集合",psdedatasetid,ex.getMessage()),ex);
				}
			}
		}	
		// Create-privilege reference, resolved against PSDEOPPRIV; the name is read from the
		// psdeopprivname column in simple mode.
		String createpsdeopprivid = m.getCreatePSDEOPPrivId();	
		if(StringUtils.hasLength(createpsdeopprivid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setCreatePSDEOPPrivId(getModelKey("PSDEOPPRIV", createpsdeopprivid,folder,"CREATEPSDEOPPRIVID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","CREATEPSDEOPPRIVID","建立要求权限",createpsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","CREATEPSDEOPPRIVID","建立要求权限",createpsdeopprivid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEOPPRIV");
				if(modelNode != null && m.getCreatePSDEOPPrivId().equals(modelNode.key)) {
					// The create-privilege name is written through setCreatePSDEOPPrivIName, the
					// setter this model provides for that field.
					m.setCreatePSDEOPPrivIName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEOPPRIV", createpsdeopprivid, false);
					m.setCreatePSDEOPPrivIName((String)major.get("psdeopprivname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","CREATEPSDEOPPRIVID","建立要求权限",createpsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","CREATEPSDEOPPRIVID","建立要求权限",createpsdeopprivid,ex.getMessage()),ex);
				}
			}
		}	
		// Export-privilege reference; PSDEOPPRIV lookup filling the export-privilege name.
		String exportpsdeopprivid = m.getExportPSDEOPPrivId();	
		if(StringUtils.hasLength(exportpsdeopprivid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setExportPSDEOPPrivId(getModelKey("PSDEOPPRIV", exportpsdeopprivid,folder,"EXPORTPSDEOPPRIVID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","EXPORTPSDEOPPRIVID","导出要求权限",exportpsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","EXPORTPSDEOPPRIVID","导出要求权限",exportpsdeopprivid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEOPPRIV");
				if(modelNode != null && m.getExportPSDEOPPrivId().equals(modelNode.key)) {
					m.setExportPSDEOPPrivName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEOPPRIV", exportpsdeopprivid, false);
					m.setExportPSDEOPPrivName((String)major.get("psdeopprivname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","EXPORTPSDEOPPRIVID","导出要求权限",exportpsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","EXPORTPSDEOPPRIVID","导出要求权限",exportpsdeopprivid,ex.getMessage()),ex);
				}
			}
		}	
		// Read-privilege reference; PSDEOPPRIV lookup filling the read-privilege name.
		String readpsdeopprivid = m.getReadPSDEOPPrivId();	
		if(StringUtils.hasLength(readpsdeopprivid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setReadPSDEOPPrivId(getModelKey("PSDEOPPRIV", readpsdeopprivid,folder,"READPSDEOPPRIVID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","READPSDEOPPRIVID","读取要求权限",readpsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","READPSDEOPPRIVID","读取要求权限",readpsdeopprivid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEOPPRIV");
				if(modelNode != null && m.getReadPSDEOPPrivId().equals(modelNode.key)) {
					m.setReadPSDEOPPrivName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEOPPRIV", readpsdeopprivid, false);
					m.setReadPSDEOPPrivName((String)major.get("psdeopprivname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","READPSDEOPPRIVID","读取要求权限",readpsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","READPSDEOPPRIVID","读取要求权限",readpsdeopprivid,ex.getMessage()),ex);
				}
			}
		}	
		// Remove-privilege reference; PSDEOPPRIV lookup filling the remove-privilege name.
		String removepsdeopprivid = m.getRemovePSDEOPPrivId();	
		if(StringUtils.hasLength(removepsdeopprivid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setRemovePSDEOPPrivId(getModelKey("PSDEOPPRIV", removepsdeopprivid,folder,"REMOVEPSDEOPPRIVID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","REMOVEPSDEOPPRIVID","删除要求权限",removepsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","REMOVEPSDEOPPRIVID","删除要求权限",removepsdeopprivid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEOPPRIV");
				if(modelNode != null && m.getRemovePSDEOPPrivId().equals(modelNode.key)) {
					m.setRemovePSDEOPPrivName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEOPPRIV", removepsdeopprivid, false);
					m.setRemovePSDEOPPrivName((String)major.get("psdeopprivname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","REMOVEPSDEOPPRIVID","删除要求权限",removepsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","REMOVEPSDEOPPRIVID","删除要求权限",removepsdeopprivid,ex.getMessage()),ex);
				}
			}
		}	
		// Update-privilege reference; PSDEOPPRIV lookup filling the update-privilege name.
		String updatepsdeopprivid = m.getUpdatePSDEOPPrivId();	
		if(StringUtils.hasLength(updatepsdeopprivid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setUpdatePSDEOPPrivId(getModelKey("PSDEOPPRIV", updatepsdeopprivid,folder,"UPDATEPSDEOPPRIVID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","UPDATEPSDEOPPRIVID","更新要求权限",updatepsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","UPDATEPSDEOPPRIVID","更新要求权限",updatepsdeopprivid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEOPPRIV");
				if(modelNode != null && m.getUpdatePSDEOPPrivId().equals(modelNode.key)) {
					m.setUpdatePSDEOPPrivName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEOPPRIV", updatepsdeopprivid, false);
					m.setUpdatePSDEOPPrivName((String)major.get("psdeopprivname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","UPDATEPSDEOPPRIVID","更新要求权限",updatepsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","UPDATEPSDEOPPRIVID","更新要求权限",updatepsdeopprivid,ex.getMessage()),ex);
				}
			}
		}	
		// Second user-defined privilege reference, resolved against PSDEOPPRIV on its own.
		String user2psdeopprivid = m.getUser2PSDEOPPrivId();	
		if(StringUtils.hasLength(user2psdeopprivid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setUser2PSDEOPPrivId(getModelKey("PSDEOPPRIV", user2psdeopprivid,folder,"USER2PSDEOPPRIVID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USER2PSDEOPPRIVID","自定义权限2",user2psdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USER2PSDEOPPRIVID","自定义权限2",user2psdeopprivid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEOPPRIV");
				if(modelNode != null && m.getUser2PSDEOPPrivId().equals(modelNode.key)) {
					m.setUser2PSDEOPPrivName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEOPPRIV", user2psdeopprivid, false);
					m.setUser2PSDEOPPrivName((String)major.get("psdeopprivname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USER2PSDEOPPRIVID","自定义权限2",user2psdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USER2PSDEOPPRIVID","自定义权限2",user2psdeopprivid,ex.getMessage()),ex);
				}
			}
		}	
		// First user-defined privilege reference, resolved against PSDEOPPRIV.
		String userpsdeopprivid = m.getUserPSDEOPPrivId();	
		if(StringUtils.hasLength(userpsdeopprivid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setUserPSDEOPPrivId(getModelKey("PSDEOPPRIV", userpsdeopprivid,folder,"USERPSDEOPPRIVID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USERPSDEOPPRIVID","自定义权限",userpsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USERPSDEOPPRIVID","自定义权限",userpsdeopprivid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSDEOPPRIV");
				if(modelNode != null && m.getUserPSDEOPPrivId().equals(modelNode.key)) {
					m.setUserPSDEOPPrivName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEOPPRIV", userpsdeopprivid, false);
					m.setUserPSDEOPPrivName((String)major.get("psdeopprivname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USERPSDEOPPRIVID","自定义权限",userpsdeopprivid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","USERPSDEOPPRIVID","自定义权限",userpsdeopprivid,ex.getMessage()),ex);
				}
			}
		}	
		// Module reference, resolved against PSMODULE; a module id also affects getModelResScope
		// and getModelResScopeDER when no entity id is set.
		String psmoduleid = m.getPSModuleId();	
		if(StringUtils.hasLength(psmoduleid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setPSModuleId(getModelKey("PSMODULE", psmoduleid,folder,"PSMODULEID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSMODULEID","系统模块",psmoduleid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSMODULEID","系统模块",psmoduleid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSMODULE");
				if(modelNode != null && m.getPSModuleId().equals(modelNode.key)) {
					m.setPSModuleName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", psmoduleid, false);
					m.setPSModuleName((String)major.get("psmodulename"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSMODULEID","系统模块",psmoduleid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSMODULEID","系统模块",psmoduleid,ex.getMessage()),ex);
				}
			}
		}	
		// Dynamic-model reference, resolved against PSSYSDYNAMODEL, with the name read from
		// pssysdynamodelname in simple mode.
		String pssysdynamodelid = m.getPSSysDynaModelId();	
		if(StringUtils.hasLength(pssysdynamodelid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setPSSysDynaModelId(getModelKey("PSSYSDYNAMODEL", pssysdynamodelid,folder,"PSSYSDYNAMODELID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSDYNAMODELID","扩展动态模型",pssysdynamodelid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSDYNAMODELID","扩展动态模型",pssysdynamodelid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSSYSDYNAMODEL");
				if(modelNode != null && m.getPSSysDynaModelId().equals(modelNode.key)) {
					m.setPSSysDynaModelName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDYNAMODEL", pssysdynamodelid, false);
					m.setPSSysDynaModelName((String)major.get("pssysdynamodelname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSDYNAMODELID","扩展动态模型",pssysdynamodelid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSDYNAMODELID","扩展动态模型",pssysdynamodelid,ex.getMessage()),ex);
				}
			}
		}	
		// Requirement-item reference, resolved against PSSYSREQITEM, with the name from
		// pssysreqitemname in simple mode.
		String pssysreqitemid = m.getPSSysReqItemId();	
		if(StringUtils.hasLength(pssysreqitemid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setPSSysReqItemId(getModelKey("PSSYSREQITEM", pssysreqitemid,folder,"PSSYSREQITEMID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSREQITEMID","系统设计需求",pssysreqitemid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSREQITEMID","系统设计需求",pssysreqitemid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSSYSREQITEM");
				if(modelNode != null && m.getPSSysReqItemId().equals(modelNode.key)) {
					m.setPSSysReqItemName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSREQITEM", pssysreqitemid, false);
					m.setPSSysReqItemName((String)major.get("pssysreqitemname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSREQITEMID","系统设计需求",pssysreqitemid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSREQITEMID","系统设计需求",pssysreqitemid,ex.getMessage()),ex);
				}
			}
		}	
		// Unified-state reference, resolved against PSSYSUNISTATE, with the name from
		// pssysunistatename in simple mode.
		String pssysunistateid = m.getPSSysUniStateId();	
		if(StringUtils.hasLength(pssysunistateid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setPSSysUniStateId(getModelKey("PSSYSUNISTATE", pssysunistateid,folder,"PSSYSUNISTATEID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUNISTATEID","缓存统一状态",pssysunistateid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUNISTATEID","缓存统一状态",pssysunistateid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSSYSUNISTATE");
				if(modelNode != null && m.getPSSysUniStateId().equals(modelNode.key)) {
					m.setPSSysUniStateName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSUNISTATE", pssysunistateid, false);
					m.setPSSysUniStateName((String)major.get("pssysunistatename"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUNISTATEID","缓存统一状态",pssysunistateid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUNISTATEID","缓存统一状态",pssysunistateid,ex.getMessage()),ex);
				}
			}
		}	
		// First data-range reference, resolved against PSSYSUSERDR.
		String pssysuserdrid = m.getPSSysUserDRId();	
		if(StringUtils.hasLength(pssysuserdrid)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setPSSysUserDRId(getModelKey("PSSYSUSERDR", pssysuserdrid,folder,"PSSYSUSERDRID"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUSERDRID","自定义数据范围",pssysuserdrid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUSERDRID","自定义数据范围",pssysuserdrid,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSSYSUSERDR");
				if(modelNode != null && m.getPSSysUserDRId().equals(modelNode.key)) {
					m.setPSSysUserDRName(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSUSERDR", pssysuserdrid, false);
					m.setPSSysUserDRName((String)major.get("pssysuserdrname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUSERDRID","自定义数据范围",pssysuserdrid,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUSERDRID","自定义数据范围",pssysuserdrid,ex.getMessage()),ex);
				}
			}
		}	
		// Second data-range reference; it targets the same PSSYSUSERDR type, so in simple mode it
		// reads the same pssysuserdrname column but stores the result in the second name field.
		String pssysuserdrid2 = m.getPSSysUserDRId2();	
		if(StringUtils.hasLength(pssysuserdrid2)) {
			if(!isSimpleImportExportMode()) {
				try {
					m.setPSSysUserDRId2(getModelKey("PSSYSUSERDR", pssysuserdrid2,folder,"PSSYSUSERDRID2"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUSERDRID2","自定义数据范围2",pssysuserdrid2,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUSERDRID2","自定义数据范围2",pssysuserdrid2,ex.getMessage()),ex);
				}
		
				ModelNode modelNode = getLastCompileModel("PSSYSUSERDR");
				if(modelNode != null && m.getPSSysUserDRId2().equals(modelNode.key)) {
					m.setPSSysUserDRName2(modelNode.text);
				}
			}
			else {
				try {
					Map<String,Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSUSERDR", pssysuserdrid2, false);
					m.setPSSysUserDRName2((String)major.get("pssysuserdrname"));
				}
				catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUSERDRID2","自定义数据范围2",pssysuserdrid2,ex.getMessage()),ex);
					throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s","PSSYSUSERDRID2","自定义数据范围2",pssysuserdrid2,ex.getMessage()),ex);
				}
			}
		}	
		}
		// Runs after all references are rewritten, so the base class sees translated keys and
		// filled names.
		super.onFillModelKey(m, data, folder, resFolder,dataMode);
	}

	/**
	 * Decides, for each reference field, what newValueMap carries to the base onFillModel in place
	 * of the raw id and name. A reference whose key is already in newValueMap is left alone, so an
	 * entry set earlier wins. For the rest, a match with the last exported node of the type gives
	 * a placeholder such as <PSDEACTION> or a blank, and any other id gives getModelUniqueTag.
	 * Example: PSDEId E1 with the last PSDATAENTITY node at key E1 and position 1 makes
	 * getModelResScopeDER return the PSDEID relation, which equals this field's relation, so
	 * psdeid is written blank.
	 */
	@Override
	protected  void onFillModel(Map<String,Object> data, PSACHandler m, String resFolder, Map<String,String> newValueMap) throws Exception {
		// The handler's own id key gets a blank entry before any reference is examined.
		newValueMap.put("psachandlerid","");	
		newValueMap.put("exportpsdeoppriviname","");
		if(m.getExportPSDEOPPrivName() != null) {
			m.setExportPSDEOPPrivName(m.getExportPSDEOPPrivName());
		}	
		newValueMap.put("user2psdeoppriviname","");
		if(m.getUser2PSDEOPPrivName() != null) {
			m.setUser2PSDEOPPrivName(m.getUser2PSDEOPPrivName());
		}	
		newValueMap.put("userpsdeoppriviname","");
		if(m.getUserPSDEOPPrivName() != null) {
			m.setUserPSDEOPPrivName(m.getUserPSDEOPPrivName());
		}	
		// Data-entity reference; the same check-and-choose sequence repeats for each of the
		// twenty-two references in the same order as onFillModelKey.
		if(!newValueMap.containsKey("psdeid")) {	
			Object objValue = m.getPSDEId();
			// ObjectUtils.isEmpty treats null and the empty string alike, so an unset reference
			// adds nothing to newValueMap.
			if(!ObjectUtils.isEmpty(objValue)) {
				// Only the node returned for position argument 1 is considered; a null node or a
				// different key sends the id to the unique-tag branch.
				ModelNode modelNode = getLastExportModel("PSDATAENTITY",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					// At node position 1 the choice depends on the handler's scope relation; at
					// any other position the type placeholder is always used.
					if(modelNode.pos == 1) {
						// getModelResScopeDER returns the entity relation when PSDEId is set, else
						// the module relation, else the inherited value.
						String derName = getModelResScopeDER(m);
						// A non-empty scope relation other than this field's own relation gives
						// the placeholder; an empty one, or this field's own relation, gives a
						// blank id.
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDATAENTITY_PSDEID")) {
							newValueMap.put("psdeid", "<PSDATAENTITY>");
		
						}
						else {
							newValueMap.put("psdeid", "");
						}
					}
					else {
						newValueMap.put("psdeid", "<PSDATAENTITY>");
					}
				// The display name is blanked only when it equals the node's text exactly; a null
				// or different name is left for the base class to write.
				String text = m.getPSDEName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdename", "");
				}
				}
				else {
					// An id that does not match the last exported node is written as the unique
					// tag getModelUniqueTag computes for that type, id and resource folder.
					newValueMap.put("psdeid", getModelUniqueTag("PSDATAENTITY", (String)objValue,resFolder));
				}
			}
		}	
		// Copy-action reference; with the handler scoped to an entity, the scope relation never
		// equals the copy-action relation, so a position-1 match gives <PSDEACTION>.
		if(!newValueMap.containsKey("copypsdeactionid")) {	
			Object objValue = m.getCopyPSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEACTION",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEACTION_COPYPSDEACTIONID")) {
							newValueMap.put("copypsdeactionid", "<PSDEACTION>");
		
						}
						else {
							newValueMap.put("copypsdeactionid", "");
						}
					}
					else {
						newValueMap.put("copypsdeactionid", "<PSDEACTION>");
					}
				String text = m.getCopyPSDEActionName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("copypsdeactionname", "");
				}
				}
				else {
					newValueMap.put("copypsdeactionid", getModelUniqueTag("PSDEACTION", (String)objValue,resFolder));
				}
			}
		}	
		// Create-action reference; placeholder, blank or unique tag chosen against the last
		// PSDEACTION node.
		if(!newValueMap.containsKey("createpsdeactionid")) {	
			Object objValue = m.getCreatePSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEACTION",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEACTION_CREATEPSDEACTIONID")) {
							newValueMap.put("createpsdeactionid", "<PSDEACTION>");
		
						}
						else {
							newValueMap.put("createpsdeactionid", "");
						}
					}
					else {
						newValueMap.put("createpsdeactionid", "<PSDEACTION>");
					}
				String text = m.getCreatePSDEActionName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("createpsdeactionname", "");
				}
				}
				else {
					newValueMap.put("createpsdeactionid", getModelUniqueTag("PSDEACTION", (String)objValue,resFolder));
				}
			}
		}	
		// Get-draft action reference, checked against the last exported PSDEACTION node.
		if(!newValueMap.containsKey("getdraftpsdeactionid")) {	
			Object objValue = m.getGetDraftPSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEACTION",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEACTION_GETDRAFTPSDEACTIONID")) {
							newValueMap.put("getdraftpsdeactionid", "<PSDEACTION>");
		
						}
						else {
							newValueMap.put("getdraftpsdeactionid", "");
						}
					}
					else {
						newValueMap.put("getdraftpsdeactionid", "<PSDEACTION>");
					}
				String text = m.getGetDraftPSDEActionName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("getdraftpsdeactionname", "");
				}
				}
				else {
					newValueMap.put("getdraftpsdeactionid", getModelUniqueTag("PSDEACTION", (String)objValue,resFolder));
				}
			}
		}	
		// Get-action reference, checked against the last exported PSDEACTION node.
		if(!newValueMap.containsKey("getpsdeactionid")) {	
			Object objValue = m.getGetPSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEACTION",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEACTION_GETPSDEACTIONID")) {
							newValueMap.put("getpsdeactionid", "<PSDEACTION>");
		
						}
						else {
							newValueMap.put("getpsdeactionid", "");
						}
					}
					else {
						newValueMap.put("getpsdeactionid", "<PSDEACTION>");
					}
				String text = m.getGetPSDEActionName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("getpsdeactionname", "");
				}
				}
				else {
					newValueMap.put("getpsdeactionid", getModelUniqueTag("PSDEACTION", (String)objValue,resFolder));
				}
			}
		}	
		// Move-action reference; the name key movepsdeactionname is blanked when it matches the
		// node text.
		if(!newValueMap.containsKey("movepsdeactionid")) {	
			Object objValue = m.getMovePSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEACTION",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEACTION_MOVEPSDEACTIONID")) {
							newValueMap.put("movepsdeactionid", "<PSDEACTION>");
		
						}
						else {
							newValueMap.put("movepsdeactionid", "");
						}
					}
					else {
						newValueMap.put("movepsdeactionid", "<PSDEACTION>");
					}
				String text = m.getMovePSDEActionName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("movepsdeactionname", "");
				}
				}
				else {
					newValueMap.put("movepsdeactionid", getModelUniqueTag("PSDEACTION", (String)objValue,resFolder));
				}
			}
		}	
		// Remove-action reference, checked against the last exported PSDEACTION node.
		if(!newValueMap.containsKey("removepsdeactionid")) {	
			Object objValue = m.getRemovePSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEACTION",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEACTION_REMOVEPSDEACTIONID")) {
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
					newValueMap.put("removepsdeactionid", getModelUniqueTag("PSDEACTION", (String)objValue,resFolder));
				}
			}
		}	
		// Update-action reference, checked against the last exported PSDEACTION node.
		if(!newValueMap.containsKey("updatepsdeactionid")) {	
			Object objValue = m.getUpdatePSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEACTION",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEACTION_UPDATEPSDEACTIONID")) {
							newValueMap.put("updatepsdeactionid", "<PSDEACTION>");
		
						}
						else {
							newValueMap.put("updatepsdeactionid", "");
						}
					}
					else {
						newValueMap.put("updatepsdeactionid", "<PSDEACTION>");
					}
				String text = m.getUpdatePSDEActionName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("updatepsdeactionname", "");
				}
				}
				else {
					newValueMap.put("updatepsdeactionid", getModelUniqueTag("PSDEACTION", (String)objValue,resFolder));
				}
			}
		}	
		// Second user-defined action reference; its own relation name is compared at position 1.
		if(!newValueMap.containsKey("user2psdeactionid")) {	
			Object objValue = m.getUser2PSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEACTION",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEACTION_USER2PSDEACTIONID")) {
							newValueMap.put("user2psdeactionid", "<PSDEACTION>");
		
						}
						else {
							newValueMap.put("user2psdeactionid", "");
						}
					}
					else {
						newValueMap.put("user2psdeactionid", "<PSDEACTION>");
					}
				String text = m.getUser2PSDEActionName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("user2psdeactionname", "");
				}
				}
				else {
					newValueMap.put("user2psdeactionid", getModelUniqueTag("PSDEACTION", (String)objValue,resFolder));
				}
			}
		}	
		// First user-defined action reference, checked against the last exported PSDEACTION node.
		if(!newValueMap.containsKey("userpsdeactionid")) {	
			Object objValue = m.getUserPSDEActionId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEACTION",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEACTION_USERPSDEACTIONID")) {
							newValueMap.put("userpsdeactionid", "<PSDEACTION>");
		
						}
						else {
							newValueMap.put("userpsdeactionid", "");
						}
					}
					else {
						newValueMap.put("userpsdeactionid", "<PSDEACTION>");
					}
				String text = m.getUserPSDEActionName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("userpsdeactionname", "");
				}
				}
				else {
					newValueMap.put("userpsdeactionid", getModelUniqueTag("PSDEACTION", (String)objValue,resFolder));
				}
			}
		}	
		// Data-set reference; matched against the last exported PSDEDATASET node, with
		// <PSDEDATASET> as the placeholder.
		if(!newValueMap.containsKey("psdedatasetid")) {	
			Object objValue = m.getPSDEDataSetId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEDATASET",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEDATASET_PSDEDATASETID")) {
							newValueMap.put("psdedatasetid", "<PSDEDATASET>");
		
						}
						else {
							newValueMap.put("psdedatasetid", "");
						}
					}
					else {
						newValueMap.put("psdedatasetid", "<PSDEDATASET>");
					}
				String text = m.getPSDEDataSetName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdedatasetname", "");
				}
				}
				else {
					newValueMap.put("psdedatasetid", getModelUniqueTag("PSDEDATASET", (String)objValue,resFolder));
				}
			}
		}	
		// Create-privilege reference; on a name match the key createpsdeoppriviname is blanked.
		if(!newValueMap.containsKey("createpsdeopprivid")) {	
			Object objValue = m.getCreatePSDEOPPrivId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEOPPRIV",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEOPPRIV_CREATEPSDEOPPRIVID")) {
							newValueMap.put("createpsdeopprivid", "<PSDEOPPRIV>");
		
						}
						else {
							newValueMap.put("createpsdeopprivid", "");
						}
					}
					else {
						newValueMap.put("createpsdeopprivid", "<PSDEOPPRIV>");
					}
				String text = m.getCreatePSDEOPPrivIName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("createpsdeoppriviname", "");
				}
				}
				else {
					newValueMap.put("createpsdeopprivid", getModelUniqueTag("PSDEOPPRIV", (String)objValue,resFolder));
				}
			}
		}	
		// Export-privilege reference, matched against the last exported PSDEOPPRIV node, with the
		// name key exportpsdeopprivname.
		if(!newValueMap.containsKey("exportpsdeopprivid")) {	
			Object objValue = m.getExportPSDEOPPrivId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEOPPRIV",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEOPPRIV_EXPORTPSDEOPPRIVID")) {
							newValueMap.put("exportpsdeopprivid", "<PSDEOPPRIV>");
		
						}
						else {
							newValueMap.put("exportpsdeopprivid", "");
						}
					}
					else {
						newValueMap.put("exportpsdeopprivid", "<PSDEOPPRIV>");
					}
				String text = m.getExportPSDEOPPrivName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("exportpsdeopprivname", "");
				}
				}
				else {
					newValueMap.put("exportpsdeopprivid", getModelUniqueTag("PSDEOPPRIV", (String)objValue,resFolder));
				}
			}
		}	
		// Read-privilege reference, matched against the last exported PSDEOPPRIV node.
		if(!newValueMap.containsKey("readpsdeopprivid")) {	
			Object objValue = m.getReadPSDEOPPrivId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEOPPRIV",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEOPPRIV_READPSDEOPPRIVID")) {
							newValueMap.put("readpsdeopprivid", "<PSDEOPPRIV>");
		
						}
						else {
							newValueMap.put("readpsdeopprivid", "");
						}
					}
					else {
						newValueMap.put("readpsdeopprivid", "<PSDEOPPRIV>");
					}
				String text = m.getReadPSDEOPPrivName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("readpsdeopprivname", "");
				}
				}
				else {
					newValueMap.put("readpsdeopprivid", getModelUniqueTag("PSDEOPPRIV", (String)objValue,resFolder));
				}
			}
		}	
		// Remove-privilege reference, matched against the last exported PSDEOPPRIV node.
		if(!newValueMap.containsKey("removepsdeopprivid")) {	
			Object objValue = m.getRemovePSDEOPPrivId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEOPPRIV",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEOPPRIV_REMOVEPSDEOPPRIVID")) {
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
					newValueMap.put("removepsdeopprivid", getModelUniqueTag("PSDEOPPRIV", (String)objValue,resFolder));
				}
			}
		}	
		// Update-privilege reference, matched against the last exported PSDEOPPRIV node.
		if(!newValueMap.containsKey("updatepsdeopprivid")) {	
			Object objValue = m.getUpdatePSDEOPPrivId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEOPPRIV",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEOPPRIV_UPDATEPSDEOPPRIVID")) {
							newValueMap.put("updatepsdeopprivid", "<PSDEOPPRIV>");
		
						}
						else {
							newValueMap.put("updatepsdeopprivid", "");
						}
					}
					else {
						newValueMap.put("updatepsdeopprivid", "<PSDEOPPRIV>");
					}
				String text = m.getUpdatePSDEOPPrivName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("updatepsdeopprivname", "");
				}
				}
				else {
					newValueMap.put("updatepsdeopprivid", getModelUniqueTag("PSDEOPPRIV", (String)objValue,resFolder));
				}
			}
		}	
		// Second user-defined privilege reference, matched against the last exported PSDEOPPRIV
		// node.
		if(!newValueMap.containsKey("user2psdeopprivid")) {	
			Object objValue = m.getUser2PSDEOPPrivId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEOPPRIV",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEOPPRIV_USER2PSDEOPPRIVID")) {
							newValueMap.put("user2psdeopprivid", "<PSDEOPPRIV>");
		
						}
						else {
							newValueMap.put("user2psdeopprivid", "");
						}
					}
					else {
						newValueMap.put("user2psdeopprivid", "<PSDEOPPRIV>");
					}
				String text = m.getUser2PSDEOPPrivName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("user2psdeopprivname", "");
				}
				}
				else {
					newValueMap.put("user2psdeopprivid", getModelUniqueTag("PSDEOPPRIV", (String)objValue,resFolder));
				}
			}
		}	
		// First user-defined privilege reference, matched against the last exported PSDEOPPRIV
		// node.
		if(!newValueMap.containsKey("userpsdeopprivid")) {	
			Object objValue = m.getUserPSDEOPPrivId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSDEOPPRIV",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSDEOPPRIV_USERPSDEOPPRIVID")) {
							newValueMap.put("userpsdeopprivid", "<PSDEOPPRIV>");
		
						}
						else {
							newValueMap.put("userpsdeopprivid", "");
						}
					}
					else {
						newValueMap.put("userpsdeopprivid", "<PSDEOPPRIV>");
					}
				String text = m.getUserPSDEOPPrivName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("userpsdeopprivname", "");
				}
				}
				else {
					newValueMap.put("userpsdeopprivid", getModelUniqueTag("PSDEOPPRIV", (String)objValue,resFolder));
				}
			}
		}	
		// Module reference; when the handler has no entity id, the scope relation is the module
		// relation, so a position-1 match writes psmoduleid blank.
		if(!newValueMap.containsKey("psmoduleid")) {	
			Object objValue = m.getPSModuleId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSMODULE",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSMODULE_PSMODULEID")) {
							newValueMap.put("psmoduleid", "<PSMODULE>");
		
						}
						else {
							newValueMap.put("psmoduleid", "");
						}
					}
					else {
						newValueMap.put("psmoduleid", "<PSMODULE>");
					}
				String text = m.getPSModuleName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("psmodulename", "");
				}
				}
				else {
					newValueMap.put("psmoduleid", getModelUniqueTag("PSMODULE", (String)objValue,resFolder));
				}
			}
		}	
		// Dynamic-model reference, matched against the last exported PSSYSDYNAMODEL node.
		if(!newValueMap.containsKey("pssysdynamodelid")) {	
			Object objValue = m.getPSSysDynaModelId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSSYSDYNAMODEL",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSSYSDYNAMODEL_PSSYSDYNAMODELID")) {
							newValueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
		
						}
						else {
							newValueMap.put("pssysdynamodelid", "");
						}
					}
					else {
						newValueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
					}
				String text = m.getPSSysDynaModelName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssysdynamodelname", "");
				}
				}
				else {
					newValueMap.put("pssysdynamodelid", getModelUniqueTag("PSSYSDYNAMODEL", (String)objValue,resFolder));
				}
			}
		}	
		// Requirement-item reference, matched against the last exported PSSYSREQITEM node.
		if(!newValueMap.containsKey("pssysreqitemid")) {	
			Object objValue = m.getPSSysReqItemId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSSYSREQITEM",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSSYSREQITEM_PSSYSREQITEMID")) {
							newValueMap.put("pssysreqitemid", "<PSSYSREQITEM>");
		
						}
						else {
							newValueMap.put("pssysreqitemid", "");
						}
					}
					else {
						newValueMap.put("pssysreqitemid", "<PSSYSREQITEM>");
					}
				String text = m.getPSSysReqItemName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssysreqitemname", "");
				}
				}
				else {
					newValueMap.put("pssysreqitemid", getModelUniqueTag("PSSYSREQITEM", (String)objValue,resFolder));
				}
			}
		}	
		// Unified-state reference, matched against the last exported PSSYSUNISTATE node.
		if(!newValueMap.containsKey("pssysunistateid")) {	
			Object objValue = m.getPSSysUniStateId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSSYSUNISTATE",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSSYSUNISTATE_PSSYSUNISTATEID")) {
							newValueMap.put("pssysunistateid", "<PSSYSUNISTATE>");
		
						}
						else {
							newValueMap.put("pssysunistateid", "");
						}
					}
					else {
						newValueMap.put("pssysunistateid", "<PSSYSUNISTATE>");
					}
				String text = m.getPSSysUniStateName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssysunistatename", "");
				}
				}
				else {
					newValueMap.put("pssysunistateid", getModelUniqueTag("PSSYSUNISTATE", (String)objValue,resFolder));
				}
			}
		}	
		// First data-range reference, matched against the last exported PSSYSUSERDR node.
		if(!newValueMap.containsKey("pssysuserdrid")) {	
			Object objValue = m.getPSSysUserDRId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSSYSUSERDR",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSSYSUSERDR_PSSYSUSERDRID")) {
							newValueMap.put("pssysuserdrid", "<PSSYSUSERDR>");
		
						}
						else {
							newValueMap.put("pssysuserdrid", "");
						}
					}
					else {
						newValueMap.put("pssysuserdrid", "<PSSYSUSERDR>");
					}
				String text = m.getPSSysUserDRName();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssysuserdrname", "");
				}
				}
				else {
					newValueMap.put("pssysuserdrid", getModelUniqueTag("PSSYSUSERDR", (String)objValue,resFolder));
				}
			}
		}	
		// Second data-range reference; it is compared with the same last PSSYSUSERDR node as the
		// first, but under its own relation name.
		if(!newValueMap.containsKey("pssysuserdrid2")) {	
			Object objValue = m.getPSSysUserDRId2();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = getLastExportModel("PSSYSUSERDR",1);
				if(modelNode != null && modelNode.key.equals(objValue)) { 
					if(modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSACHANDLER_PSSYSUSERDR_PSSYSUSERDRID2")) {
							newValueMap.put("pssysuserdrid2", "<PSSYSUSERDR>");
		
						}
						else {
							newValueMap.put("pssysuserdrid2", "");
						}
					}
					else {
						newValueMap.put("pssysuserdrid2", "<PSSYSUSERDR>");
					}
				String text = m.getPSSysUserDRName2();
				if(text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssysuserdrname2", "");
				}
				}
				else {
					newValueMap.put("pssysuserdrid2", getModelUniqueTag("PSSYSUSERDR", (String)objValue,resFolder));
				}
			}
		}	
		// The base class receives the completed map, including every override added above.
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	/**
	 * Model-only fill hook; it adds nothing of its own and defers entirely to the base class.
	 */
	@Override
	protected void onFillModel(PSACHandler m) throws Exception {	
		Object objValue = null;
		super.onFillModel(m);
	}


	/**
	 * Names the relation that scopes this handler: the entity relation if PSDEId is non-empty,
	 * else the module relation if PSModuleId is non-empty, else the base class's choice. With both
	 * ids set, the entity relation wins. onFillModel compares this result with each reference's
	 * own relation name.
	 */
	@Override
	public String getModelResScopeDER(PSACHandler m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSDEId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSACHANDLER_PSDATAENTITY_PSDEID";
		}
		pickupValue = m.getPSModuleId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSACHANDLER_PSMODULE_PSMODULEID";
		}
		return super.getModelResScopeDER(m);
	}
	
	/**
	 * Uses the code name as the handler's tag when it is non-empty, and falls back to the base tag
	 * otherwise; getModel sets the code name from a tag, so the two stay symmetric.
	 */
	@Override
	public String getModelTag(PSACHandler m) {
		if(!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		return super.getModelTag(m);
	}
	
	/**
	 * Looks a handler up by tag, first as a code name through select, then through the base
	 * lookup. The model's raw values are backed up in insertion order before the code name is
	 * overwritten, so a failed select can be undone with resetAll and the backup before the base
	 * method runs on the original state.
	 */
	@Override
	public boolean getModel(PSACHandler m , String tag) throws Exception {
		Map<String,Object> backup = new LinkedHashMap<String,Object>();
		if(m.any() != null) {
			backup.putAll(m.any());
		}
		m.setCodeName(tag);
		
		// The true argument to select is passed through unchanged; a true result ends the lookup
		// with the selected values left in m.
		if(select(m, true)) {
			return true;
		}
		
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m,tag);
	}

	

	
	/**
	 * Mode 1 is accepted with no further check; every other mode goes through the base test.
	 */
	@Override
	protected boolean testCompileCurModel(PSACHandler m, Map<String,Object> data, String folder, String resFolder, int mode) throws Exception {
		if(mode == 1) {
			return true;
		}
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}

	/**
	 * Reports every handler's references as valid, whatever their values.
	 */
	@Override
	public boolean testModelRef(PSACHandler m) throws Exception {
		
		return true;
	}


	/**
	 * Gates the handler-to-action relation on the export level: child actions are exported as
	 * related models only at level 60 or above, for example at 60 but not at 59. Any other
	 * relation name is always allowed.
	 */
	protected boolean isExportRelatedModel(String derName) {
		if("DER1N_PSACHANDLERACTION_PSACHANDLER_PSACHANDLERID".equals(derName)) {
			return getExportCurModelLevel() >= 60;
		}
		return true;
	}
	
	/**
	 * Writes each child action into its own folder when related export is allowed. The actions are
	 * read from one text file per handler under the resource folder, and each non-empty line
	 * becomes one action. Example: resource folder /r and handler id H1 give
	 * /r/PSACHANDLERACTION/PSACHANDLER#H1#ALL.txt with a Unix separator.
	 */
	@Override
	protected void onExportRelatedModel(PSACHandler m, String folder, String resFolder) throws Exception {	

		if(isExportRelatedModel("DER1N_PSACHANDLERACTION_PSACHANDLER_PSACHANDLERID")){	
			
			// The separator argument is used twice, once after the resource folder and once after
			// the child type folder, which builds the two-level path.
			File modelFile = new File(String.format("%1$s%2$s%3$s%2$sPSACHANDLER#%4$s#ALL.txt",resFolder,File.separator,"PSACHANDLERACTION" ,m.getPSACHandlerId()));
			if(modelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSACHANDLERACTION");
				String modelName = service.getModelName(false);
				// The action service's plural model name becomes the child folder under the
				// current export folder; it is created if it is missing.
				String modelPath = folder + File.separator + modelName;
				File modelFolder = new File(modelPath);
				if(!modelFolder.exists()) {
					modelFolder.mkdirs();
				}
				List<String> modelList = PSModelImpExpUtils.readFile(modelFile);
				for(String item : modelList) {
					if(ObjectUtils.isEmpty(item)) {
						continue;
					}
					// Each line is parsed into a PSACHandlerAction, and its tag comes from the
					// action service, not from this class.
					PSACHandlerAction psModel = fromString(item, PSACHandlerAction.class);
					String modelTag = ((IPSModelLiteService)service).getModelTag(psModel);
					// A line whose tag comes out empty stops the export with an exception naming
					// the action's id, rather than writing it to an unnamed folder.
					if(ObjectUtils.isEmpty(modelTag)) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSACHANDLERACTION", psModel.getId()));
					}
					// The tag is converted by getModelTagFolderName before use as a directory
					// name, and each action gets its own subfolder, which exportModel then fills.
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					modelFolder = new File(modelPath + File.separator + modelTag);
					if(!modelFolder.exists()) {
						modelFolder.mkdirs();
					}
					
					((IPSModelLiteService)service).exportModel(psModel, modelPath + File.separator + modelTag, resFolder);
					
				}
			}

		}
		// The base related-model export runs after the child actions, whether or not they were
		// written.
		super.onExportRelatedModel(m, folder, resFolder);
	}


	/**
	 * Embeds the child actions in the handler's own data instead of separate folders. This runs
	 * when must is true or when the export level is below the related-export threshold, which is
	 * the reverse of the onExportRelatedModel condition. The action lines are read from the same
	 * kind of per-handler file, sorted, exported to maps, and stored in data under the action
	 * service's lowercase plural name.
	 */
	@Override
	protected void onExportCurModel(PSACHandler m, Map<String,Object> data, String resFolder, boolean must) throws Exception {	
		
		if(must || !isExportRelatedModel("DER1N_PSACHANDLERACTION_PSACHANDLER_PSACHANDLERID")){
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSACHANDLERACTION");
			
			List<Map<String,Object>> list = null;
			// Without a resource folder there is no file to read, so list stays null and nothing
			// is embedded.
			if(!ObjectUtils.isEmpty(resFolder)) {
				// The file is located with the handler's getId value in the same
				// PSACHANDLER#id#ALL.txt pattern.
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSACHANDLER#%4$s#ALL.txt",resFolder,File.separator,"PSACHANDLERACTION" ,m.getId()));
				if(modelFolder.exists()) {
					list = new ArrayList<Map<String,Object>>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for(String content : modelList) {
						if(ObjectUtils.isEmpty(content)) {
							continue;
						}
						// Each non-empty line is parsed into an untyped map here; the typed action
						// is built only at export time below.
						Map item = fromString(content);
						list.add(item);
					}
				}
			}

			// An empty or missing list adds no key to data, so the compile side then falls back to
			// the folder layout.
			if(!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
				// Sorts by ordervalue ascending, treating a missing value as 1000, then by action
				// name. Example: ordervalue 5 against a missing one gives 5 - 1000 = -995, so the
				// action with 5 comes first; with equal order values the names decide.
				Collections.sort(list, new Comparator<Map<String,Object>>(){
					@Override
					public int compare(Map<String,Object> o1, Map<String,Object> o2) {
					   int nOrderValue1 = 1000;
					   int nOrderValue2 = 1000;
					   // Order values are parsed from their string form with Integer.valueOf, so a
					   // value stored as text or as a number compares the same way.
					   if(o1.get("ordervalue") != null) {
						   nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
					   }
					   if(o2.get("ordervalue") != null) {
						   nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
					   }
					   
					   int nRet = nOrderValue1 - nOrderValue2;
					   if(nRet != 0) {
						   return nRet;
					   }
					   
						   String strName1 = (String)o1.get("psachandleractionname");
						   String strName2 = (String)o2.get("psachandleractionname");
					   return PSModelLiteServiceBase.compareString(strName1, strName2, false);
					}});
				// Each sorted map is copied into a fresh PSACHandlerAction and passed through the
				// action service's exportModel; the returned maps keep the sorted order.
				if(!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String,Object>> list2 = new ArrayList<Map<String,Object>>();
					for(Map<String,Object> item : list) {
						PSACHandlerAction psModel = new PSACHandlerAction();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
					}
					// This key is the same lowercase plural name that onCompileRelatedModel looks
					// up in data, which lets embedded actions be read back.
					data.put(modelNames.toLowerCase(), list2);
				}
			}
		}
		

		// Runs after the actions are embedded, so the base export sees the added list in data.
		super.onExportCurModel(m,data, resFolder, must);
	}


	/**
	 * Adds no handler-specific clearing; the base class empties the model.
	 */
	@Override
	protected void onEmptyModel(PSACHandler m) throws Exception {

		super.onEmptyModel(m);
	}

	/**
	 * Answers whether a model type at a path level is held under this handler by asking the action
	 * service first; only a negative answer goes on to the base class.
	 */
	@Override
	protected boolean onContainsRelatedModel(String modelType, int pathLevel)  throws Exception {
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSACHANDLERACTION");	
		if(service.containsModel(modelType, pathLevel)){
			return true;
		}
		
		return super.onContainsRelatedModel(modelType, pathLevel);
	}

	/**
	 * Looks up a related model by type and tag among this handler's actions. A probe action
	 * carrying the handler's id is passed to the action service, so the lookup is tied to this
	 * handler; a null result falls back to the base lookup.
	 */
	@Override
	protected IPSModel onGetRelatedModel(PSACHandler m , String modelType, String modelTag)  throws Exception {
	    
		PSACHandlerAction item = new PSACHandlerAction();
		
		item.setPSACHandlerId(m.getId());
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSACHANDLERACTION");
		IPSModel iPSModel = service.getModel(item, modelType, modelTag);
		if(iPSModel != null) {
			return iPSModel;
		}
			
		return super.onGetRelatedModel(m,modelType, modelTag);
	}
	

	/**
	 * Compiles child actions from whichever form the export produced, skipped entirely in simple
	 * import/export mode. If data holds a list under the action service's lowercase plural name,
	 * each element is converted to an action and compiled with that element as its data and no
	 * resource folder. Otherwise each subdirectory of resFolder/<plural name> is compiled with no
	 * data and the directory's canonical path. In both cases the parent id and name are set on
	 * each action first, so children always point back to this handler.
	 */
	@Override
	protected void onCompileRelatedModel(PSACHandler m, Map<String,Object> data, String folder, String resFolder, int mode) throws Exception {
		if(!isSimpleImportExportMode("")) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSACHANDLERACTION");	
			List list = null;
			String modelsName = service.getModelName(false);
			if(data != null) {
				// Only a List value counts; a missing key or a value of another type sends
				// compilation to the folder scan.
				Object obj = data.get(modelsName.toLowerCase());
				if(obj instanceof List) {
					list = (List)obj;
				}
			}
			if(list != null) {
				for(int i = 0 ; i < list.size() ; i ++ ) {
					Object obj = list.get(i);
					// fromObject builds the typed action, while the raw element is still passed to
					// compileModel as its data map.
					PSACHandlerAction psModel = fromObject(obj, PSACHandlerAction.class);
					psModel.setPSACHandlerId(m.getPSACHandlerId());
					psModel.setPSACHandlerName(m.getPSACHandlerName());
					((IPSModelLiteService)service).compileModel(psModel, (Map)obj, folder, null, mode);
				}
			}	
			else {
				// The folder path is the resource folder plus the action service's plural name,
				// the layout onExportRelatedModel writes under its export folder.
				String modelPath = String.format("%1$s%2$s%3$s",resFolder, File.separator, modelsName);
				
				File modelFolder = new File(modelPath);
				
				if(modelFolder.exists()) {
					File[] files = modelFolder.listFiles();
					for (File file : files) {
						// Only subdirectories are compiled; plain files in the folder are ignored.
						if(file.isDirectory()) {
							PSACHandlerAction psModel = new PSACHandlerAction();
							psModel.setPSACHandlerId(m.getPSACHandlerId());
							psModel.setPSACHandlerName(m.getPSACHandlerName());
							((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);		
						}	
					}
				}
			}
		
		}

		// The base related-model compile runs after the actions, in both modes.
		super.onCompileRelatedModel(m,data, folder, resFolder, mode);
	}

	/**
	 * Builds the scope string from the same precedence as getModelResScopeDER: entity id first,
	 * then module id, then the base scope. Example: PSDEId E1 with PSModuleId M1 gives
	 * PSDATAENTITY#E1; with only M1 set it gives PSMODULE#M1.
	 */
	@Override
	public String getModelResScope(PSACHandler m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSDEId();		
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDATAENTITY#%1$s",pickupValue);
		}
		pickupValue = m.getPSModuleId();		
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSMODULE#%1$s",pickupValue);
		}
		return super.getModelResScope(m);
	}

}
