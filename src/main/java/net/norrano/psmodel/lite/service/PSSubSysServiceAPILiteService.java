/*
 * Keeps the import, export and compile hooks for one subsystem service API model, the base class
 * drives those hooks. On import it resolves seven reference ids. In full mode each id becomes a
 * model key and its display name is copied from the last compiled node. In simple mode it reads
 * the name from session storage. On export it records placeholders for those references in a
 * per-column map. It then writes the three child types (PSSUBSYSSADE, PSSUBSYSSADERS,
 * PSSUBSYSSADETAIL) either into their own folders or, by level, inline under a lower-cased plural
 * key, which the compile hook reads back. Each override does its own work first and calls the base
 * last, so the base always sees the adjusted model.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSubSysSADE;
import net.norrano.psmodel.core.domain.PSSubSysSADERS;
import net.norrano.psmodel.core.domain.PSSubSysSADetail;
import net.norrano.psmodel.core.domain.PSSubSysServiceAPI;
import net.norrano.psmodel.core.filter.PSSubSysServiceAPIFilter;
import net.norrano.psmodel.core.service.IPSSubSysServiceAPIService;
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
 * [PSSUBSYSSERVICEAPI]模型服务对象
 */
public class PSSubSysServiceAPILiteService extends PSModelLiteServiceBase<PSSubSysServiceAPI, PSSubSysServiceAPIFilter>
		implements IPSSubSysServiceAPIService {

	/**
	 * Written to only by the error paths of onFillModelKey, just before the same message is
	 * rethrown.
	 */
	private static final Log log = LogFactory.getLog(PSSubSysServiceAPILiteService.class);

	/**
	 * Takes no arguments and does no work beyond the implicit base constructor.
	 */
	public PSSubSysServiceAPILiteService() {

	}

	/**
	 * Returns a new, empty domain object on each call, so no two callers share one instance.
	 */
	@Override
	public PSSubSysServiceAPI createDomain() {
		return new PSSubSysServiceAPI();
	}

	/**
	 * Returns a new, empty filter on each call, in the same way as createDomain.
	 */
	@Override
	public PSSubSysServiceAPIFilter createFilter() {
		return new PSSubSysServiceAPIFilter();
	}

	/**
	 * True gives the singular name, false the plural. Other services of this framework answer the
	 * same call, and this class asks its child services for the plural form to build folder names
	 * and lower-cased map keys.
	 */
	@Override
	public String getModelName(boolean bSingle) {
		if (bSingle) {
			return "PSSUBSYSSERVICEAPI";
		} else {
			return "PSSUBSYSSERVICEAPIS";
		}
	}

	/**
	 * Only defers to the base, and is the place to turn the import/export model mode on or off for
	 * this type alone.
	 */
	@Override
	protected boolean isEnableImpExpModelMode() {
		return super.isEnableImpExpModelMode();
	}

	@Override
	protected void onFillModelKey(PSSubSysServiceAPI m, Map<String, Object> data, String folder, String resFolder,
			boolean dataMode) throws Exception {
		// Reference ids are rewritten only in the data pass. Otherwise the model goes to the
		// base class unchanged.
		if (dataMode) {
			{
				// Module reference. In full mode the id is replaced by the key that getModelKey
				// computes against folder. In simple mode the id is left as given and only the
				// name is looked up.
				String pickupValue = m.getPSModuleId();
				if (StringUtils.hasLength(pickupValue)) {
					if (!this.isSimpleImportExportMode()) {
						try {
							// The setter overwrites the id in place, so the check below compares
							// the node with the resolved key and not with the original
							// pickupValue.
							m.setPSModuleId(getModelKey("PSMODULE", pickupValue, folder, "PSMODULEID"));
						} catch (Exception ex) {
							// Both the log line and the thrown exception carry the column code,
							// its label, the original value and the cause message. The cause is
							// passed on, so the stack chain survives the rethrow.
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", pickupValue,
									ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", pickupValue,
									ex.getMessage()), ex);
						}
						// The name is copied only when the last compiled PSMODULE node has exactly
						// the resolved key. A node left over from some other module is therefore
						// never applied to this record.
						ModelNode modelNode = getLastCompileModel("PSMODULE");
						if ((modelNode != null) && (((String) m.getPSModuleId()).equals(modelNode.key))) {
							m.setPSModuleName((String) modelNode.text);
						}
					} else {
						try {
							Map<String, Object> item = null;
							// Storage is read with the raw id. A lookup that throws, or one that
							// gives back no map, ends in the same logged and wrapped exception
							// through the catch below.
							item = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage()
									.get("PSMODULE", pickupValue, false);
							m.setPSModuleName((String) item.get("psmodulename"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", pickupValue,
									ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", pickupValue,
									ex.getMessage()), ex);
						}
					}
				}
			}
			{
				// Dynamic system model reference, handled the same way as the module. The name
				// comes from the node text or from the pssysdynamodelname column.
				String pickupValue = m.getPSSysDynaModelId();
				if (StringUtils.hasLength(pickupValue)) {
					if (!this.isSimpleImportExportMode()) {
						try {
							m.setPSSysDynaModelId(getModelKey("PSSYSDYNAMODEL", pickupValue, folder, "PSSYSDYNAMODELID"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型",
									pickupValue, ex.getMessage()), ex);
						}
						ModelNode modelNode = getLastCompileModel("PSSYSDYNAMODEL");
						if ((modelNode != null) && (((String) m.getPSSysDynaModelId()).equals(modelNode.key))) {
							m.setPSSysDynaModelName((String) modelNode.text);
						}
					} else {
						try {
							Map<String, Object> item = null;
							item = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage()
									.get("PSSYSDYNAMODEL", pickupValue, false);
							m.setPSSysDynaModelName((String) item.get("pssysdynamodelname"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "动态系统模型",
									pickupValue, ex.getMessage()), ex);
						}
					}
				}
			}
			{
				// EAI scheme reference, handled in the same pattern. The name comes from the node
				// text or from the pssyseaischemename column.
				String pickupValue = m.getPSSysEAISchemeId();
				if (StringUtils.hasLength(pickupValue)) {
					if (!this.isSimpleImportExportMode()) {
						try {
							m.setPSSysEAISchemeId(getModelKey("PSSYSEAISCHEME", pickupValue, folder, "PSSYSEAISCHEMEID"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSEAISCHEMEID", "系统集成体系",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSEAISCHEMEID", "系统集成体系",
									pickupValue, ex.getMessage()), ex);
						}
						ModelNode modelNode = getLastCompileModel("PSSYSEAISCHEME");
						if ((modelNode != null) && (((String) m.getPSSysEAISchemeId()).equals(modelNode.key))) {
							m.setPSSysEAISchemeName((String) modelNode.text);
						}
					} else {
						try {
							Map<String, Object> item = null;
							item = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage()
									.get("PSSYSEAISCHEME", pickupValue, false);
							m.setPSSysEAISchemeName((String) item.get("pssyseaischemename"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSEAISCHEMEID", "系统集成体系",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSEAISCHEMEID", "系统集成体系",
									pickupValue, ex.getMessage()), ex);
						}
					}
				}
			}
			{
				// SA handler reference, handled in the same pattern. The name comes from the node
				// text or from the pssyssahandlername column.
				String pickupValue = m.getPSSysSAHandlerId();
				if (StringUtils.hasLength(pickupValue)) {
					if (!this.isSimpleImportExportMode()) {
						try {
							m.setPSSysSAHandlerId(getModelKey("PSSYSSAHANDLER", pickupValue, folder, "PSSYSSAHANDLERID"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSAHANDLERID", "系统服务接口处理器",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSAHANDLERID", "系统服务接口处理器",
									pickupValue, ex.getMessage()), ex);
						}
						ModelNode modelNode = getLastCompileModel("PSSYSSAHANDLER");
						if ((modelNode != null) && (((String) m.getPSSysSAHandlerId()).equals(modelNode.key))) {
							m.setPSSysSAHandlerName((String) modelNode.text);
						}
					} else {
						try {
							Map<String, Object> item = null;
							item = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage()
									.get("PSSYSSAHANDLER", pickupValue, false);
							m.setPSSysSAHandlerName((String) item.get("pssyssahandlername"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSAHANDLERID", "系统服务接口处理器",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSAHANDLERID", "系统服务接口处理器",
									pickupValue, ex.getMessage()), ex);
						}
					}
				}
			}
			{
				// Referenced system service API, handled in the same pattern. The name comes from
				// the node text or from the pssysserviceapiname column.
				String pickupValue = m.getPSSysServiceAPIId();
				if (StringUtils.hasLength(pickupValue)) {
					if (!this.isSimpleImportExportMode()) {
						try {
							m.setPSSysServiceAPIId(getModelKey("PSSYSSERVICEAPI", pickupValue, folder, "PSSYSSERVICEAPIID"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSERVICEAPIID", "系统服务接口",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSERVICEAPIID", "系统服务接口",
									pickupValue, ex.getMessage()), ex);
						}
						ModelNode modelNode = getLastCompileModel("PSSYSSERVICEAPI");
						if ((modelNode != null) && (((String) m.getPSSysServiceAPIId()).equals(modelNode.key))) {
							m.setPSSysServiceAPIName((String) modelNode.text);
						}
					} else {
						try {
							Map<String, Object> item = null;
							item = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage()
									.get("PSSYSSERVICEAPI", pickupValue, false);
							m.setPSSysServiceAPIName((String) item.get("pssysserviceapiname"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSERVICEAPIID", "系统服务接口",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSERVICEAPIID", "系统服务接口",
									pickupValue, ex.getMessage()), ex);
						}
					}
				}
			}
			{
				// The first of two plugin columns that both resolve against the PSSYSSFPLUGIN
				// type. They share the same last-compiled node, so the key match decides which of
				// the two columns gets the name.
				String pickupValue = m.getDEPSSysSFPluginId();
				if (StringUtils.hasLength(pickupValue)) {
					if (!this.isSimpleImportExportMode()) {
						try {
							m.setDEPSSysSFPluginId(getModelKey("PSSYSSFPLUGIN", pickupValue, folder, "DEPSSYSSFPLUGINID"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DEPSSYSSFPLUGINID", "实体后台扩展插件",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DEPSSYSSFPLUGINID", "实体后台扩展插件",
									pickupValue, ex.getMessage()), ex);
						}
						ModelNode modelNode = getLastCompileModel("PSSYSSFPLUGIN");
						if ((modelNode != null) && (((String) m.getDEPSSysSFPluginId()).equals(modelNode.key))) {
							m.setDEPSSysSFPluginName((String) modelNode.text);
						}
					} else {
						try {
							Map<String, Object> item = null;
							item = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage()
									.get("PSSYSSFPLUGIN", pickupValue, false);
							m.setDEPSSysSFPluginName((String) item.get("pssyssfpluginname"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DEPSSYSSFPLUGINID", "实体后台扩展插件",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DEPSSYSSFPLUGINID", "实体后台扩展插件",
									pickupValue, ex.getMessage()), ex);
						}
					}
				}
			}
			{
				// Second plugin column. It is resolved and named just like the DE plugin column
				// above, and reads the same pssyssfpluginname storage column.
				String pickupValue = m.getPSSysSFPluginId();
				if (StringUtils.hasLength(pickupValue)) {
					if (!this.isSimpleImportExportMode()) {
						try {
							m.setPSSysSFPluginId(getModelKey("PSSYSSFPLUGIN", pickupValue, folder, "PSSYSSFPLUGINID"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后台扩展插件",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后台扩展插件",
									pickupValue, ex.getMessage()), ex);
						}
						ModelNode modelNode = getLastCompileModel("PSSYSSFPLUGIN");
						if ((modelNode != null) && (((String) m.getPSSysSFPluginId()).equals(modelNode.key))) {
							m.setPSSysSFPluginName((String) modelNode.text);
						}
					} else {
						try {
							Map<String, Object> item = null;
							item = (Map<String, Object>) PSModelServiceSession.getCurrent().getPSModelStorage()
									.get("PSSYSSFPLUGIN", pickupValue, false);
							m.setPSSysSFPluginName((String) item.get("pssyssfpluginname"));
						} catch (Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后台扩展插件",
									pickupValue, ex.getMessage()), ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后台扩展插件",
									pickupValue, ex.getMessage()), ex);
						}
					}
				}
			}
		}
		// Runs in both passes. In the data pass it runs after all seven references are rewritten,
		// so the base sees resolved keys.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

	/**
	 * Builds uniqueMap, which maps a lower-case column to the value that replaces it on export,
	 * and then hands it to the base. For each non-empty reference that the caller has not already
	 * mapped, there are two cases. If the last exported node of that type has the same key, the id
	 * becomes an empty string or a "<TYPE>" placeholder, and the name is blanked when it equals
	 * the node text. Otherwise the id becomes the unique tag from getModelUniqueTag.
	 */
	@Override
	protected void onFillModel(Map<String, Object> map, PSSubSysServiceAPI m, String resFolder,
			Map<String, String> uniqueMap) throws Exception {
		// The record's own id column always gets an empty entry, whatever the caller put there.
		uniqueMap.put("pssubsysserviceapiid", "");
		// A column the caller already placed in uniqueMap is left untouched. Putting a key in
		// beforehand is how a caller pins a column's export value.
		if (!uniqueMap.containsKey("psmoduleid")) {
			{
				Object objValue = m.getPSModuleId();
				if (!ObjectUtils.isEmpty(objValue)) {
					// The node is taken from getLastExportModel with depth argument 1. Its key,
					// pos and text fields drive the choice below.
					ModelNode modelNode = getLastExportModel("PSMODULE", 1);
					if (modelNode != null && modelNode.key.equals(objValue)) {
						// With pos 1 the outcome depends on getModelResScopeDER. Example: this
						// block only runs with a non-empty module id, and then that method returns
						// exactly the module relation name. So the equality holds and psmoduleid
						// always becomes "" here.
						if (modelNode.pos == 1) {
							String derName = getModelResScopeDER(m);
							if (!ObjectUtils.isEmpty(derName)
									&& !derName.equals("DER1N_PSSUBSYSSERVICEAPI_PSMODULE_PSMODULEID")) {
								uniqueMap.put("psmoduleid", "<PSMODULE>");
							} else {
								uniqueMap.put("psmoduleid", "");
							}
						} else {
							uniqueMap.put("psmoduleid", "<PSMODULE>");
						}
						// The name is blanked only when it still equals the node text, so a record
						// whose name differs from the node keeps its own name in the export.
						String text = m.getPSModuleName();
						if (text != null && text.equals(modelNode.text)) {
							uniqueMap.put("psmodulename", "");
						}
					} else {
						// No matching node: the id is swapped for the unique tag of the referenced
						// PSMODULE, computed from its id and resFolder.
						uniqueMap.put("psmoduleid", getModelUniqueTag("PSMODULE", (String) objValue, resFolder));
					}
				}
			}
		}
		// Dynamic model column. Example with pos 1: when a module id is set, the scope relation
		// name is the module one, which differs, so the column becomes "<PSSYSDYNAMODEL>". With no
		// module the base result decides.
		if (!uniqueMap.containsKey("pssysdynamodelid")) {
			{
				Object objValue = m.getPSSysDynaModelId();
				if (!ObjectUtils.isEmpty(objValue)) {
					ModelNode modelNode = getLastExportModel("PSSYSDYNAMODEL", 1);
					if (modelNode != null && modelNode.key.equals(objValue)) {
						if (modelNode.pos == 1) {
							String derName = getModelResScopeDER(m);
							if (!ObjectUtils.isEmpty(derName)
									&& !derName.equals("DER1N_PSSUBSYSSERVICEAPI_PSSYSDYNAMODEL_PSSYSDYNAMODELID")) {
								uniqueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
							} else {
								uniqueMap.put("pssysdynamodelid", "");
							}
						} else {
							uniqueMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
						}
						String text = m.getPSSysDynaModelName();
						if (text != null && text.equals(modelNode.text)) {
							uniqueMap.put("pssysdynamodelname", "");
						}
					} else {
						uniqueMap.put("pssysdynamodelid", getModelUniqueTag("PSSYSDYNAMODEL", (String) objValue, resFolder));
					}
				}
			}
		}
		// EAI scheme column. It uses the same pos and scope-relation rule, so with a module set
		// and pos 1 it gets "<PSSYSEAISCHEME>".
		if (!uniqueMap.containsKey("pssyseaischemeid")) {
			{
				Object objValue = m.getPSSysEAISchemeId();
				if (!ObjectUtils.isEmpty(objValue)) {
					ModelNode modelNode = getLastExportModel("PSSYSEAISCHEME", 1);
					if (modelNode != null && modelNode.key.equals(objValue)) {
						if (modelNode.pos == 1) {
							String derName = getModelResScopeDER(m);
							if (!ObjectUtils.isEmpty(derName)
									&& !derName.equals("DER1N_PSSUBSYSSERVICEAPI_PSSYSEAISCHEME_PSSYSEAISCHEMEID")) {
								uniqueMap.put("pssyseaischemeid", "<PSSYSEAISCHEME>");
							} else {
								uniqueMap.put("pssyseaischemeid", "");
							}
						} else {
							uniqueMap.put("pssyseaischemeid", "<PSSYSEAISCHEME>");
						}
						String text = m.getPSSysEAISchemeName();
						if (text != null && text.equals(modelNode.text)) {
							uniqueMap.put("pssyseaischemename", "");
						}
					} else {
						uniqueMap.put("pssyseaischemeid", getModelUniqueTag("PSSYSEAISCHEME", (String) objValue, resFolder));
					}
				}
			}
		}
		// SA handler column, mapped by the same rule as the columns above.
		if (!uniqueMap.containsKey("pssyssahandlerid")) {
			{
				Object objValue = m.getPSSysSAHandlerId();
				if (!ObjectUtils.isEmpty(objValue)) {
					ModelNode modelNode = getLastExportModel("PSSYSSAHANDLER", 1);
					if (modelNode != null && modelNode.key.equals(objValue)) {
						if (modelNode.pos == 1) {
							String derName = getModelResScopeDER(m);
							if (!ObjectUtils.isEmpty(derName)
									&& !derName.equals("DER1N_PSSUBSYSSERVICEAPI_PSSYSSAHANDLER_PSSYSSAHANDLERID")) {
								uniqueMap.put("pssyssahandlerid", "<PSSYSSAHANDLER>");
							} else {
								uniqueMap.put("pssyssahandlerid", "");
							}
						} else {
							uniqueMap.put("pssyssahandlerid", "<PSSYSSAHANDLER>");
						}
						String text = m.getPSSysSAHandlerName();
						if (text != null && text.equals(modelNode.text)) {
							uniqueMap.put("pssyssahandlername", "");
						}
					} else {
						uniqueMap.put("pssyssahandlerid", getModelUniqueTag("PSSYSSAHANDLER", (String) objValue, resFolder));
					}
				}
			}
		}
		// Referenced service API column, mapped by the same rule.
		if (!uniqueMap.containsKey("pssysserviceapiid")) {
			{
				Object objValue = m.getPSSysServiceAPIId();
				if (!ObjectUtils.isEmpty(objValue)) {
					ModelNode modelNode = getLastExportModel("PSSYSSERVICEAPI", 1);
					if (modelNode != null && modelNode.key.equals(objValue)) {
						if (modelNode.pos == 1) {
							String derName = getModelResScopeDER(m);
							if (!ObjectUtils.isEmpty(derName)
									&& !derName.equals("DER1N_PSSUBSYSSERVICEAPI_PSSYSSERVICEAPI_PSSYSSERVICEAPIID")) {
								uniqueMap.put("pssysserviceapiid", "<PSSYSSERVICEAPI>");
							} else {
								uniqueMap.put("pssysserviceapiid", "");
							}
						} else {
							uniqueMap.put("pssysserviceapiid", "<PSSYSSERVICEAPI>");
						}
						String text = m.getPSSysServiceAPIName();
						if (text != null && text.equals(modelNode.text)) {
							uniqueMap.put("pssysserviceapiname", "");
						}
					} else {
						uniqueMap.put("pssysserviceapiid", getModelUniqueTag("PSSYSSERVICEAPI", (String) objValue, resFolder));
					}
				}
			}
		}
		// Both plugin columns compare with the same last exported PSSYSSFPLUGIN node, so a single
		// node can produce placeholders for both when both ids equal its key.
		if (!uniqueMap.containsKey("depssyssfpluginid")) {
			{
				Object objValue = m.getDEPSSysSFPluginId();
				if (!ObjectUtils.isEmpty(objValue)) {
					ModelNode modelNode = getLastExportModel("PSSYSSFPLUGIN", 1);
					if (modelNode != null && modelNode.key.equals(objValue)) {
						if (modelNode.pos == 1) {
							String derName = getModelResScopeDER(m);
							if (!ObjectUtils.isEmpty(derName)
									&& !derName.equals("DER1N_PSSUBSYSSERVICEAPI_PSSYSSFPLUGIN_DEPSSYSSFPLUGINID")) {
								uniqueMap.put("depssyssfpluginid", "<PSSYSSFPLUGIN>");
							} else {
								uniqueMap.put("depssyssfpluginid", "");
							}
						} else {
							uniqueMap.put("depssyssfpluginid", "<PSSYSSFPLUGIN>");
						}
						String text = m.getDEPSSysSFPluginName();
						if (text != null && text.equals(modelNode.text)) {
							uniqueMap.put("depssyssfpluginname", "");
						}
					} else {
						uniqueMap.put("depssyssfpluginid", getModelUniqueTag("PSSYSSFPLUGIN", (String) objValue, resFolder));
					}
				}
			}
		}
		// Plain plugin column, mapped like the DE plugin column but checked against its own
		// relation name.
		if (!uniqueMap.containsKey("pssyssfpluginid")) {
			{
				Object objValue = m.getPSSysSFPluginId();
				if (!ObjectUtils.isEmpty(objValue)) {
					ModelNode modelNode = getLastExportModel("PSSYSSFPLUGIN", 1);
					if (modelNode != null && modelNode.key.equals(objValue)) {
						if (modelNode.pos == 1) {
							String derName = getModelResScopeDER(m);
							if (!ObjectUtils.isEmpty(derName)
									&& !derName.equals("DER1N_PSSUBSYSSERVICEAPI_PSSYSSFPLUGIN_PSSYSSFPLUGINID")) {
								uniqueMap.put("pssyssfpluginid", "<PSSYSSFPLUGIN>");
							} else {
								uniqueMap.put("pssyssfpluginid", "");
							}
						} else {
							uniqueMap.put("pssyssfpluginid", "<PSSYSSFPLUGIN>");
						}
						String text = m.getPSSysSFPluginName();
						if (text != null && text.equals(modelNode.text)) {
							uniqueMap.put("pssyssfpluginname", "");
						}
					} else {
						uniqueMap.put("pssyssfpluginid", getModelUniqueTag("PSSYSSFPLUGIN", (String) objValue, resFolder));
					}
				}
			}
		}
		// The base gets the filled uniqueMap after every reference column has been considered.
		super.onFillModel(map, m, resFolder, uniqueMap);
	}

	/**
	 * Nothing type-specific is set on m here, the call passes straight through to the base.
	 */
	@Override
	protected void onFillModel(PSSubSysServiceAPI m) throws Exception {
		{
			Object objValue = null;
		}
		super.onFillModel(m);
	}

	/**
	 * The first rule that matches wins. A non-empty module id gives the module relation name, and
	 * otherwise the base decides. onFillModel compares this result with each relation name to
	 * choose between "" and a "<TYPE>" placeholder.
	 */
	@Override
	public String getModelResScopeDER(PSSubSysServiceAPI m) throws Exception {
		String pickupValue = null;
		{
			pickupValue = m.getPSModuleId();
			if (!ObjectUtils.isEmpty(pickupValue)) {
				return "DER1N_PSSUBSYSSERVICEAPI_PSMODULE_PSMODULEID";
			}
		}
		return super.getModelResScopeDER(m);
	}

	/**
	 * Tag order: code name if non-empty, then the record's own name, then whatever the base
	 * computes. Example: code name empty and name "Query" gives "Query".
	 */
	@Override
	public String getModelTag(PSSubSysServiceAPI m) {

		if (!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		if (!ObjectUtils.isEmpty(m.getPSSubSysServiceAPIName())) {
			return m.getPSSubSysServiceAPIName();
		}
		if (!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}
		return super.getModelTag(m);
	}

	/**
	 * First tries to find the record by treating modelTag as its code name through select. On a
	 * miss, m is put back to what it held before and the base lookup runs.
	 */
	@Override
	public boolean getModel(PSSubSysServiceAPI m, String modelTag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<>();
		{
			// A null any() leaves the backup empty, so after a failed select the model is simply
			// cleared.
			if (m.any() != null) {
				backup.putAll(m.any());
			}
			m.setCodeName(modelTag);
			if (select(m, true)) {
				return true;
			}
			// The reset must come before putAll. Otherwise the code name set above, and anything
			// select wrote, would stay mixed into the restored values.
			m.resetAll(true);
			m.putAll(backup);
		}
		return super.getModel(m, modelTag);
	}

	@Override
	protected boolean testCompileCurModel(PSSubSysServiceAPI m, Map<String, Object> map, String folder, String resFolder,
			int mode) throws Exception {
		// Mode 1 is accepted at once without the base test, and every other mode defers to the
		// base.
		if (mode == 1) {
			return true;
		}
		return super.testCompileCurModel(m, map, folder, resFolder, mode);
	}

	/**
	 * Export levels at which each child type goes to its own folders instead of being embedded:
	 * SADE from 60, SADERS from 70, SADETAIL from 90, and any other relation always. Example: at
	 * level 65 only SADE is written to folders, and onExportCurModel embeds SADERS and SADETAIL.
	 */
	protected boolean isExportRelatedModel(String derName) {

		if ("DER1N_PSSUBSYSSADE_PSSUBSYSSERVICEAPI_PSSUBSYSSERVICEAPIID".equals(derName)) {
			return this.getExportCurModelLevel() >= 60;
		}
		if ("DER1N_PSSUBSYSSADERS_PSSUBSYSSERVICEAPI_PSSUBSYSSERVICEAPIID".equals(derName)) {
			return this.getExportCurModelLevel() >= 70;
		}
		if ("DER1N_PSSUBSYSSADETAIL_PSSUBSYSSERVICEAPI_PSSUBSYSSERVICEAPIID".equals(derName)) {
			return this.getExportCurModelLevel() >= 90;
		}
		return true;
	}

	/**
	 * For each child type allowed at the current level, reads the child list file from resFolder.
	 * Each non-blank line is one serialized child. Each child is exported through its own service
	 * into folder/<plural name>/<tag folder>.
	 */
	@Override
	protected void onExportRelatedModel(PSSubSysServiceAPI m, String folder, String resFolder) throws Exception {
		if (isExportRelatedModel("DER1N_PSSUBSYSSADE_PSSUBSYSSERVICEAPI_PSSUBSYSSERVICEAPIID")) {
			// %2$s is used twice, as both separators. Example: resFolder "/r", child type
			// PSSUBSYSSADE and id "42" on a Unix path give
			// "/r/PSSUBSYSSADE/PSSUBSYSSERVICEAPI#42#ALL.txt".
			File modelFile = new File(String.format("%1$s%2$s%3$s%2$sPSSUBSYSSERVICEAPI#%4$s#ALL.txt", resFolder,
					File.separator, "PSSUBSYSSADE", m.getPSSubSysServiceAPIId()));
			// With no list file there are no children of this type, and no folder is created.
			if (modelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSUBSYSSADE");
				// 获取模型子模型名称
				String modelName = service.getModelName(false);
				// 子模型包路径
				String modelPath = folder + File.separator + modelName;
				// 判断路径是否不存在
				File modelFolder = new File(modelPath);
				if (!modelFolder.exists()) {
					modelFolder.mkdirs();
				}
				List<String> modelList = PSModelImpExpUtils.readFile(modelFile);
				for (String item : modelList) {
					// Blank lines in the list file are skipped, not parsed.
					if (ObjectUtils.isEmpty(item)) {
						continue;
					}
					PSSubSysSADE psModel = this.fromString(item, PSSubSysSADE.class);
					// 计算模型标记
					String modelTag = ((IPSModelLiteService) service).getModelTag(psModel);
					// A child whose tag comes out empty stops the whole export with an exception.
					// Children already exported before it stay on disk.
					if (ObjectUtils.isEmpty(modelTag)) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSSUBSYSSADE", psModel.getId()));
					}
					// The tag is passed through getModelTagFolderName before it becomes a
					// directory name, and the same converted value is used for both mkdirs and the
					// export target.
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					// 实体模型文件夹路径
					modelFolder = new File(modelPath + File.separator + modelTag);
					// 判断路径是否不存在
					if (!modelFolder.exists()) {
						modelFolder.mkdirs();
					}
					((IPSModelLiteService) service).exportModel(psModel, modelPath + File.separator + modelTag,
							resFolder);
				}
			}
		}
		// The SADERS children, read and written in the same way as the SADE block above.
		if (isExportRelatedModel("DER1N_PSSUBSYSSADERS_PSSUBSYSSERVICEAPI_PSSUBSYSSERVICEAPIID")) {
			File modelFile = new File(String.format("%1$s%2$s%3$s%2$sPSSUBSYSSERVICEAPI#%4$s#ALL.txt", resFolder,
					File.separator, "PSSUBSYSSADERS", m.getPSSubSysServiceAPIId()));
			if (modelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSUBSYSSADERS");
				// 获取模型子模型名称
				String modelName = service.getModelName(false);
				// 子模型包路径
				String modelPath = folder + File.separator + modelName;
				// 判断路径是否不存在
				File modelFolder = new File(modelPath);
				if (!modelFolder.exists()) {
					modelFolder.mkdirs();
				}
				List<String> modelList = PSModelImpExpUtils.readFile(modelFile);
				for (String item : modelList) {
					if (ObjectUtils.isEmpty(item)) {
						continue;
					}
					PSSubSysSADERS psModel = this.fromString(item, PSSubSysSADERS.class);
					// 计算模型标记
					String modelTag = ((IPSModelLiteService) service).getModelTag(psModel);
					if (ObjectUtils.isEmpty(modelTag)) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSSUBSYSSADERS", psModel.getId()));
					}
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					// 实体模型文件夹路径
					modelFolder = new File(modelPath + File.separator + modelTag);
					// 判断路径是否不存在
					if (!modelFolder.exists()) {
						modelFolder.mkdirs();
					}
					((IPSModelLiteService) service).exportModel(psModel,
							modelPath + File.separator + modelTag, resFolder);
				}
			}
		}
		// The SADETAIL children, read and written in the same way as the SADE block above.
		if (isExportRelatedModel("DER1N_PSSUBSYSSADETAIL_PSSUBSYSSERVICEAPI_PSSUBSYSSERVICEAPIID")) {
			File modelFile = new File(String.format("%1$s%2$s%3$s%2$sPSSUBSYSSERVICEAPI#%4$s#ALL.txt", resFolder,
					File.separator, "PSSUBSYSSADETAIL", m.getPSSubSysServiceAPIId()));
			if (modelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSUBSYSSADETAIL");
				// 获取模型子模型名称
				String modelName = service.getModelName(false);
				// 子模型包路径
				String modelPath = folder + File.separator + modelName;
				// 判断路径是否不存在
				File modelFolder = new File(modelPath);
				if (!modelFolder.exists()) {
					modelFolder.mkdirs();
				}
				List<String> modelList = PSModelImpExpUtils.readFile(modelFile);
				for (String item : modelList) {
					if (ObjectUtils.isEmpty(item)) {
						continue;
					}
					PSSubSysSADetail psModel = this.fromString(item, PSSubSysSADetail.class);
					// 计算模型标记
					String modelTag = ((IPSModelLiteService) service).getModelTag(psModel);
					if (ObjectUtils.isEmpty(modelTag)) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSSUBSYSSADETAIL", psModel.getId()));
					}
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
					// 实体模型文件夹路径
					modelFolder = new File(modelPath + File.separator + modelTag);
					// 判断路径是否不存在
					if (!modelFolder.exists()) {
						modelFolder.mkdirs();
					}
					((IPSModelLiteService) service).exportModel(psModel,
							modelPath + File.separator + modelTag, resFolder);
				}
			}
		}
		// The base export runs after all three child types are done.
		super.onExportRelatedModel(m, folder, resFolder);
	}

	@Override
	protected void onExportCurModel(PSSubSysServiceAPI m, Map<String, Object> map, String resFolder, boolean must)
			throws Exception {
		// This runs for a child type that isExportRelatedModel rejects, or for all three types
		// when must is set. The children then go into map under the lower-cased plural
		// name.
		if (must || !isExportRelatedModel("DER1N_PSSUBSYSSADE_PSSUBSYSSERVICEAPI_PSSUBSYSSERVICEAPIID")) {
			// The service is fetched by type name from the current factory. Its plural name
			// becomes the map key further down.
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSUBSYSSADE");
			List<Map<String, Object>> list = null;
			// With an empty resFolder the list stays null, and nothing is embedded for this type.
			if (!ObjectUtils.isEmpty(resFolder)) {
				// 构建子模型路径文件
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSSUBSYSSERVICEAPI#%4$s#ALL.txt", resFolder,
						File.separator, "PSSUBSYSSADE", m.getId()));
				// This path is built from m.getId(), in the same format as the list file read by
				// onExportRelatedModel.
				if (modelFolder.exists()) {
					list = new ArrayList<>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for (String content : modelList) {
						if (ObjectUtils.isEmpty(content)) {
							continue;
						}
						Map<String, Object> item = this.fromString(content);
						list.add(item);
					}
				}
			}
			if (!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
				Collections.sort(list, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {
						// A missing ordervalue counts as 1000. Example: children with 5, none and
						// 2000 sort as 5, then the one without a value, then 2000. A non-numeric
						// ordervalue makes Integer.valueOf throw, which stops the sort.
						int nOrderValue1 = 1000, nOrderValue2 = 1000;
						if (o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
						}
						if (o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}
						// Equal order values fall through to a name comparison done by
						// compareString on the pssubsyssadename column.
						int nRet = nOrderValue1 - nOrderValue2;
						if (nRet != 0)
							return nRet;
						String strName1 = (String) o1.get("pssubsyssadename");
						String strName2 = (String) o2.get("pssubsyssadename");
						return compareString(strName1, strName2, false);
					}
				});
				if (!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String, Object>> modelList = new ArrayList<>();
					for (Map<String, Object> item : list) {
						PSSubSysSADE psModel = new PSSubSysSADE();
						psModel.putAll(item);
						// Each map is copied into a fresh domain object. What the child service's
						// exportModel returns is collected, not the raw line map.
						modelList.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}
					// The key is the child service's plural name, lower-cased.
					// onCompileRelatedModel looks up that exact key when it reads the list back.
					map.put(modelNames.toLowerCase(), modelList);
				}
			}
		}
		// The SADERS children, embedded the same way; ties are broken by the pssubsyssadersname
		// column.
		if (must || !isExportRelatedModel("DER1N_PSSUBSYSSADERS_PSSUBSYSSERVICEAPI_PSSUBSYSSERVICEAPIID")) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSUBSYSSADERS");
			List<Map<String, Object>> list = null;
			if (!ObjectUtils.isEmpty(resFolder)) {
				// 构建子模型路径文件
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSSUBSYSSERVICEAPI#%4$s#ALL.txt", resFolder,
						File.separator, "PSSUBSYSSADERS", m.getId()));
				if (modelFolder.exists()) {
					list = new ArrayList<>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for (String content : modelList) {
						if (ObjectUtils.isEmpty(content)) {
							continue;
						}
						Map<String, Object> item = this.fromString(content);
						list.add(item);
					}
				}
			}
			if (!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
				Collections.sort(list, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {
						int nOrderValue1 = 1000, nOrderValue2 = 1000;
						if (o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
						}
						if (o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}
						int nRet = nOrderValue1 - nOrderValue2;
						if (nRet != 0)
							return nRet;
						String strName1 = (String) o1.get("pssubsyssadersname");
						String strName2 = (String) o2.get("pssubsyssadersname");
						return compareString(strName1, strName2, false);
					}
				});
				if (!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String, Object>> modelList = new ArrayList<>();
					for (Map<String, Object> item : list) {
						PSSubSysSADERS psModel = new PSSubSysSADERS();
						psModel.putAll(item);
						modelList.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}
					map.put(modelNames.toLowerCase(), modelList);
				}
			}
		}
		// The SADETAIL children, embedded the same way; ties are broken by the
		// pssubsyssadetailname column.
		if (must || !isExportRelatedModel("DER1N_PSSUBSYSSADETAIL_PSSUBSYSSERVICEAPI_PSSUBSYSSERVICEAPIID")) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSUBSYSSADETAIL");
			List<Map<String, Object>> list = null;
			if (!ObjectUtils.isEmpty(resFolder)) {
				// 构建子模型路径文件
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSSUBSYSSERVICEAPI#%4$s#ALL.txt", resFolder,
						File.separator, "PSSUBSYSSADETAIL", m.getId()));
				if (modelFolder.exists()) {
					list = new ArrayList<>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for (String content : modelList) {
						if (ObjectUtils.isEmpty(content)) {
							continue;
						}
						Map<String, Object> item = this.fromString(content);
						list.add(item);
					}
				}
			}
			if (!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
				Collections.sort(list, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {
						int nOrderValue1 = 1000, nOrderValue2 = 1000;
						if (o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
						}
						if (o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}
						int nRet = nOrderValue1 - nOrderValue2;
						if (nRet != 0)
							return nRet;
						String strName1 = (String) o1.get("pssubsyssadetailname");
						String strName2 = (String) o2.get("pssubsyssadetailname");
						return compareString(strName1, strName2, false);
					}
				});
				if (!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String, Object>> modelList = new ArrayList<>();
					for (Map<String, Object> item : list) {
						PSSubSysSADetail psModel = new PSSubSysSADetail();
						psModel.putAll(item);
						modelList.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}
					map.put(modelNames.toLowerCase(), modelList);
				}
			}
		}

		// The base runs after any embedded child lists are in map.
		super.onExportCurModel(m, map, resFolder, must);
	}

	/**
	 * No type-specific clearing; only the base's handling applies.
	 */
	@Override
	protected void onEmptyModel(PSSubSysServiceAPI m) throws Exception {

		super.onEmptyModel(m);
	}

	/**
	 * Answers true as soon as one child service (SADE, then SADERS, then SADETAIL) reports that it
	 * contains modelType at level. If none does, the base decides.
	 */
	@Override
	protected boolean onContainsRelatedModel(String modelType, int level) throws Exception {
		{
			IPSModelLiteService service = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
					.getPSModelService("PSSUBSYSSADE");
			if (service.containsModel(modelType, level)) {
				return true;
			}
		}
		{
			IPSModelLiteService service = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
					.getPSModelService("PSSUBSYSSADERS");
			if (service.containsModel(modelType, level)) {
				return true;
			}
		}
		{
			IPSModelLiteService service = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
					.getPSModelService("PSSUBSYSSADETAIL");
			if (service.containsModel(modelType, level)) {
				return true;
			}
		}
		return super.onContainsRelatedModel(modelType, level);
	}

	/**
	 * Asks the three child services in order and returns the first non-null model found for
	 * modelType and modelTag. If none matches, the base is asked.
	 */
	@Override
	protected IPSModel onGetRelatedModel(PSSubSysServiceAPI m, String modelType, String modelTag) throws Exception {
		{
			// The probe object carries only this record's id as its parent id, so the child
			// service searches among this record's own children.
			PSSubSysSADE item = new PSSubSysSADE();
			item.setPSSubSysServiceAPIId(m.getId());
			IPSModelLiteService service = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
					.getPSModelService("PSSUBSYSSADE");
			IPSModel iPSModel = service.getModel(item, modelType, modelTag);
			if (iPSModel != null) {
				return iPSModel;
			}
		}
		{
			PSSubSysSADERS item = new PSSubSysSADERS();
			item.setPSSubSysServiceAPIId(m.getId());
			IPSModelLiteService service = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
					.getPSModelService("PSSUBSYSSADERS");
			IPSModel iPSModel = service.getModel(item, modelType, modelTag);
			if (iPSModel != null) {
				return iPSModel;
			}
		}
		{
			PSSubSysSADetail item = new PSSubSysSADetail();
			item.setPSSubSysServiceAPIId(m.getId());
			IPSModelLiteService service = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
					.getPSModelService("PSSUBSYSSADETAIL");
			IPSModel iPSModel = service.getModel(item, modelType, modelTag);
			if (iPSModel != null) {
				return iPSModel;
			}
		}
		
		return super.onGetRelatedModel(m, modelType, modelTag);
	}

	/**
	 * Compiles the three child types. Each block is skipped in simple import/export mode. Children
	 * come either from an embedded list under the plural key or from per-child subfolders of
	 * resFolder.
	 */
	@Override
	protected void onCompileRelatedModel(PSSubSysServiceAPI m, Map<String, Object> map, String folder, String resFolder, int mode)
			throws Exception {
		if (!isSimpleImportExportMode("")) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSUBSYSSADE");
			List list = null;
			// 获取子模型名称
			String modelsName = service.getModelName(false);
			// A List found under the lower-cased plural name takes precedence, even when it is
			// empty. Only a missing or non-List entry makes the code scan resFolder.
			if (map != null) {
				Object obj = map.get(modelsName.toLowerCase());
				if (obj instanceof List) {
					list = (List) obj;
				}
			}
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Object obj = list.get(i);
					PSSubSysSADE psModel = fromObject(obj, PSSubSysSADE.class);
					// The parent id and name are overwritten with this record's values, whatever
					// the embedded entry held, so each compiled child links back to this record.
					psModel.setPSSubSysServiceAPIId(m.getPSSubSysServiceAPIId());
					psModel.setPSSubSysServiceAPIName(m.getPSSubSysServiceAPIName());
					((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>) obj, folder, null, mode);
				}
			} else {
				// 子模型包路径
				String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
				File modelFolder = new File(modelPath);
				// Each subdirectory of resFolder/<plural name> is compiled as one child; plain
				// files there are ignored.
				if (modelFolder.exists()) {
					// Every directory found is one child, compiled with a null map and its
					// canonical path as the resource folder.
					File files[] = modelFolder.listFiles();
					for (File file : files) {
						if (file.isDirectory()) {
							PSSubSysSADE psModel = new PSSubSysSADE();
							psModel.setPSSubSysServiceAPIId(m.getPSSubSysServiceAPIId());
							psModel.setPSSubSysServiceAPIName(m.getPSSubSysServiceAPIName());
							((IPSModelLiteService) service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
						}
					}
				}
			}
		}
		// The SADERS children, compiled from the same two possible sources as SADE.
		if (!isSimpleImportExportMode("")) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSUBSYSSADERS");
			List list = null;
			// 获取子模型名称
			String modelsName = service.getModelName(false);
			if (map != null) {
				Object obj = map.get(modelsName.toLowerCase());
				if (obj instanceof List) {
					list = (List) obj;
				}
			}
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Object obj = list.get(i);
					PSSubSysSADERS psModel = fromObject(obj, PSSubSysSADERS.class);
					psModel.setPSSubSysServiceAPIId(m.getPSSubSysServiceAPIId());
					psModel.setPSSubSysServiceAPIName(m.getPSSubSysServiceAPIName());
					((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>) obj, folder, null, mode);
				}
			} else {
				// 子模型包路径
				String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
				File modelFolder = new File(modelPath);
				if (modelFolder.exists()) {
					File files[] = modelFolder.listFiles();
					for (File file : files) {
						if (file.isDirectory()) {
							PSSubSysSADERS psModel = new PSSubSysSADERS();
							psModel.setPSSubSysServiceAPIId(m.getPSSubSysServiceAPIId());
							psModel.setPSSubSysServiceAPIName(m.getPSSubSysServiceAPIName());
							((IPSModelLiteService) service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
						}
					}
				}
			}
		}
		// The SADETAIL children, compiled from the same two possible sources as SADE.
		if (!isSimpleImportExportMode("")) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSUBSYSSADETAIL");
			List list = null;
			// 获取子模型名称
			String modelsName = service.getModelName(false);
			if (map != null) {
				Object obj = map.get(modelsName.toLowerCase());
				if (obj instanceof List) {
					list = (List) obj;
				}
			}
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Object obj = list.get(i);
					PSSubSysSADetail psModel = fromObject(obj, PSSubSysSADetail.class);
					psModel.setPSSubSysServiceAPIId(m.getPSSubSysServiceAPIId());
					psModel.setPSSubSysServiceAPIName(m.getPSSubSysServiceAPIName());
					((IPSModelLiteService) service).compileModel(psModel, (Map<String, Object>) obj, folder, null, mode);
				}
			} else {
				// 子模型包路径
				String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
				File modelFolder = new File(modelPath);
				if (modelFolder.exists()) {
					File files[] = modelFolder.listFiles();
					for (File file : files) {
						if (file.isDirectory()) {
							PSSubSysSADetail psModel = new PSSubSysSADetail();
							psModel.setPSSubSysServiceAPIId(m.getPSSubSysServiceAPIId());
							psModel.setPSSubSysServiceAPIName(m.getPSSubSysServiceAPIName());
							((IPSModelLiteService) service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
						}
					}
				}
			}
		}
		
		// The base compile runs after all three child types are processed.
		super.onCompileRelatedModel(m, map, folder, resFolder, mode);
	}

	/**
	 * Uses the same module check as getModelResScopeDER, so the scope string and the relation name
	 * always agree. Example: module id "M1" gives "PSMODULE#M1", and an empty module id leaves it
	 * to the base.
	 */
	@Override
	public String getModelResScope(PSSubSysServiceAPI m) throws Exception {
		String pickupValue = null;
		{
			pickupValue = m.getPSModuleId();
			if (!ObjectUtils.isEmpty(pickupValue)) {
				return String.format("PSMODULE#%1$s", pickupValue);
			}
		}
		return super.getModelResScope(m);
	}

	/**
	 * Every reference test passes for this type. The model itself is never inspected.
	 */
	@Override
	public boolean testModelRef(PSSubSysServiceAPI m) throws Exception {

		return true;
	}
}
