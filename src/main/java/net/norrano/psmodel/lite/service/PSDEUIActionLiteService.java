/*
 * Converts user-interface action records (PSDEUIAction) between their stored form and a
 * folder-based export form, on top of the generic PSModelLiteServiceBase. On load in data mode,
 * onFillModelKey rewrites each reference id on the record through getModelKey and fills the
 * matching display name. In simple import/export mode it keeps the id and reads the name from the
 * session's model storage. On export, onFillModel writes into newValueMap, for each reference, an
 * empty string, a "<TYPE>" placeholder or a unique tag, chosen from the last exported node and
 * from getModelResScopeDER. getModelResScope and getModelResScopeDER share one priority order over
 * entity, workflow version, workflow and module ids, and getModelTag and getModel both work
 * through RepPSSysUIActionId; each fill override calls its base implementation last.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDEUIAction;
import net.norrano.psmodel.core.filter.PSDEUIActionFilter;
import net.norrano.psmodel.core.service.IPSDEUIActionService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Concrete lite service for PSDEUIAction records, typed with PSDEUIActionFilter and exposed
 * through IPSDEUIActionService. Apart from the static logger it declares no fields. Every method
 * works only from its arguments, the inherited helpers and the current PSModelServiceSession, so
 * calls on one instance share only what the base class or the session keeps.
 */
public class PSDEUIActionLiteService extends PSModelLiteServiceBase<PSDEUIAction, PSDEUIActionFilter> implements IPSDEUIActionService {

	/**
	 * Shared logger. Each reference-resolution failure is logged here with its cause and then
	 * rethrown, so the stack trace appears both in the log and in the wrapping exception seen by
	 * the caller.
	 */
	private static final Log log = LogFactory.getLog(PSDEUIActionLiteService.class);

	public PSDEUIActionLiteService() {
		super();
	}

	/**
	 * Returns a new, empty PSDEUIAction on every call. No instance is cached, so callers may fill
	 * the result freely.
	 */
	@Override
	public PSDEUIAction createDomain() {
		return new PSDEUIAction();
	}

	/**
	 * Returns a new, empty PSDEUIActionFilter on every call, the filter counterpart of
	 * createDomain.
	 */
	@Override
	public PSDEUIActionFilter createFilter() {
		return new PSDEUIActionFilter();
	}

	/**
	 * Model type code for this service: the singular literal when single is true, otherwise the
	 * plural literal with a trailing S. Both are fixed upper-case strings, so anything comparing
	 * against them must use this exact spelling.
	 */
	@Override
	public String getModelName(boolean single) {
		if (single)
			return "PSDEUIACTION";

		return "PSDEUIACTIONS";
	}

	/**
	 * Resolves every reference id on m before the base class runs, and does nothing of its own
	 * unless dataMode is true. The properties are handled one after another in a fixed order. An
	 * id for which StringUtils.hasLength is false (null or empty) is skipped entirely and its name
	 * is left untouched. The first failure throws out of the method, so the later properties and
	 * the base call do not run, and m can be left with only some ids converted.
	 */
	@Override
	protected void onFillModelKey(PSDEUIAction m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		if (dataMode) {
			// Holds the raw id of the property being handled, read before any conversion. The
			// catch blocks can therefore report the value as it was in the model, not the
			// converted key.
			String objValue = null;

			// Entity reference; it sets the pattern every later block follows. In normal mode the
			// id is replaced by the result of getModelKey for the target type, folder and property
			// code, then the name is taken from the last compiled node. In simple mode the id
			// stays as read and only the name is fetched from storage.
			if (StringUtils.hasLength(objValue = m.getPSDEId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						// The property code is passed together with the target type. Fields that
						// share a target type, such as the four language-resource ids further
						// down, each make their own call with their own code.
						m.setPSDEId(getModelKey("PSDATAENTITY", (String) objValue, folder, "PSDEID"));
					} catch (Exception ex) {
						// The same formatted text is both logged and used for the wrapping
						// exception, and ex is kept as its cause. The text carries the property
						// code, a display label, the raw value and the cause's message.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", objValue, ex.getMessage()), ex);
					}
					// The name is copied only when the last compiled PSDATAENTITY node exists and
					// its key equals the id just produced. If no node exists, or another entity
					// was compiled last, PSDEName keeps whatever value it already had.
					ModelNode modelNode = this.getLastCompileModel("PSDATAENTITY");
					if (modelNode != null && m.getPSDEId().equals(modelNode.key)) {
						m.setPSDEName(modelNode.text);
					}
				} else {
					try {
						// Simple mode reads the entity record by its raw id, passing false as the
						// third argument. If the call yields null, the next line throws
						// NullPointerException inside this try, and it is wrapped like any other
						// failure.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", (String) objValue,
								false);
						// The name is read from the lower-case key formed from the type code plus
						// "name". A record without that key sets PSDEName to null, and a
						// non-String value fails the cast inside the try and is wrapped.
						m.setPSDEName((String) major.get("psdataentityname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", objValue, ex.getMessage()), ex);
					}
				}
			}
			// Access-control mode reference. It is resolved against PSDEACMODE with the same
			// two-mode pattern, and in simple mode it reads psdeacmodename. A failure here stops
			// the method after the entity id has already been converted.
			if (StringUtils.hasLength(objValue = m.getPSDEACModeId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSDEACModeId(getModelKey("PSDEACMODE", (String) objValue, folder, "PSDEACMODEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACMODEID", "实体自填模式", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACMODEID", "实体自填模式", objValue, ex.getMessage()), ex);
					}
					// As with the entity, the name is copied only when the last compiled
					// PSDEACMODE node carries exactly the converted id.
					ModelNode modelNode = this.getLastCompileModel("PSDEACMODE");
					if (modelNode != null && m.getPSDEACModeId().equals(modelNode.key)) {
						m.setPSDEACModeName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACMODE", (String) objValue,
								false);
						m.setPSDEACModeName((String) major.get("psdeacmodename"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACMODEID", "实体自填模式", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACMODEID", "实体自填模式", objValue, ex.getMessage()), ex);
					}
				}
			}
			// Entity action reference, resolved against PSDEACTION. It fills PSDEActionName from
			// the compiled node in normal mode, or from psdeactionname in simple mode.
			if (StringUtils.hasLength(objValue = m.getPSDEActionId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSDEActionId(getModelKey("PSDEACTION", (String) objValue, folder, "PSDEACTIONID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACTIONID", "实体行为", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACTIONID", "实体行为", objValue, ex.getMessage()), ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDEACTION");
					if (modelNode != null && m.getPSDEActionId().equals(modelNode.key)) {
						m.setPSDEActionName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEACTION", (String) objValue,
								false);
						m.setPSDEActionName((String) major.get("psdeactionname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACTIONID", "实体行为", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEACTIONID", "实体行为", objValue, ex.getMessage()), ex);
					}
				}
			}
			// Data-export reference. Its property code is NO2PSDEDATAEXPID, and the getter and
			// setter names follow it, while the target type is PSDEDATAEXP. The error text
			// therefore names the property code, not the type.
			if (StringUtils.hasLength(objValue = m.getNo2PSDEDataExpId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						// getModelKey's result overwrites No2PSDEDataExpId before the
						// compiled-node check. That check therefore compares the node key with the
						// converted value, not with objValue.
						m.setNo2PSDEDataExpId(getModelKey("PSDEDATAEXP", (String) objValue, folder, "NO2PSDEDATAEXPID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NO2PSDEDATAEXPID", "实体数据导出", objValue, ex.getMessage()),
								ex);
						throw new Exception(
								String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NO2PSDEDATAEXPID", "实体数据导出", objValue, ex.getMessage()), ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDEDATAEXP");
					if (modelNode != null && m.getNo2PSDEDataExpId().equals(modelNode.key)) {
						m.setNo2PSDEDataExpName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATAEXP", (String) objValue,
								false);
						m.setNo2PSDEDataExpName((String) major.get("psdedataexpname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NO2PSDEDATAEXPID", "实体数据导出", objValue, ex.getMessage()),
								ex);
						throw new Exception(
								String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NO2PSDEDATAEXPID", "实体数据导出", objValue, ex.getMessage()), ex);
					}
				}
			}
			// Data-import reference, resolved against PSDEDATAIMP. In simple mode it reads
			// psdedataimpname from the stored record.
			if (StringUtils.hasLength(objValue = m.getPSDEDataImpId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSDEDataImpId(getModelKey("PSDEDATAIMP", (String) objValue, folder, "PSDEDATAIMPID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATAIMPID", "实体数据导入", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATAIMPID", "实体数据导入", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDEDATAIMP");
					if (modelNode != null && m.getPSDEDataImpId().equals(modelNode.key)) {
						m.setPSDEDataImpName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATAIMP", (String) objValue,
								false);
						m.setPSDEDataImpName((String) major.get("psdedataimpname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATAIMPID", "实体数据导入", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDATAIMPID", "实体数据导入", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Field-group reference, resolved against PSDEFGROUP with name key psdefgroupname. It
			// follows the same skip rule for an empty id.
			if (StringUtils.hasLength(objValue = m.getPSDEFGroupId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSDEFGroupId(getModelKey("PSDEFGROUP", (String) objValue, folder, "PSDEFGROUPID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFGROUPID", "实体属性编辑组", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFGROUPID", "实体属性编辑组", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDEFGROUP");
					if (modelNode != null && m.getPSDEFGroupId().equals(modelNode.key)) {
						m.setPSDEFGroupName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFGROUP", (String) objValue,
								false);
						m.setPSDEFGroupName((String) major.get("psdefgroupname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFGROUPID", "实体属性编辑组", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFGROUPID", "实体属性编辑组", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Form reference, resolved against PSDEFORM. In both modes only PSDEFormId and
			// PSDEFormName are written.
			if (StringUtils.hasLength(objValue = m.getPSDEFormId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSDEFormId(getModelKey("PSDEFORM", (String) objValue, folder, "PSDEFORMID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFORMID", "实体表单", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFORMID", "实体表单", objValue, ex.getMessage()), ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDEFORM");
					if (modelNode != null && m.getPSDEFormId().equals(modelNode.key)) {
						m.setPSDEFormName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFORM", (String) objValue, false);
						m.setPSDEFormName((String) major.get("psdeformname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFORMID", "实体表单", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFORMID", "实体表单", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// The view-logic property resolves against PSDELOGIC, not a type named after the
			// field. In simple mode the name is therefore read from psdelogicname. The property
			// code PSDEVIEWLOGICID is still the one passed to getModelKey and shown in errors.
			if (StringUtils.hasLength(objValue = m.getPSDEViewLogicId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSDEViewLogicId(getModelKey("PSDELOGIC", (String) objValue, folder, "PSDEVIEWLOGICID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWLOGICID", "实体界面逻辑", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWLOGICID", "实体界面逻辑", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDELOGIC");
					if (modelNode != null && m.getPSDEViewLogicId().equals(modelNode.key)) {
						m.setPSDEViewLogicName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDELOGIC", (String) objValue, false);
						m.setPSDEViewLogicName((String) major.get("psdelogicname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWLOGICID", "实体界面逻辑", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWLOGICID", "实体界面逻辑", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Operation-privilege reference, resolved against PSDEOPPRIV. In simple mode it reads
			// psdeopprivname.
			if (StringUtils.hasLength(objValue = m.getPSDEOPPrivId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSDEOPPrivId(getModelKey("PSDEOPPRIV", (String) objValue, folder, "PSDEOPPRIVID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEOPPRIVID", "实体操作标识", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEOPPRIVID", "实体操作标识", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDEOPPRIV");
					if (modelNode != null && m.getPSDEOPPrivId().equals(modelNode.key)) {
						m.setPSDEOPPrivName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEOPPRIV", (String) objValue, false);
						m.setPSDEOPPrivName((String) major.get("psdeopprivname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEOPPRIVID", "实体操作标识", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEOPPRIVID", "实体操作标识", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Print reference, resolved against PSDEPRINT with name key psdeprintname.
			if (StringUtils.hasLength(objValue = m.getPSDEPrintId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSDEPrintId(getModelKey("PSDEPRINT", (String) objValue, folder, "PSDEPRINTID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEPRINTID", "实体打印", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEPRINTID", "实体打印", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDEPRINT");
					if (modelNode != null && m.getPSDEPrintId().equals(modelNode.key)) {
						m.setPSDEPrintName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEPRINT", (String) objValue,
								false);
						m.setPSDEPrintName((String) major.get("psdeprintname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEPRINTID", "实体打印", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEPRINTID", "实体打印", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// The follow-up action points at PSDEUIACTION, the same model type this service
			// handles. The key produced for it is therefore compared with the last compiled node
			// of this service's own type.
			if (StringUtils.hasLength(objValue = m.getNextPSDEUIActionId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setNextPSDEUIActionId(getModelKey("PSDEUIACTION", (String) objValue, folder, "NEXTPSDEUIACTIONID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NEXTPSDEUIACTIONID", "后续界面行为", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NEXTPSDEUIACTIONID", "后续界面行为", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDEUIACTION");
					if (modelNode != null && m.getNextPSDEUIActionId().equals(modelNode.key)) {
						m.setNextPSDEUIActionName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEUIACTION", (String) objValue,
								false);
						m.setNextPSDEUIActionName((String) major.get("psdeuiactionname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NEXTPSDEUIACTIONID", "后续界面行为", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "NEXTPSDEUIACTIONID", "后续界面行为", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Mobile view reference. It and PSDEViewBaseId both target PSDEVIEWBASE and read
			// psdeviewbasename in simple mode. They are told apart only by the property code
			// passed to getModelKey.
			if (StringUtils.hasLength(objValue = m.getMobPSDEViewId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setMobPSDEViewId(getModelKey("PSDEVIEWBASE", (String) objValue, folder, "MOBPSDEVIEWID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MOBPSDEVIEWID", "移动端打开视图", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MOBPSDEVIEWID", "移动端打开视图", objValue, ex.getMessage()),
								ex);
					}
					// Both view fields consult the same last compiled PSDEVIEWBASE node. Each
					// copies the node text only if the key matches its own converted id, so both
					// names are filled only when the two ids convert to the same key.
					ModelNode modelNode = this.getLastCompileModel("PSDEVIEWBASE");
					if (modelNode != null && m.getMobPSDEViewId().equals(modelNode.key)) {
						m.setMobPSDEViewName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEVIEWBASE", (String) objValue,
								false);
						m.setMobPSDEViewName((String) major.get("psdeviewbasename"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MOBPSDEVIEWID", "移动端打开视图", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "MOBPSDEVIEWID", "移动端打开视图", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Open-view reference, the second field targeting PSDEVIEWBASE. It is handled after
			// the mobile view and with its own property code.
			if (StringUtils.hasLength(objValue = m.getPSDEViewBaseId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSDEViewBaseId(getModelKey("PSDEVIEWBASE", (String) objValue, folder, "PSDEVIEWBASEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWBASEID", "打开视图", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWBASEID", "打开视图", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDEVIEWBASE");
					if (modelNode != null && m.getPSDEViewBaseId().equals(modelNode.key)) {
						m.setPSDEViewBaseName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEVIEWBASE", (String) objValue,
								false);
						m.setPSDEViewBaseName((String) major.get("psdeviewbasename"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWBASEID", "打开视图", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEVIEWBASEID", "打开视图", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// First of four language-resource fields. All four target PSLANGUAGERES, read
			// pslanguageresname in simple mode and differ only in getter, setter, property code
			// and label. This one fills CapPSLanResName.
			if (StringUtils.hasLength(objValue = m.getCapPSLanResId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setCapPSLanResId(getModelKey("PSLANGUAGERES", (String) objValue, folder, "CAPPSLANRESID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CAPPSLANRESID", "标题语言资源", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CAPPSLANRESID", "标题语言资源", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSLANGUAGERES");
					if (modelNode != null && m.getCapPSLanResId().equals(modelNode.key)) {
						m.setCapPSLanResName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSLANGUAGERES", (String) objValue,
								false);
						m.setCapPSLanResName((String) major.get("pslanguageresname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CAPPSLANRESID", "标题语言资源", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CAPPSLANRESID", "标题语言资源", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Second language-resource field, for the confirmation message, filling
			// CMPSLanResName. Its name comes from the same PSLANGUAGERES node or record key as the
			// other three.
			if (StringUtils.hasLength(objValue = m.getCMPSLanResId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setCMPSLanResId(getModelKey("PSLANGUAGERES", (String) objValue, folder, "CMPSLANRESID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CMPSLANRESID", "确认消息语言资源", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CMPSLANRESID", "确认消息语言资源", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSLANGUAGERES");
					if (modelNode != null && m.getCMPSLanResId().equals(modelNode.key)) {
						m.setCMPSLanResName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSLANGUAGERES", (String) objValue,
								false);
						m.setCMPSLanResName((String) major.get("pslanguageresname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CMPSLANRESID", "确认消息语言资源", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "CMPSLANRESID", "确认消息语言资源", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Third language-resource field, for the success message, filling SMPSLanResName under
			// property code SMPSLANRESID.
			if (StringUtils.hasLength(objValue = m.getSMPSLanResId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setSMPSLanResId(getModelKey("PSLANGUAGERES", (String) objValue, folder, "SMPSLANRESID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SMPSLANRESID", "成功消息语言资源", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SMPSLANRESID", "成功消息语言资源", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSLANGUAGERES");
					if (modelNode != null && m.getSMPSLanResId().equals(modelNode.key)) {
						m.setSMPSLanResName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSLANGUAGERES", (String) objValue,
								false);
						m.setSMPSLanResName((String) major.get("pslanguageresname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SMPSLANRESID", "成功消息语言资源", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SMPSLANRESID", "成功消息语言资源", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Fourth language-resource field, the tip text, filling TipPSLanResName. Like the
			// others it is skipped when the id is empty.
			if (StringUtils.hasLength(objValue = m.getTipPSLanResId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setTipPSLanResId(getModelKey("PSLANGUAGERES", (String) objValue, folder, "TIPPSLANRESID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIPPSLANRESID", "提示语言资源", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIPPSLANRESID", "提示语言资源", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSLANGUAGERES");
					if (modelNode != null && m.getTipPSLanResId().equals(modelNode.key)) {
						m.setTipPSLanResName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSLANGUAGERES", (String) objValue,
								false);
						m.setTipPSLanResName((String) major.get("pslanguageresname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIPPSLANRESID", "提示语言资源", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "TIPPSLANRESID", "提示语言资源", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Module reference, resolved against PSMODULE with name key psmodulename. The same id
			// ranks last in getModelResScope and getModelResScopeDER.
			if (StringUtils.hasLength(objValue = m.getPSModuleId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSModuleId(getModelKey("PSMODULE", (String) objValue, folder, "PSMODULEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", objValue, ex.getMessage()), ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSMODULE");
					if (modelNode != null && m.getPSModuleId().equals(modelNode.key)) {
						m.setPSModuleName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", (String) objValue, false);
						m.setPSModuleName((String) major.get("psmodulename"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// System counter reference, resolved against PSSYSCOUNTER. In simple mode it fills
			// PSSysCounterName from pssyscountername.
			if (StringUtils.hasLength(objValue = m.getPSSysCounterId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSSysCounterId(getModelKey("PSSYSCOUNTER", (String) objValue, folder, "PSSYSCOUNTERID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID", "系统计数器", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID", "系统计数器", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSCOUNTER");
					if (modelNode != null && m.getPSSysCounterId().equals(modelNode.key)) {
						m.setPSSysCounterName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSCOUNTER", (String) objValue,
								false);
						m.setPSSysCounterName((String) major.get("pssyscountername"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID", "系统计数器", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSCOUNTERID", "系统计数器", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Dynamic system model reference, resolved against PSSYSDYNAMODEL with name key
			// pssysdynamodelname.
			if (StringUtils.hasLength(objValue = m.getPSSysDynaModelId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSSysDynaModelId(getModelKey("PSSYSDYNAMODEL", (String) objValue, folder, "PSSYSDYNAMODELID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSDYNAMODEL");
					if (modelNode != null && m.getPSSysDynaModelId().equals(modelNode.key)) {
						m.setPSSysDynaModelName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDYNAMODEL", (String) objValue,
								false);
						m.setPSSysDynaModelName((String) major.get("pssysdynamodelname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Image reference, resolved against PSSYSIMAGE. In simple mode it reads
			// pssysimagename.
			if (StringUtils.hasLength(objValue = m.getPSSysImageId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSSysImageId(getModelKey("PSSYSIMAGE", (String) objValue, folder, "PSSYSIMAGEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "显示图标", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "显示图标", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSIMAGE");
					if (modelNode != null && m.getPSSysImageId().equals(modelNode.key)) {
						m.setPSSysImageName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSIMAGE", (String) objValue,
								false);
						m.setPSSysImageName((String) major.get("pssysimagename"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "显示图标", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSIMAGEID", "显示图标", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Preset system view reference, resolved against PSSYSPDTVIEW with name key
			// pssyspdtviewname.
			if (StringUtils.hasLength(objValue = m.getPSSysPDTViewId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSSysPDTViewId(getModelKey("PSSYSPDTVIEW", (String) objValue, folder, "PSSYSPDTVIEWID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPDTVIEWID", "系统预置视图", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPDTVIEWID", "系统预置视图", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSPDTVIEW");
					if (modelNode != null && m.getPSSysPDTViewId().equals(modelNode.key)) {
						m.setPSSysPDTViewName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPDTVIEW", (String) objValue,
								false);
						m.setPSSysPDTViewName((String) major.get("pssyspdtviewname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPDTVIEWID", "系统预置视图", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPDTVIEWID", "系统预置视图", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Front-end plugin reference, resolved against PSSYSPFPLUGIN. In simple mode it reads
			// pssyspfpluginname.
			if (StringUtils.hasLength(objValue = m.getPSSysPFPluginId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSSysPFPluginId(getModelKey("PSSYSPFPLUGIN", (String) objValue, folder, "PSSYSPFPLUGINID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSPFPLUGIN");
					if (modelNode != null && m.getPSSysPFPluginId().equals(modelNode.key)) {
						m.setPSSysPFPluginName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPFPLUGIN", (String) objValue,
								false);
						m.setPSSysPFPluginName((String) major.get("pssyspfpluginname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Requirement item reference, resolved against PSSYSREQITEM with name key
			// pssysreqitemname.
			if (StringUtils.hasLength(objValue = m.getPSSysReqItemId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSSysReqItemId(getModelKey("PSSYSREQITEM", (String) objValue, folder, "PSSYSREQITEMID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统需求项", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统需求项", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSREQITEM");
					if (modelNode != null && m.getPSSysReqItemId().equals(modelNode.key)) {
						m.setPSSysReqItemName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSREQITEM", (String) objValue,
								false);
						m.setPSSysReqItemName((String) major.get("pssysreqitemname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统需求项", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统需求项", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// System view-logic reference, resolved against PSSYSVIEWLOGIC. It is separate from
			// the entity view logic handled earlier, which targets PSDELOGIC.
			if (StringUtils.hasLength(objValue = m.getPSSysViewLogicId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSSysViewLogicId(getModelKey("PSSYSVIEWLOGIC", (String) objValue, folder, "PSSYSVIEWLOGICID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWLOGICID", "系统视图逻辑", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWLOGICID", "系统视图逻辑", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSVIEWLOGIC");
					if (modelNode != null && m.getPSSysViewLogicId().equals(modelNode.key)) {
						m.setPSSysViewLogicName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSVIEWLOGIC", (String) objValue,
								false);
						m.setPSSysViewLogicName((String) major.get("pssysviewlogicname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWLOGICID", "系统视图逻辑", objValue, ex.getMessage()),
								ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSVIEWLOGICID", "系统视图逻辑", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Workflow link reference. Only the id is converted, and no name setter runs in either
			// mode, so there is no compiled-node check after getModelKey.
			if (StringUtils.hasLength(objValue = m.getPSWFLinkId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSWFLinkId(getModelKey("PSWFLINK", (String) objValue, folder, "PSWFLINKID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFLINKID", "流程处理连接标识", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFLINKID", "流程处理连接标识", objValue, ex.getMessage()),
								ex);
					}
				} else {
					try {
						// The record read here is not kept. In simple mode this block only turns a
						// failing storage lookup into the wrapped exception.
						PSModelServiceSession.getCurrent().getPSModelStorage().get("PSWFLINK", (String) objValue, false);
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFLINKID", "流程处理连接标识", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFLINKID", "流程处理连接标识", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Workflow process reference, handled like the link: the id is converted in normal
			// mode, no name is filled, and in simple mode the storage read only surfaces a
			// failure.
			if (StringUtils.hasLength(objValue = m.getPSWFProcessId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSWFProcessId(getModelKey("PSWFPROCESS", (String) objValue, folder, "PSWFPROCESSID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFPROCESSID", "流程处理标识", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFPROCESSID", "流程处理标识", objValue, ex.getMessage()),
								ex);
					}
				} else {
					try {
						PSModelServiceSession.getCurrent().getPSModelStorage().get("PSWFPROCESS", (String) objValue, false);
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFPROCESSID", "流程处理标识", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFPROCESSID", "流程处理标识", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// Workflow version reference, resolved against PSWFVERSION with name key
			// pswfversionname. The same id ranks second in the scope methods.
			if (StringUtils.hasLength(objValue = m.getPSWFVersionId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSWFVersionId(getModelKey("PSWFVERSION", (String) objValue, folder, "PSWFVERSIONID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFVERSIONID", "工作流版本", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFVERSIONID", "工作流版本", objValue, ex.getMessage()),
								ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSWFVERSION");
					if (modelNode != null && m.getPSWFVersionId().equals(modelNode.key)) {
						m.setPSWFVersionName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSWFVERSION", (String) objValue,
								false);
						m.setPSWFVersionName((String) major.get("pswfversionname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFVERSIONID", "工作流版本", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFVERSIONID", "工作流版本", objValue, ex.getMessage()),
								ex);
					}
				}
			}
			// The workflow id property PSWFID resolves against PSWORKFLOW, so in simple mode the
			// name comes from psworkflowname. This is the last reference handled before the base
			// call.
			if (StringUtils.hasLength(objValue = m.getPSWFId())) {
				if (!this.isSimpleImportExportMode()) {
					try {
						m.setPSWFId(getModelKey("PSWORKFLOW", (String) objValue, folder, "PSWFID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFID", "系统流程", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFID", "系统流程", objValue, ex.getMessage()), ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSWORKFLOW");
					if (modelNode != null && m.getPSWFId().equals(modelNode.key)) {
						m.setPSWFName(modelNode.text);
					}
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSWORKFLOW", (String) objValue,
								false);
						m.setPSWFName((String) major.get("psworkflowname"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFID", "系统流程", objValue, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFID", "系统流程", objValue, ex.getMessage()), ex);
					}
				}
			}
		}
		// Runs for both values of dataMode. When dataMode is true it runs only after every
		// reference above resolved without throwing, so the base sees the converted ids and filled
		// names.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

	/**
	 * Collects replacement strings for export in newValueMap, keyed by lower-case property names.
	 * A key that is already present is never overwritten by the reference blocks, so an entry
	 * placed earlier wins. For each non-empty reference the id key receives one of three results:
	 * an empty string, a "<TYPE>" placeholder or getModelUniqueTag's result. The matching name key
	 * is set to an empty string only when the name equals the node's text.
	 */
	@Override
	protected void onFillModel(Map<String, Object> data, PSDEUIAction m, String resFolder, Map<String, String> newValueMap) throws Exception {
		// The record's own id key is set to an empty string first, before any reference is looked
		// at.
		newValueMap.put("psdeuiactionid", "");
		// This key and its name key are set to empty strings unconditionally. The reference blocks
		// below, by contrast, only add keys that are not yet present.
		newValueMap.put("pswfplinkid", "");
		if (m.getPSWFLinkId() != null) {
			m.setPSWFLinkId(m.getPSWFLinkId());
		}
		newValueMap.put("pswfplinkname", "");
		if (m.getPSWFLinkName() != null) {
			m.setPSWFLinkName(m.getPSWFLinkName());
		}
		// Holds each reference id in turn. ObjectUtils.isEmpty treats both null and the empty
		// string as empty, so either one skips its block.
		Object objValue = null;
		// Worked case: PSDEId is E1 and the last exported PSDATAENTITY node has key E1 and pos 1.
		// getModelResScopeDER checks PSDEId first and returns the entity relation name, which
		// equals the literal here, so psdeid becomes an empty string. For this field the
		// placeholder is reached only when pos is not 1.
		if (!newValueMap.containsKey("psdeid") && !ObjectUtils.isEmpty(objValue = m.getPSDEId())) {
			// The second argument 1 is passed unchanged to getLastExportModel for every reference
			// type in this method.
			ModelNode modelNode = this.getLastExportModel("PSDATAENTITY", 1);
			// Only an exact key match with the last exported node counts. Any other exported
			// record of the type goes to the unique-tag branch below.
			if (modelNode != null && modelNode.key.equals(objValue)) {
				// With pos 1 the outcome depends on which relation scopes m. A non-empty relation
				// name different from this field's gives the placeholder, while the same name or
				// an empty one gives an empty string.
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDATAENTITY_PSDEID")) {
						newValueMap.put("psdeid", "<PSDATAENTITY>");
					} else {
						newValueMap.put("psdeid", "");
					}
				} else {
					newValueMap.put("psdeid", "<PSDATAENTITY>");
				}
				// The name key is blanked only when the stored name equals the node text exactly.
				// A null or different name leaves psdename unset by this method.
				String text = m.getPSDEName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdename", "");
				}
			} else {
				// No matching node. The id key gets the tag getModelUniqueTag builds from the
				// type, the raw id and resFolder, and the name key is not touched.
				newValueMap.put("psdeid", getModelUniqueTag("PSDATAENTITY", (String) objValue, resFolder));
			}
		}
		// Worked case for a field that is not the scope owner: PSDEId is E1, PSDEACModeId is A1,
		// and the last PSDEACMODE node has key A1 and pos 1. getModelResScopeDER returns the
		// entity relation name, which is non-empty and differs from this literal, so psdeacmodeid
		// becomes "<PSDEACMODE>".
		if (!newValueMap.containsKey("psdeacmodeid") && !ObjectUtils.isEmpty(objValue = m.getPSDEACModeId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEACMODE", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEACMODE_PSDEACMODEID")) {
						newValueMap.put("psdeacmodeid", "<PSDEACMODE>");
					} else {
						newValueMap.put("psdeacmodeid", "");
					}
				} else {
					newValueMap.put("psdeacmodeid", "<PSDEACMODE>");
				}
				String text = m.getPSDEACModeName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdeacmodename", "");
				}
			} else {
				newValueMap.put("psdeacmodeid", getModelUniqueTag("PSDEACMODE", (String) objValue, resFolder));
			}
		}
		// Entity action reference, checked against the last exported PSDEACTION node. Since
		// getModelResScopeDER shown here never returns the PSDEACTION relation name, a pos-1 match
		// gives the placeholder whenever the scope relation name is non-empty.
		if (!newValueMap.containsKey("psdeactionid") && !ObjectUtils.isEmpty(objValue = m.getPSDEActionId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEACTION", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEACTION_PSDEACTIONID")) {
						newValueMap.put("psdeactionid", "<PSDEACTION>");
					} else {
						newValueMap.put("psdeactionid", "");
					}
				} else {
					newValueMap.put("psdeactionid", "<PSDEACTION>");
				}
				String text = m.getPSDEActionName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdeactionname", "");
				}
			} else {
				newValueMap.put("psdeactionid", getModelUniqueTag("PSDEACTION", (String) objValue, resFolder));
			}
		}
		// Data-export reference under key no2psdedataexpid, checked against PSDEDATAEXP. Its name
		// key no2psdedataexpname is blanked only on an exact text match.
		if (!newValueMap.containsKey("no2psdedataexpid") && !ObjectUtils.isEmpty(objValue = m.getNo2PSDEDataExpId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEDATAEXP", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEDATAEXP_NO2PSDEDATAEXPID")) {
						newValueMap.put("no2psdedataexpid", "<PSDEDATAEXP>");
					} else {
						newValueMap.put("no2psdedataexpid", "");
					}
				} else {
					newValueMap.put("no2psdedataexpid", "<PSDEDATAEXP>");
				}
				String text = m.getNo2PSDEDataExpName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("no2psdedataexpname", "");
				}
			} else {
				newValueMap.put("no2psdedataexpid", getModelUniqueTag("PSDEDATAEXP", (String) objValue, resFolder));
			}
		}
		// Data-import reference, checked against the last exported PSDEDATAIMP node. It follows
		// the same three-way choice as the entity field.
		if (!newValueMap.containsKey("psdedataimpid") && !ObjectUtils.isEmpty(objValue = m.getPSDEDataImpId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEDATAIMP", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEDATAIMP_PSDEDATAIMPID")) {
						newValueMap.put("psdedataimpid", "<PSDEDATAIMP>");
					} else {
						newValueMap.put("psdedataimpid", "");
					}
				} else {
					newValueMap.put("psdedataimpid", "<PSDEDATAIMP>");
				}
				String text = m.getPSDEDataImpName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdedataimpname", "");
				}
			} else {
				newValueMap.put("psdedataimpid", getModelUniqueTag("PSDEDATAIMP", (String) objValue, resFolder));
			}
		}
		// Field-group reference. A pos other than 1 gives "<PSDEFGROUP>" without asking for the
		// relation name at all.
		if (!newValueMap.containsKey("psdefgroupid") && !ObjectUtils.isEmpty(objValue = m.getPSDEFGroupId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEFGROUP", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEFGROUP_PSDEFGROUPID")) {
						newValueMap.put("psdefgroupid", "<PSDEFGROUP>");
					} else {
						newValueMap.put("psdefgroupid", "");
					}
				} else {
					newValueMap.put("psdefgroupid", "<PSDEFGROUP>");
				}
				String text = m.getPSDEFGroupName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdefgroupname", "");
				}
			} else {
				newValueMap.put("psdefgroupid", getModelUniqueTag("PSDEFGROUP", (String) objValue, resFolder));
			}
		}
		// Form reference, checked against PSDEFORM. A mismatch of node key, or a null node, sends
		// it straight to getModelUniqueTag.
		if (!newValueMap.containsKey("psdeformid") && !ObjectUtils.isEmpty(objValue = m.getPSDEFormId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEFORM", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEFORM_PSDEFORMID")) {
						newValueMap.put("psdeformid", "<PSDEFORM>");
					} else {
						newValueMap.put("psdeformid", "");
					}
				} else {
					newValueMap.put("psdeformid", "<PSDEFORM>");
				}
				String text = m.getPSDEFormName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdeformname", "");
				}
			} else {
				newValueMap.put("psdeformid", getModelUniqueTag("PSDEFORM", (String) objValue, resFolder));
			}
		}
		// Entity view-logic reference, checked against the last exported PSDELOGIC node, matching
		// the type used for it in onFillModelKey.
		if (!newValueMap.containsKey("psdeviewlogicid") && !ObjectUtils.isEmpty(objValue = m.getPSDEViewLogicId())) {
			ModelNode modelNode = this.getLastExportModel("PSDELOGIC", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDELOGIC_PSDEVIEWLOGICID")) {
						newValueMap.put("psdeviewlogicid", "<PSDELOGIC>");
					} else {
						newValueMap.put("psdeviewlogicid", "");
					}
				} else {
					newValueMap.put("psdeviewlogicid", "<PSDELOGIC>");
				}
				String text = m.getPSDEViewLogicName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdeviewlogicname", "");
				}
			} else {
				newValueMap.put("psdeviewlogicid", getModelUniqueTag("PSDELOGIC", (String) objValue, resFolder));
			}
		}
		// Operation-privilege reference, checked against PSDEOPPRIV. The name key psdeopprivname
		// is written only on a match with the node.
		if (!newValueMap.containsKey("psdeopprivid") && !ObjectUtils.isEmpty(objValue = m.getPSDEOPPrivId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEOPPRIV", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEOPPRIV_PSDEOPPRIVID")) {
						newValueMap.put("psdeopprivid", "<PSDEOPPRIV>");
					} else {
						newValueMap.put("psdeopprivid", "");
					}
				} else {
					newValueMap.put("psdeopprivid", "<PSDEOPPRIV>");
				}
				String text = m.getPSDEOPPrivName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdeopprivname", "");
				}
			} else {
				newValueMap.put("psdeopprivid", getModelUniqueTag("PSDEOPPRIV", (String) objValue, resFolder));
			}
		}
		// Print reference, checked against PSDEPRINT with the same empty, placeholder or tag
		// outcome.
		if (!newValueMap.containsKey("psdeprintid") && !ObjectUtils.isEmpty(objValue = m.getPSDEPrintId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEPRINT", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEPRINT_PSDEPRINTID")) {
						newValueMap.put("psdeprintid", "<PSDEPRINT>");
					} else {
						newValueMap.put("psdeprintid", "");
					}
				} else {
					newValueMap.put("psdeprintid", "<PSDEPRINT>");
				}
				String text = m.getPSDEPrintName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdeprintname", "");
				}
			} else {
				newValueMap.put("psdeprintid", getModelUniqueTag("PSDEPRINT", (String) objValue, resFolder));
			}
		}
		// The follow-up action is compared with the last exported node of this service's own type,
		// PSDEUIACTION. Its key therefore depends on which action record was exported last.
		if (!newValueMap.containsKey("nextpsdeuiactionid") && !ObjectUtils.isEmpty(objValue = m.getNextPSDEUIActionId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEUIACTION", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEUIACTION_NEXTPSDEUIACTIONID")) {
						newValueMap.put("nextpsdeuiactionid", "<PSDEUIACTION>");
					} else {
						newValueMap.put("nextpsdeuiactionid", "");
					}
				} else {
					newValueMap.put("nextpsdeuiactionid", "<PSDEUIACTION>");
				}
				String text = m.getNextPSDEUIActionName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("nextpsdeuiactionname", "");
				}
			} else {
				newValueMap.put("nextpsdeuiactionid", getModelUniqueTag("PSDEUIACTION", (String) objValue, resFolder));
			}
		}
		// Mobile view reference. It and the open-view reference below consult the same last
		// exported PSDEVIEWBASE node, so if both ids equal its key, both receive the same kind of
		// value.
		if (!newValueMap.containsKey("mobpsdeviewid") && !ObjectUtils.isEmpty(objValue = m.getMobPSDEViewId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEVIEWBASE", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEVIEWBASE_MOBPSDEVIEWID")) {
						newValueMap.put("mobpsdeviewid", "<PSDEVIEWBASE>");
					} else {
						newValueMap.put("mobpsdeviewid", "");
					}
				} else {
					newValueMap.put("mobpsdeviewid", "<PSDEVIEWBASE>");
				}
				String text = m.getMobPSDEViewName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("mobpsdeviewname", "");
				}
			} else {
				newValueMap.put("mobpsdeviewid", getModelUniqueTag("PSDEVIEWBASE", (String) objValue, resFolder));
			}
		}
		// Open-view reference, the second PSDEVIEWBASE field. Its relation literal differs from
		// the mobile one, but getModelResScopeDER never returns either, so a pos-1 match gives
		// "<PSDEVIEWBASE>" whenever the scope relation name is non-empty.
		if (!newValueMap.containsKey("psdeviewbaseid") && !ObjectUtils.isEmpty(objValue = m.getPSDEViewBaseId())) {
			ModelNode modelNode = this.getLastExportModel("PSDEVIEWBASE", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSDEVIEWBASE_PSDEVIEWBASEID")) {
						newValueMap.put("psdeviewbaseid", "<PSDEVIEWBASE>");
					} else {
						newValueMap.put("psdeviewbaseid", "");
					}
				} else {
					newValueMap.put("psdeviewbaseid", "<PSDEVIEWBASE>");
				}
				String text = m.getPSDEViewBaseName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psdeviewbasename", "");
				}
			} else {
				newValueMap.put("psdeviewbaseid", getModelUniqueTag("PSDEVIEWBASE", (String) objValue, resFolder));
			}
		}
		// First of the four language-resource keys, all checked against the same last exported
		// PSLANGUAGERES node. Each blanks only its own name key.
		if (!newValueMap.containsKey("cappslanresid") && !ObjectUtils.isEmpty(objValue = m.getCapPSLanResId())) {
			ModelNode modelNode = this.getLastExportModel("PSLANGUAGERES", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSLANGUAGERES_CAPPSLANRESID")) {
						newValueMap.put("cappslanresid", "<PSLANGUAGERES>");
					} else {
						newValueMap.put("cappslanresid", "");
					}
				} else {
					newValueMap.put("cappslanresid", "<PSLANGUAGERES>");
				}
				String text = m.getCapPSLanResName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("cappslanresname", "");
				}
			} else {
				newValueMap.put("cappslanresid", getModelUniqueTag("PSLANGUAGERES", (String) objValue, resFolder));
			}
		}
		// Confirmation-message language resource, using the same PSLANGUAGERES node as the caption
		// field above.
		if (!newValueMap.containsKey("cmpslanresid") && !ObjectUtils.isEmpty(objValue = m.getCMPSLanResId())) {
			ModelNode modelNode = this.getLastExportModel("PSLANGUAGERES", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSLANGUAGERES_CMPSLANRESID")) {
						newValueMap.put("cmpslanresid", "<PSLANGUAGERES>");
					} else {
						newValueMap.put("cmpslanresid", "");
					}
				} else {
					newValueMap.put("cmpslanresid", "<PSLANGUAGERES>");
				}
				String text = m.getCMPSLanResName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("cmpslanresname", "");
				}
			} else {
				newValueMap.put("cmpslanresid", getModelUniqueTag("PSLANGUAGERES", (String) objValue, resFolder));
			}
		}
		// Success-message language resource, with key smpslanresid and name key smpslanresname.
		if (!newValueMap.containsKey("smpslanresid") && !ObjectUtils.isEmpty(objValue = m.getSMPSLanResId())) {
			ModelNode modelNode = this.getLastExportModel("PSLANGUAGERES", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSLANGUAGERES_SMPSLANRESID")) {
						newValueMap.put("smpslanresid", "<PSLANGUAGERES>");
					} else {
						newValueMap.put("smpslanresid", "");
					}
				} else {
					newValueMap.put("smpslanresid", "<PSLANGUAGERES>");
				}
				String text = m.getSMPSLanResName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("smpslanresname", "");
				}
			} else {
				newValueMap.put("smpslanresid", getModelUniqueTag("PSLANGUAGERES", (String) objValue, resFolder));
			}
		}
		// Tip language resource, the last of the four PSLANGUAGERES references.
		if (!newValueMap.containsKey("tippslanresid") && !ObjectUtils.isEmpty(objValue = m.getTipPSLanResId())) {
			ModelNode modelNode = this.getLastExportModel("PSLANGUAGERES", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSLANGUAGERES_TIPPSLANRESID")) {
						newValueMap.put("tippslanresid", "<PSLANGUAGERES>");
					} else {
						newValueMap.put("tippslanresid", "");
					}
				} else {
					newValueMap.put("tippslanresid", "<PSLANGUAGERES>");
				}
				String text = m.getTipPSLanResName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("tippslanresname", "");
				}
			} else {
				newValueMap.put("tippslanresid", getModelUniqueTag("PSLANGUAGERES", (String) objValue, resFolder));
			}
		}
		// Module reference. The module id ranks last in getModelResScopeDER, so with pos 1 it gets
		// an empty string only when the entity, workflow version and workflow ids are all empty.
		// Example: only PSModuleId M1 is set and the node has key M1 and pos 1, which gives
		// psmoduleid "".
		if (!newValueMap.containsKey("psmoduleid") && !ObjectUtils.isEmpty(objValue = m.getPSModuleId())) {
			ModelNode modelNode = this.getLastExportModel("PSMODULE", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSMODULE_PSMODULEID")) {
						newValueMap.put("psmoduleid", "<PSMODULE>");
					} else {
						newValueMap.put("psmoduleid", "");
					}
				} else {
					newValueMap.put("psmoduleid", "<PSMODULE>");
				}
				String text = m.getPSModuleName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("psmodulename", "");
				}
			} else {
				newValueMap.put("psmoduleid", getModelUniqueTag("PSMODULE", (String) objValue, resFolder));
			}
		}
		// System counter reference, checked against PSSYSCOUNTER. With pos 1 and any non-empty
		// scope relation name, it gets the placeholder.
		if (!newValueMap.containsKey("pssyscounterid") && !ObjectUtils.isEmpty(objValue = m.getPSSysCounterId())) {
			ModelNode modelNode = this.getLastExportModel("PSSYSCOUNTER", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSSYSCOUNTER_PSSYSCOUNTERID")) {
						newValueMap.put("pssyscounterid", "<PSSYSCOUNTER>");
					} else {
						newValueMap.put("pssyscounterid", "");
					}
				} else {
					newValueMap.put("pssyscounterid", "<PSSYSCOUNTER>");
				}
				String text = m.getPSSysCounterName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssyscountername", "");
				}
			} else {
				newValueMap.put("pssyscounterid", getModelUniqueTag("PSSYSCOUNTER", (String) objValue, resFolder));
			}
		}
		// Dynamic system model reference, checked against the last exported PSSYSDYNAMODEL node.
		if (!newValueMap.containsKey("pssysdynamodelid") && !ObjectUtils.isEmpty(objValue = m.getPSSysDynaModelId())) {
			ModelNode modelNode = this.getLastExportModel("PSSYSDYNAMODEL", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSSYSDYNAMODEL_PSSYSDYNAMODELID")) {
						newValueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
					} else {
						newValueMap.put("pssysdynamodelid", "");
					}
				} else {
					newValueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
				}
				String text = m.getPSSysDynaModelName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssysdynamodelname", "");
				}
			} else {
				newValueMap.put("pssysdynamodelid", getModelUniqueTag("PSSYSDYNAMODEL", (String) objValue, resFolder));
			}
		}
		// Image reference, checked against PSSYSIMAGE, with name key pssysimagename.
		if (!newValueMap.containsKey("pssysimageid") && !ObjectUtils.isEmpty(objValue = m.getPSSysImageId())) {
			ModelNode modelNode = this.getLastExportModel("PSSYSIMAGE", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSSYSIMAGE_PSSYSIMAGEID")) {
						newValueMap.put("pssysimageid", "<PSSYSIMAGE>");
					} else {
						newValueMap.put("pssysimageid", "");
					}
				} else {
					newValueMap.put("pssysimageid", "<PSSYSIMAGE>");
				}
				String text = m.getPSSysImageName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssysimagename", "");
				}
			} else {
				newValueMap.put("pssysimageid", getModelUniqueTag("PSSYSIMAGE", (String) objValue, resFolder));
			}
		}
		// Preset system view reference, checked against PSSYSPDTVIEW.
		if (!newValueMap.containsKey("pssyspdtviewid") && !ObjectUtils.isEmpty(objValue = m.getPSSysPDTViewId())) {
			ModelNode modelNode = this.getLastExportModel("PSSYSPDTVIEW", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSSYSPDTVIEW_PSSYSPDTVIEWID")) {
						newValueMap.put("pssyspdtviewid", "<PSSYSPDTVIEW>");
					} else {
						newValueMap.put("pssyspdtviewid", "");
					}
				} else {
					newValueMap.put("pssyspdtviewid", "<PSSYSPDTVIEW>");
				}
				String text = m.getPSSysPDTViewName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssyspdtviewname", "");
				}
			} else {
				newValueMap.put("pssyspdtviewid", getModelUniqueTag("PSSYSPDTVIEW", (String) objValue, resFolder));
			}
		}
		// Front-end plugin reference, checked against PSSYSPFPLUGIN with the same three-way
		// choice.
		if (!newValueMap.containsKey("pssyspfpluginid") && !ObjectUtils.isEmpty(objValue = m.getPSSysPFPluginId())) {
			ModelNode modelNode = this.getLastExportModel("PSSYSPFPLUGIN", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSSYSPFPLUGIN_PSSYSPFPLUGINID")) {
						newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
					} else {
						newValueMap.put("pssyspfpluginid", "");
					}
				} else {
					newValueMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
				}
				String text = m.getPSSysPFPluginName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssyspfpluginname", "");
				}
			} else {
				newValueMap.put("pssyspfpluginid", getModelUniqueTag("PSSYSPFPLUGIN", (String) objValue, resFolder));
			}
		}
		// Requirement item reference, checked against PSSYSREQITEM.
		if (!newValueMap.containsKey("pssysreqitemid") && !ObjectUtils.isEmpty(objValue = m.getPSSysReqItemId())) {
			ModelNode modelNode = this.getLastExportModel("PSSYSREQITEM", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSSYSREQITEM_PSSYSREQITEMID")) {
						newValueMap.put("pssysreqitemid", "<PSSYSREQITEM>");
					} else {
						newValueMap.put("pssysreqitemid", "");
					}
				} else {
					newValueMap.put("pssysreqitemid", "<PSSYSREQITEM>");
				}
				String text = m.getPSSysReqItemName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssysreqitemname", "");
				}
			} else {
				newValueMap.put("pssysreqitemid", getModelUniqueTag("PSSYSREQITEM", (String) objValue, resFolder));
			}
		}
		// System view-logic reference, checked against PSSYSVIEWLOGIC and kept apart from the
		// entity view-logic key above.
		if (!newValueMap.containsKey("pssysviewlogicid") && !ObjectUtils.isEmpty(objValue = m.getPSSysViewLogicId())) {
			ModelNode modelNode = this.getLastExportModel("PSSYSVIEWLOGIC", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSSYSVIEWLOGIC_PSSYSVIEWLOGICID")) {
						newValueMap.put("pssysviewlogicid", "<PSSYSVIEWLOGIC>");
					} else {
						newValueMap.put("pssysviewlogicid", "");
					}
				} else {
					newValueMap.put("pssysviewlogicid", "<PSSYSVIEWLOGIC>");
				}
				String text = m.getPSSysViewLogicName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("pssysviewlogicname", "");
				}
			} else {
				newValueMap.put("pssysviewlogicid", getModelUniqueTag("PSSYSVIEWLOGIC", (String) objValue, resFolder));
			}
		}
		// Workflow link reference. Unlike most fields it has no name key, so only pswflinkid can
		// be written here.
		if (!newValueMap.containsKey("pswflinkid") && !ObjectUtils.isEmpty(objValue = m.getPSWFLinkId())) {
			ModelNode modelNode = this.getLastExportModel("PSWFLINK", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSWFLINK_PSWFPLINKID")) {
						newValueMap.put("pswflinkid", "<PSWFLINK>");
					} else {
						newValueMap.put("pswflinkid", "");
					}
				} else {
					newValueMap.put("pswflinkid", "<PSWFLINK>");
				}
			} else {
				newValueMap.put("pswflinkid", getModelUniqueTag("PSWFLINK", (String) objValue, resFolder));
			}
		}
		// Workflow process reference. Like the link, there is no name key to blank, only the id
		// key.
		if (!newValueMap.containsKey("pswfprocessid") && !ObjectUtils.isEmpty(objValue = m.getPSWFProcessId())) {
			ModelNode modelNode = this.getLastExportModel("PSWFPROCESS", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSWFPROCESS_PSWFPROCESSID")) {
						newValueMap.put("pswfprocessid", "<PSWFPROCESS>");
					} else {
						newValueMap.put("pswfprocessid", "");
					}
				} else {
					newValueMap.put("pswfprocessid", "<PSWFPROCESS>");
				}
			} else {
				newValueMap.put("pswfprocessid", getModelUniqueTag("PSWFPROCESS", (String) objValue, resFolder));
			}
		}
		// Workflow version ranks second in getModelResScopeDER. With pos 1 it gets an empty string
		// only when PSDEId is empty. Example: PSDEId empty, PSWFVersionId V1, node key V1 and pos
		// 1 gives pswfversionid "".
		if (!newValueMap.containsKey("pswfversionid") && !ObjectUtils.isEmpty(objValue = m.getPSWFVersionId())) {
			ModelNode modelNode = this.getLastExportModel("PSWFVERSION", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSWFVERSION_PSWFVERSIONID")) {
						newValueMap.put("pswfversionid", "<PSWFVERSION>");
					} else {
						newValueMap.put("pswfversionid", "");
					}
				} else {
					newValueMap.put("pswfversionid", "<PSWFVERSION>");
				}
				String text = m.getPSWFVersionName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("pswfversionname", "");
				}
			} else {
				newValueMap.put("pswfversionid", getModelUniqueTag("PSWFVERSION", (String) objValue, resFolder));
			}
		}
		// Workflow reference, checked against PSWORKFLOW. It ranks third, so with pos 1 an empty
		// string needs both PSDEId and PSWFVersionId to be empty.
		if (!newValueMap.containsKey("pswfid") && !ObjectUtils.isEmpty(objValue = m.getPSWFId())) {
			ModelNode modelNode = this.getLastExportModel("PSWORKFLOW", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				if (modelNode.pos == 1) {
					String derName = getModelResScopeDER(m);
					if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEUIACTION_PSWORKFLOW_PSWFID")) {
						newValueMap.put("pswfid", "<PSWORKFLOW>");
					} else {
						newValueMap.put("pswfid", "");
					}
				} else {
					newValueMap.put("pswfid", "<PSWORKFLOW>");
				}
				String text = m.getPSWFName();
				if (text != null && text.equals(modelNode.text)) {
					newValueMap.put("pswfname", "");
				}
			} else {
				newValueMap.put("pswfid", getModelUniqueTag("PSWORKFLOW", (String) objValue, resFolder));
			}
		}
		// The base runs last and receives newValueMap with every entry added above.
		super.onFillModel(data, m, resFolder, newValueMap);
	}

	/**
	 * Adds nothing of its own and hands m straight to the base implementation.
	 */
	@Override
	protected void onFillModel(PSDEUIAction m) throws Exception {
		Object objValue = null;
		super.onFillModel(m);
	}

	/**
	 * Picks the relation name by a fixed priority: entity id, then workflow version id, then
	 * workflow id, then module id. The first non-empty one wins and the rest are not read.
	 * Example: PSDEId empty, PSWFVersionId V1 and PSModuleId M1 gives the workflow-version name.
	 * With all four empty, the base decides. The export fill relies on this order for its
	 * empty-or-placeholder choice.
	 */
	@Override
	public String getModelResScopeDER(PSDEUIAction m) throws Exception {
		String pickupValue = null;

		pickupValue = m.getPSDEId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEUIACTION_PSDATAENTITY_PSDEID";
		}

		pickupValue = m.getPSWFVersionId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEUIACTION_PSWFVERSION_PSWFVERSIONID";
		}

		pickupValue = m.getPSWFId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEUIACTION_PSWORKFLOW_PSWFID";
		}

		pickupValue = m.getPSModuleId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEUIACTION_PSMODULE_PSMODULEID";
		}

		return super.getModelResScopeDER(m);
	}

	/**
	 * A non-empty RepPSSysUIActionId is returned in place of the tag the base would compute.
	 * getModel tries the same property first when looking a tag up.
	 */
	@Override
	public String getModelTag(PSDEUIAction m) {
		if (!ObjectUtils.isEmpty(m.getRepPSSysUIActionId()))
			return m.getRepPSSysUIActionId();

		return super.getModelTag(m);
	}

	/**
	 * Looks a record up by tag in two steps: first as a RepPSSysUIActionId through select, then
	 * through the base lookup.
	 */
	@Override
	public boolean getModel(PSDEUIAction m, String tag) throws Exception {
		// Copies m's current values before the trial write so they can be put back after a miss. A
		// null any() gives an empty copy.
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		if (m.any() != null)
			backup.putAll(m.any());

		// First try: the tag is treated as a RepPSSysUIActionId, and on a hit select's result is
		// returned as true.
		m.setRepPSSysUIActionId(tag);
		if (select(m, true))
			return true;

		// On a miss, resetAll(true) is called and the copied values are put back before the base
		// lookup runs with the same tag.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}

	/**
	 * Mode 1 is accepted without consulting the base. Every other mode gets the base's answer.
	 */
	@Override
	protected boolean testCompileCurModel(PSDEUIAction m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		if (mode == 1)
			return true;

		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}

	/**
	 * Uses the same priority as getModelResScopeDER but returns "TYPE#id" for the winning
	 * reference. For example, PSDEId E1 gives "PSDATAENTITY#E1" even when a module id is also set.
	 * If one of the two orders changes and the other does not, the scope and the relation name
	 * would point at different owners.
	 */
	@Override
	public String getModelResScope(PSDEUIAction m) throws Exception {
		String pickupValue = null;

		pickupValue = m.getPSDEId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDATAENTITY#%1$s", pickupValue);
		}

		pickupValue = m.getPSWFVersionId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSWFVERSION#%1$s", pickupValue);
		}

		pickupValue = m.getPSWFId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSWORKFLOW#%1$s", pickupValue);
		}

		pickupValue = m.getPSModuleId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSMODULE#%1$s", pickupValue);
		}

		return super.getModelResScope(m);
	}

	/**
	 * Always reports true, without reading m.
	 */
	@Override
	public boolean testModelRef(PSDEUIAction m) throws Exception {
		return true;
	}
}
