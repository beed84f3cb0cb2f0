/*
 * Moves PSDELogic records between the lite model storage and an import/export folder layout, and
 * keeps their child links, nodes, params and test cases in step with them. On export,
 * onFillModel(data, ...) turns six reference ids (entity, field, module, dynamic model,
 * requirement item, plugin) into placeholders or unique tags, and onExportCurModel inlines
 * children as sorted lists. On compile, onFillModelKey turns those tags back into keys and fills
 * display names, and onCompileRelatedModel compiles children from inline lists or from
 * sub-folders, forcing each child's parent id to this logic. Child services are looked up by type
 * name through PSModelLiteServiceFactory.getCurrent(). The resource scope "PSDELOGIC#<id>" decides
 * which stored children belong to a logic when it is exported or emptied.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDELogic;
import net.norrano.psmodel.core.domain.PSDELogicLink;
import net.norrano.psmodel.core.domain.PSDELogicNode;
import net.norrano.psmodel.core.domain.PSDELogicParam;
import net.norrano.psmodel.core.domain.PSSysTestCase;
import net.norrano.psmodel.core.filter.PSDELogicFilter;
import net.norrano.psmodel.core.service.IPSDELogicService;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.IPSModelFilter;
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
 * Fills the per-model hooks of PSModelLiteServiceBase for PSDELogic; every override ends by
 * calling the matching super method, so base behaviour always runs after the logic-specific steps.
 */
public class PSDELogicLiteService extends PSModelLiteServiceBase<PSDELogic, PSDELogicFilter> implements IPSDELogicService{
	
	/**
	 * Used only to log key-resolution failures in onFillModelKey just before they are rethrown
	 * with the same message.
	 */
	private static final Log log = LogFactory.getLog(PSDELogicLiteService.class);

	@Override
	public PSDELogic createDomain() {
		return new PSDELogic();
	}

	@Override
	public PSDELogicFilter createFilter() {
		return new PSDELogicFilter();
	}

	@Override
	public String getModelName(boolean single) {
		// The plural form is the one the export and compile code of related services lowercases
		// and uses as a data-map key and folder name.
		if (single) {
			return "PSDELOGIC";
		}

		return "PSDELOGICS";
	}

	/**
	 * 模型是否支持导入导出模型文件模式
	 * 
	 * @return
	 */
	@Override
	protected boolean isEnableImpExpModelMode() {
		// As isExportRelatedModel is written in this class, each of these three relation names
		// returns false, so this method returns true before super is reached; the super result
		// matters only if a subclass changes isExportRelatedModel.
		if (!isExportRelatedModel("DER1N_PSDELOGICLINK_PSDELOGIC_PSDELOGICID"))
			return true;

		if (!isExportRelatedModel("DER1N_PSDELOGICNODE_PSDELOGIC_PSDELOGICID"))
			return true;

		if (!isExportRelatedModel("DER1N_PSDELOGICPARAM_PSDELOGIC_PSDELOGICID"))
			return true;

		return super.isEnableImpExpModelMode();
	}

	/**
	 * 重写填充参照模型键值方法
	 * @param m
	 * @param data
	 * @param folder
	 * @param resFolder
	 * @param dataMode
	 * @throws Exception
	 */
	@Override
	protected void onFillModelKey(PSDELogic m, Map<String, Object> data, String folder, String resFolder, boolean dataMode)
            throws Exception {
		// Reference resolution runs only in data mode; otherwise the method goes straight to
		// super.
		if(dataMode) {
		// Reused for each of the six references in turn; each block skips its reference when the
		// id is null or empty.
		String pickupValue = null;
		//处理实体
		pickupValue = m.getPSDEId();
		if(StringUtils.hasLength(pickupValue)) {
			// Non-simple mode treats the stored value as an exported tag and swaps it for a real
			// key via getModelKey. Simple mode treats it as a key already and only reads the
			// display name from storage.
			if (!isSimpleImportExportMode()) {
				try {
                    // A failure is logged and rethrown with the field code, its label and the raw
                    // value, so the message names which reference could not be resolved.
                    m.setPSDEId(getModelKey("PSDATAENTITY", pickupValue, folder, "PSDEID"));
                } catch (Exception ex) {
                    log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", pickupValue, ex.getMessage()), ex);
                    throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", pickupValue, ex.getMessage()), ex);
                }

				// The last compiled PSDATAENTITY node supplies the name only when its key equals
				// the resolved id, so a node compiled for some other entity never overwrites the
				// name. This restores names that onFillModel blanked on export.
				ModelNode modelNode = this.getLastCompileModel("PSDATAENTITY");
				if (modelNode != null) {
					if (m.getPSDEId().equals(modelNode.key)) {
						m.setPSDEName(modelNode.text);
					}
				}
			} else {
				try {
					// Storage row for the key; the name is taken from its "psdataentityname"
					// entry, and any failure, including a missing row, surfaces as the wrapped
					// exception below.
					Map<String, Object> _parentData = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", pickupValue, false);
                    m.setPSDEName((String) _parentData.get("psdataentityname"));
				} catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", pickupValue, ex.getMessage()), ex);
					throw new Exception(
							String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEID", "实体", pickupValue, ex.getMessage()), ex);
				}
			}
		}

		//处理实体属性
		pickupValue = m.getPSDEFId();
		// Same two-mode resolution as the entity block, for the field reference, using the
		// PSDEFIELD type and its "psdefieldname" storage entry.
		if(StringUtils.hasLength(pickupValue)) {
			if (!isSimpleImportExportMode()) {
				try {
                    m.setPSDEFId(getModelKey("PSDEFIELD", pickupValue, folder, "PSDEFID"));
                } catch (Exception ex) {
                    log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "实体属性", pickupValue, ex.getMessage()), ex);
                    throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "实体属性", pickupValue, ex.getMessage()), ex);
                }

				ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
				if (modelNode != null) {
					if (m.getPSDEFId().equals(modelNode.key)) {
						m.setPSDEFName(modelNode.text);
					}
				}
			} else {
				try {
					Map<String, Object> _parentData = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", pickupValue, false);
                    m.setPSDEFName((String) _parentData.get("psdefieldname"));
				} catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "实体属性", pickupValue, ex.getMessage()), ex);
					throw new Exception(
							String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "实体属性", pickupValue, ex.getMessage()), ex);
				}
			}
		}

		//处理系统模块
		pickupValue = m.getPSModuleId();
		// Same pattern for the module reference: PSMODULE key lookup, or the "psmodulename"
		// storage entry in simple mode.
		if(StringUtils.hasLength(pickupValue)) {
			if (!isSimpleImportExportMode()) {
				try {
                    m.setPSModuleId(getModelKey("PSMODULE", pickupValue, folder, "PSMODULEID"));
                } catch (Exception ex) {
                    log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", pickupValue, ex.getMessage()), ex);
                    throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", pickupValue, ex.getMessage()), ex);
                }

				ModelNode modelNode = this.getLastCompileModel("PSMODULE");
				if (modelNode != null) {
					if (m.getPSModuleId().equals(modelNode.key)) {
						m.setPSModuleName(modelNode.text);
					}
				}
			} else {
				try {
					Map<String, Object> _parentData = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSMODULE", pickupValue, false);
                    m.setPSModuleName((String) _parentData.get("psmodulename"));
				} catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", pickupValue, ex.getMessage()), ex);
					throw new Exception(
							String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSMODULEID", "系统模块", pickupValue, ex.getMessage()), ex);
				}
			}
		}

		//处理系统动态模型
		pickupValue = m.getPSSysDynaModelId();
		// Same pattern for the dynamic model reference, with PSSYSDYNAMODEL and
		// "pssysdynamodelname".
		if(StringUtils.hasLength(pickupValue)) {
			if (!isSimpleImportExportMode()) {
				try {
                    m.setPSSysDynaModelId(getModelKey("PSSYSDYNAMODEL", pickupValue, folder, "PSSYSDYNAMODELID"));
                } catch (Exception ex) {
                    log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "系统动态模型", pickupValue, ex.getMessage()), ex);
                    throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "系统动态模型", pickupValue, ex.getMessage()), ex);
                }

				ModelNode modelNode = this.getLastCompileModel("PSSYSDYNAMODEL");
				if (modelNode != null) {
					if (m.getPSSysDynaModelId().equals(modelNode.key)) {
						m.setPSSysDynaModelName(modelNode.text);
					}
				}
			} else {
				try {
					Map<String, Object> _parentData = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDYNAMODEL", pickupValue, false);
                    m.setPSSysDynaModelName((String) _parentData.get("pssysdynamodelname"));
				} catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "系统动态模型", pickupValue, ex.getMessage()), ex);
					throw new Exception(
							String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "系统动态模型", pickupValue, ex.getMessage()), ex);
				}
			}
		}

		//处理系统设计需求
		pickupValue = m.getPSSysReqItemId();
		// Same pattern for the requirement item reference, with PSSYSREQITEM and
		// "pssysreqitemname".
		if(StringUtils.hasLength(pickupValue)) {
			if (!isSimpleImportExportMode()) {
				try {
                    m.setPSSysReqItemId(getModelKey("PSSYSREQITEM", pickupValue, folder, "PSSYSREQITEMID"));
                } catch (Exception ex) {
                    log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统设计需求", pickupValue, ex.getMessage()), ex);
                    throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统设计需求", pickupValue, ex.getMessage()), ex);
                }

				ModelNode modelNode = this.getLastCompileModel("PSSYSREQITEM");
				if (modelNode != null) {
					if (m.getPSSysReqItemId().equals(modelNode.key)) {
						m.setPSSysReqItemName(modelNode.text);
					}
				}
			} else {
				try {
					Map<String, Object> _parentData = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSREQITEM", pickupValue, false);
                    m.setPSSysReqItemName((String) _parentData.get("pssysreqitemname"));
				} catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统设计需求", pickupValue, ex.getMessage()), ex);
					throw new Exception(
							String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSREQITEMID", "系统设计需求", pickupValue, ex.getMessage()), ex);
				}
			}
		}

		//处理后端扩展插件
		pickupValue = m.getPSSysSFPluginId();
		// Same pattern for the plugin reference, with PSSYSSFPLUGIN and "pssyssfpluginname".
		if(StringUtils.hasLength(pickupValue)) {
			if (!isSimpleImportExportMode()) {
				try {
                    m.setPSSysSFPluginId(getModelKey("PSSYSSFPLUGIN", pickupValue, folder, "PSSYSSFPLUGINID"));
                } catch (Exception ex) {
                    log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端扩展插件", pickupValue, ex.getMessage()), ex);
                    throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端扩展插件", pickupValue, ex.getMessage()), ex);
                }

				ModelNode modelNode = this.getLastCompileModel("PSSYSSFPLUGIN");
				if (modelNode != null) {
					if (m.getPSSysSFPluginId().equals(modelNode.key)) {
						m.setPSSysSFPluginName(modelNode.text);
					}
				}
			} else {
				try {
					Map<String, Object> _parentData = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSSFPLUGIN", pickupValue, false);
                    m.setPSSysSFPluginName((String) _parentData.get("pssyssfpluginname"));
				} catch (Exception ex) {
					log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端扩展插件", pickupValue, ex.getMessage()), ex);
					throw new Exception(
							String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后端扩展插件", pickupValue, ex.getMessage()), ex);
				}
			}
		}
		}
		// Runs in both modes, after the ids above have been replaced by keys.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

	/**
	 * 重写填充参照模型数据方法
	 * @param data
	 * @param m
	 * @param resFolder
	 * @param newValueMap
	 * @throws Exception
	 */
	@Override
	protected void onFillModel(Map<String, Object> data, PSDELogic m, String resFolder, Map<String, String> newValueMap)
            throws Exception {
		// newValueMap collects replacement values for the exported record; the logic's own id key
		// gets an empty value before any reference is handled.
		newValueMap.put("psdelogicid", "");
		//处理 实体
		if (!newValueMap.containsKey("psdeid")) {
			Object objValue = m.getPSDEId();
			if (!ObjectUtils.isEmpty(objValue)) {
				// If the most recent exported PSDATAENTITY node has this same key, the reference
				// points at the model being exported around this logic. It becomes the placeholder
				// "<PSDATAENTITY>", or an empty value when that node is at pos 1 and the logic's
				// scope relation is the entity relation itself. Any other id becomes a unique tag
				// from getModelUniqueTag.
				ModelNode modelNode = this.getLastExportModel("PSDATAENTITY", 1);
				if (modelNode != null && modelNode.key.equals(objValue)) {
					// Example: PSDEId "E1", last exported entity node has key "E1" and pos 1.
					// getModelResScopeDER returns the entity DER because PSDEId is set, so psdeid
					// is written as empty.
					if (modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGIC_PSDATAENTITY_PSDEID")) {
							newValueMap.put("psdeid", "<PSDATAENTITY>");
						} else {
							newValueMap.put("psdeid", "");
						}
					} else {
						newValueMap.put("psdeid", "<PSDATAENTITY>");
					}

					String text = m.getPSDEName();
					// The name is blanked only when it equals the node text, because compile
					// restores it from the matching compiled node; a differing name is kept.
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdename", "");
					}
				} else {
					// 实体
					newValueMap.put("psdeid", getModelUniqueTag("PSDATAENTITY", (String)objValue, resFolder));
				}
			}
		}
		//处理 实体属性
		if (!newValueMap.containsKey("psdefid")) {
			// Same rules for the field reference. At pos 1 the scope DER comes from the entity or
			// module, never the field relation, so a non-empty scope gives "<PSDEFIELD>" and only
			// an empty scope gives an empty value.
			Object objValue = m.getPSDEFId();
			if (!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEFIELD", 1);
				if (modelNode != null && modelNode.key.equals(objValue)) {
					if (modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGIC_PSDEFIELD_PSDEFID")) {
							newValueMap.put("psdefid", "<PSDEFIELD>");
						} else {
							newValueMap.put("psdefid", "");
						}
					} else {
						newValueMap.put("psdefid", "<PSDEFIELD>");
					}

					String text = m.getPSDEFName();
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdefname", "");
					}
				} else {
					// 实体属性
					newValueMap.put("psdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
				}
			}
		}
		//处理 系统模块
		if (!newValueMap.containsKey("psmoduleid")) {
			// Same rules for the module reference. A module-only logic has the module DER as its
			// scope, so at pos 1 its psmoduleid is written empty.
			Object objValue = m.getPSModuleId();
			if (!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSMODULE", 1);
				if (modelNode != null && modelNode.key.equals(objValue)) {
					if (modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGIC_PSMODULE_PSMODULEID")) {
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
					// 系统模块
					newValueMap.put("psmoduleid", getModelUniqueTag("PSMODULE", (String)objValue, resFolder));
				}
			}
		}
		//处理 系统动态模型
		if (!newValueMap.containsKey("pssysdynamodelid")) {
			// Same rules for the dynamic model reference.
			Object objValue = m.getPSSysDynaModelId();
			if (!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSSYSDYNAMODEL", 1);
				if (modelNode != null && modelNode.key.equals(objValue)) {
					if (modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGIC_PSSYSDYNAMODEL_PSSYSDYNAMODELID")) {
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
					// 系统动态模型
					newValueMap.put("pssysdynamodelid", getModelUniqueTag("PSSYSDYNAMODEL", (String)objValue, resFolder));
				}
			}
		}
		//处理 系统设计需求
		if (!newValueMap.containsKey("pssysreqitemid")) {
			// Same rules for the requirement item reference.
			Object objValue = m.getPSSysReqItemId();
			if (!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSSYSREQITEM", 1);
				if (modelNode != null && modelNode.key.equals(objValue)) {
					if (modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGIC_PSSYSREQITEM_PSSYSREQITEMID")) {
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
					// 系统设计需求
					newValueMap.put("pssysreqitemid", getModelUniqueTag("PSSYSREQITEM", (String)objValue, resFolder));
				}
			}
		}
		//处理 后端扩展插件
		if (!newValueMap.containsKey("pssyssfpluginid")) {
			// Same rules for the plugin reference.
			Object objValue = m.getPSSysSFPluginId();
			if (!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSSYSSFPLUGIN", 1);
				if (modelNode != null && modelNode.key.equals(objValue)) {
					if (modelNode.pos == 1) {
						String derName = getModelResScopeDER(m);
						if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGIC_PSSYSSFPLUGIN_PSSYSSFPLUGINID")) {
							newValueMap.put("pssyssfpluginid", "<PSSYSSFPLUGIN>");
						} else {
							newValueMap.put("pssyssfpluginid", "");
						}
					} else {
						newValueMap.put("pssyssfpluginid", "<PSSYSSFPLUGIN>");
					}

					String text = m.getPSSysSFPluginName();
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("pssyssfpluginname", "");
					}
				} else {
					// 后端扩展插件
					newValueMap.put("pssyssfpluginid", getModelUniqueTag("PSSYSSFPLUGIN", (String)objValue, resFolder));
				}
			}
		}
		// Called after the six references so the base sees the replacements computed here.
		super.onFillModel(data, m, resFolder, newValueMap);
	}
	
	/**
	 * 模型填充方法
	 * 
	 * @param m
	 * @throws Exception 
	 */
	@Override
	protected void onFillModel(PSDELogic m) throws Exception {
		Object objValue = null;
		// No logic-specific filling; this override only defers to the base.
		super.onFillModel(m);
	}
	
	

	@Override
	public String getModelResScopeDER(PSDELogic m) throws Exception{


		// The entity relation wins over the module relation. Example: both PSDEId and PSModuleId
		// set gives the entity DER; neither set falls back to super. getModelResScope uses the
		// same order.
		String pickupValue = null;
		//处理 实体
		pickupValue = m.getPSDEId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDELOGIC_PSDATAENTITY_PSDEID";
		}
		//处理 系统模块
		pickupValue = m.getPSModuleId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDELOGIC_PSMODULE_PSMODULEID";
		}
		return super.getModelResScopeDER(m);
	}

	/**
	 * 计算模型标记
	 *
	 * @param m
	 * @return
	 */
	@Override
	public String getModelTag(PSDELogic m) {
		// Order of preference: code name, then logic name, then the base tag. Example: empty code
		// name and logic name "Calc" gives "Calc".
		if (!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}

		if (!ObjectUtils.isEmpty(m.getPSDELogicName())) {
			return m.getPSDELogicName();
		}

		if (!ObjectUtils.isEmpty(m.getCodeName())) {
			return m.getCodeName();
		}

		return super.getModelTag(m);
	}

	/**
	 * 获取模型
	 *
	 * @param m
	 * @param tag
	 * @return
	 * @throws Exception 
	 */
	@Override
	public boolean getModel(PSDELogic m, String tag) throws Exception {
		// Copies the current field map first, because setCodeName and a failed select change the
		// object and the fallback must see the original values.
		Map<String, Object> backup = new LinkedHashMap<>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}

		// The tag is tried as a code name; select(m, true) fills m and returns true on a match.
		m.setCodeName(tag);
		if (select(m, true)) {
			return true;
		}

		// On no match, clears every field and restores the backup before handing over to the base
		// lookup.
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}



	@Override
	protected boolean testCompileCurModel(PSDELogic m, Map<String, Object> data, String folder, String resFolder,
			int mode) throws Exception {
		// Mode 1 always passes this check; other modes use the base test.
		if (mode == 1)
			return true;
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}

	/**
	 * 判断是否导出关系模型
	 * 
	 * @param derName
	 * @return
	 */
	protected boolean isExportRelatedModel(String derName) {

		// Returning false keeps links, nodes and params out of separate related-model export;
		// onExportCurModel then inlines them, since it runs each block when this returns false.
		if ("DER1N_PSDELOGICLINK_PSDELOGIC_PSDELOGICID".equals(derName))
			return false;

		if ("DER1N_PSDELOGICNODE_PSDELOGIC_PSDELOGICID".equals(derName))
			return false;

		if ("DER1N_PSDELOGICPARAM_PSDELOGIC_PSDELOGICID".equals(derName))
			return false;

		if ("DER1N_PSSYSTESTCASE_PSDELOGIC_PSDELOGICID".equals(derName)) {
			// Test cases export as separate models only at export level 20 or more. Example: level
			// 10 gives false, so onExportCurModel inlines them instead.
			return getExportCurModelLevel() >= 20;
		}

		// Any other relation name counts as exported separately.
		return true;
	}
	

	/**
	 * 处理关系模型导出
	 * 
	 * @param m
	 * @throws Exception
	 */
	@Override
	protected void onExportRelatedModel(PSDELogic m, String folder, String resFolder) throws Exception {
		// 导出测试用例-逻辑处理

		if (isExportRelatedModel("DER1N_PSSYSTESTCASE_PSDELOGIC_PSDELOGICID")) {
			// Example on a "/" file system: resFolder "res" and id "L1" give
			// "res/PSSYSTESTCASE/PSDELOGIC#L1#ALL.txt"; one serialized test case per line. Without
			// that file nothing is exported here.
			File modelFile = new File(
					String.format("%1$s%2$s%3$s%2$sPSDELOGIC#%4$s#ALL.txt", resFolder, File.separator, "PSSYSTESTCASE", m.getPSDELogicId()));
			if (modelFile.exists()) {
				IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTESTCASE");
				String modelName = service.getModelName(false);
				// Test cases go under folder/<plural model name>/<tag folder>, with one sub-folder
				// per case.
				String modelPath = folder + File.separator + modelName;
				File modelFolder = new File(modelPath);
				if (!modelFolder.exists()) {
					modelFolder.mkdirs();
				}

				// Blank lines are skipped; each other line is parsed into a PSSysTestCase.
				List<String> modelList = PSModelImpExpUtils.readFile(modelFile);
				for (String item : modelList) {
					if (ObjectUtils.isEmpty(item)) {
						continue;
					}

					PSSysTestCase psModel = fromString(item, PSSysTestCase.class);
					String modelTag = ((IPSModelLiteService) service).getModelTag(psModel);
					// A case whose tag cannot be computed stops the whole export, because without
					// a tag it has no folder.
					if (ObjectUtils.isEmpty(modelTag)) {
						throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSSYSTESTCASE", psModel.getId()));
					}
					// The tag is converted by PSModelImpExpUtils into the folder name, then that
					// folder is created when missing before the case is written into it.
					modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);

					modelFolder = new File(modelPath + File.separator + modelTag);
					if (!modelFolder.exists()) {
						modelFolder.mkdirs();
					}

					((IPSModelLiteService) service).exportModel(psModel, modelPath + File.separator + modelTag,
							resFolder);
				}
				
				

			}

		}
		// Runs after the test cases are written.
		super.onExportRelatedModel(m, folder, resFolder);
	}
	
	

	/**
	 * 导出模型实例数据，若模型有关联实体则导出关联实体模型实例数据
	 * 
	 * @param m
	 * @param data
	 * @throws Exception
	 */
	@Override
	protected void onExportCurModel(PSDELogic m, Map<String, Object> data, String resFolder, boolean must)
			throws Exception {
		// 逻辑连接处理
		if (must || !isExportRelatedModel("DER1N_PSDELOGICLINK_PSDELOGIC_PSDELOGICID")) {
			// Runs when must is set or links are not exported separately, which as
			// isExportRelatedModel is written always holds. With a resFolder, the links come from
			// that folder's PSDELOGICLINK/PSDELOGIC#<id>#ALL.txt file. Without one, they come from
			// storage filtered by psdelogicid.
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELOGICLINK");

			List<Map<String, Object>> list = null;
			// A missing file leaves list null, so nothing is inlined for links.
			if (!ObjectUtils.isEmpty(resFolder)) {
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSDELOGIC#%4$s#ALL.txt", resFolder,
						File.separator, "PSDELOGICLINK", m.getId()));
				if (modelFolder.exists()) {
					list = new ArrayList<Map<String, Object>>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for (String content : modelList) {
						if (ObjectUtils.isEmpty(content))
							continue;
						Map item = fromString(content);
						list.add(item);
					}
				}
			} else {
				IPSModelFilter filter = service.createFilter();
				filter.setFieldCond("psdelogicid", "EQ", m.getId());
				List<PSDELogicLink> list2 = service.select(filter);
				if (!ObjectUtils.isEmpty(list2)) {
					list = new ArrayList<Map<String, Object>>();
					// Storage can hold links with this parent id that belong to another scope;
					// only those whose resource scope is exactly "PSDELOGIC#<id>" are kept.
					String resScope = String.format("PSDELOGIC#%1$s", m.getId());
					for (PSDELogicLink item : list2) {
						String resScope2 = ((IPSModelLiteService) service).getModelResScope(item);
						if (resScope.equals(resScope2)) {
							list.add(item.any());
						}
					}
				}
			}

			// An empty or null list adds nothing to data and attaches nothing to m.
			if (!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
				// 关系模型，前端处理下排序
				Collections.<Map<String, Object>>sort(list, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {

						// Sort keys: source node name, then destination node name, then
						// ordervalue, then link name. This gives a fixed order for the same set of
						// links.
						String strTag1 = (String) o1.get("srcpsdelogicnodename");
						String strTag2 = (String) o2.get("srcpsdelogicnodename");
						int nRet2 = compareString(strTag1, strTag2, false);
						if (nRet2 != 0) {
							return nRet2;
						}

						strTag1 = (String) o1.get("dstpsdelogicnodename");
						strTag2 = (String) o2.get("dstpsdelogicnodename");
						nRet2 = compareString(strTag1, strTag2, false);
						if (nRet2 != 0) {
							return nRet2;
						}

						// A missing ordervalue counts as 1000. Example: links with the same ends
						// and ordervalues 5 and none compare as 5 - 1000, so the first sorts
						// earlier.
						int nOrderValue1 = 1000;
						int nOrderValue2 = 1000;
						if (o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
						}

						if (o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}

						int nRet = nOrderValue1 - nOrderValue2;
						if (nRet != 0) {
							return nRet;
						}

						String strName1 = (String) o1.get("psdelogiclinkname");
						String strName2 = (String) o2.get("psdelogiclinkname");
						return compareString(strName1, strName2, false);
					}
				});

				// With a resFolder the exported maps are stored in data under the lowercased
				// plural name; without one each link is exported and attached to m's link
				// collection.
				if (!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();
					for (Map<String, Object> item : list) {
						PSDELogicLink psModel = new PSDELogicLink();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}
					data.put(modelNames.toLowerCase(), list2);
				} else {
					for (Map<String, Object> item : list) {
						PSDELogicLink psModel = new PSDELogicLink();
						psModel.putAll(item);
						((IPSModelLiteService) service).exportModel(psModel);
						m.getPSDELogicLinksIf().add(psModel);
					}
				}
			}
		}

		// 逻辑节点处理
		if (must || !isExportRelatedModel("DER1N_PSDELOGICNODE_PSDELOGIC_PSDELOGICID")) {
			// Same source choice, scope filter and output as links. Nodes sort by ordervalue, with
			// 1000 when missing, then by node name.
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELOGICNODE");

			List<Map<String, Object>> list = null;
			if (!ObjectUtils.isEmpty(resFolder)) {
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSDELOGIC#%4$s#ALL.txt", resFolder,
						File.separator, "PSDELOGICNODE", m.getId()));
				if (modelFolder.exists()) {
					list = new ArrayList<Map<String, Object>>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for (String content : modelList) {
						if (ObjectUtils.isEmpty(content))
							continue;
						Map item = fromString(content);
						list.add(item);
					}
				}
			} else {
				IPSModelFilter filter = service.createFilter();
				filter.setFieldCond("psdelogicid", "EQ", m.getId());
				List<PSDELogicNode> list2 = service.select(filter);
				if (!ObjectUtils.isEmpty(list2)) {
					list = new ArrayList<Map<String, Object>>();
					String resScope = String.format("PSDELOGIC#%1$s", m.getId());
					for (PSDELogicNode item : list2) {
						String resScope2 = ((IPSModelLiteService) service).getModelResScope(item);
						if (resScope.equals(resScope2)) {
							list.add(item.any());
						}
					}
				}
			}

			if (!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
				// 关系模型，前端处理下排序
				Collections.<Map<String, Object>>sort(list, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {

						int nOrderValue1 = 1000;
						int nOrderValue2 = 1000;
						if (o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
						}

						if (o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}

						int nRet = nOrderValue1 - nOrderValue2;
						if (nRet != 0) {
							return nRet;
						}

						String strName1 = (String) o1.get("psdelogicnodename");
						String strName2 = (String) o2.get("psdelogicnodename");
						return compareString(strName1, strName2, false);
					}
				});

				if (!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();
					for (Map<String, Object> item : list) {
						PSDELogicNode psModel = new PSDELogicNode();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}
					data.put(modelNames.toLowerCase(), list2);
				} else {
					for (Map<String, Object> item : list) {
						PSDELogicNode psModel = new PSDELogicNode();
						psModel.putAll(item);
						((IPSModelLiteService) service).exportModel(psModel);
						m.getPSDELogicNodesIf().add(psModel);
					}
				}
			}
		}

		// 逻辑参数处理
		if (must || !isExportRelatedModel("DER1N_PSDELOGICPARAM_PSDELOGIC_PSDELOGICID")) {
			// Same handling for params, sorted by ordervalue, with 1000 when missing, then by
			// param name.
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELOGICPARAM");

			List<Map<String, Object>> list = null;
			if (!ObjectUtils.isEmpty(resFolder)) {
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSDELOGIC#%4$s#ALL.txt", resFolder,
						File.separator, "PSDELOGICPARAM", m.getId()));
				if (modelFolder.exists()) {
					list = new ArrayList<Map<String, Object>>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for (String content : modelList) {
						if (ObjectUtils.isEmpty(content))
							continue;
						Map item = fromString(content);
						list.add(item);
					}
				}
			} else {
				IPSModelFilter filter = service.createFilter();
				filter.setFieldCond("psdelogicid", "EQ", m.getId());
				List<PSDELogicParam> list2 = service.select(filter);
				if (!ObjectUtils.isEmpty(list2)) {
					list = new ArrayList<Map<String, Object>>();
					String resScope = String.format("PSDELOGIC#%1$s", m.getId());
					for (PSDELogicParam item : list2) {
						String resScope2 = ((IPSModelLiteService) service).getModelResScope(item);
						if (resScope.equals(resScope2)) {
							list.add(item.any());
						}
					}
				}
			}

			if (!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
				// 关系模型，前端处理下排序
				Collections.<Map<String, Object>>sort(list, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {

						int nOrderValue1 = 1000;
						int nOrderValue2 = 1000;
						if (o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
						}

						if (o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}

						int nRet = nOrderValue1 - nOrderValue2;
						if (nRet != 0) {
							return nRet;
						}

						String strName1 = (String) o1.get("psdelogicparamname");
						String strName2 = (String) o2.get("psdelogicparamname");
						return compareString(strName1, strName2, false);
					}
				});

				if (!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();
					for (Map<String, Object> item : list) {
						PSDELogicParam psModel = new PSDELogicParam();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}
					data.put(modelNames.toLowerCase(), list2);
				} else {
					for (Map<String, Object> item : list) {
						PSDELogicParam psModel = new PSDELogicParam();
						psModel.putAll(item);
						((IPSModelLiteService) service).exportModel(psModel);
						m.getPSDELogicParamsIf().add(psModel);
					}
				}
			}
		}
		// 测试用例处理
		if (must || !isExportRelatedModel("DER1N_PSSYSTESTCASE_PSDELOGIC_PSDELOGICID")) {
			// Runs when must is set or test cases are not exported separately, which is below
			// level 20. Test cases are read only from the resFolder file; there is no storage
			// branch, so with an empty resFolder nothing is inlined.
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTESTCASE");

			List<Map<String, Object>> list = null;
			if (!ObjectUtils.isEmpty(resFolder)) {
				File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSDELOGIC#%4$s#ALL.txt", resFolder,
						File.separator, "PSSYSTESTCASE", m.getId()));
				if (modelFolder.exists()) {
					list = new ArrayList<Map<String, Object>>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for (String content : modelList) {
						if (ObjectUtils.isEmpty(content))
							continue;
						Map item = fromString(content);
						list.add(item);
					}
				}
			}

			if (!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
				// 关系模型，前端处理下排序
				Collections.<Map<String, Object>>sort(list, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {

						int nOrderValue1 = 1000;
						int nOrderValue2 = 1000;
						if (o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
						}

						if (o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}

						int nRet = nOrderValue1 - nOrderValue2;
						if (nRet != 0) {
							return nRet;
						}

						String strName1 = (String) o1.get("pssystestcasename");
						String strName2 = (String) o2.get("pssystestcasename");
						return compareString(strName1, strName2, false);
					}
				});

				// Output is written only with a resFolder; no test cases are attached to m.
				if (!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();
					for (Map<String, Object> item : list) {
						PSSysTestCase psModel = new PSSysTestCase();
						psModel.putAll(item);
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}
					data.put(modelNames.toLowerCase(), list2);
				}
			}
		}
		// Runs after all four child blocks have filled data or m.
		super.onExportCurModel(m, data, resFolder, must);
	}


	/**
	 * 删除关系模型实例，判断是否来自当前模型图
	 * 
	 * @param m
	 * @throws Exception
	 */
	@Override
	protected void onEmptyModel(PSDELogic m) throws Exception {
		// Links that reference this logic are emptied and deleted only when their resource scope
		// equals "PSDELOGIC#<id>"; links scoped elsewhere stay in storage.
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELOGICLINK");
		IPSModelFilter filter = service.createFilter();
		filter.setFieldCond("psdelogicid", "EQ", m.getId());
		List<PSDELogicLink> list = service.select(filter);
		String resScope = String.format("PSDELOGIC#%1$s", m.getId());
		for (PSDELogicLink item : list) {
			String resScope2 = ((IPSModelLiteService) service).getModelResScope(item);
			// Each matching child is emptied through its own service before its storage row is
			// deleted, so the child's own dependants are handled first.
			if (compareString(resScope, resScope2, false) == 0) {
				((IPSModelLiteService) service).emptyModel(item);
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSDELOGICLINK", item.getId());
			}
		}

		// Same scoped emptying and deletion for nodes.
		IPSModelService service1 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELOGICNODE");
		IPSModelFilter filter1 = service1.createFilter();
		filter1.setFieldCond("psdelogicid", "EQ", m.getId());
		List<PSDELogicNode> list1 = service1.select(filter1);
		String resScope1 = String.format("PSDELOGIC#%1$s", m.getId());
		for (PSDELogicNode item : list1) {
			String resScope2 = ((IPSModelLiteService) service1).getModelResScope(item);
			if (compareString(resScope1, resScope2, false) == 0) {
				((IPSModelLiteService) service1).emptyModel(item);
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSDELOGICNODE", item.getId());
			}
		}

		// Same scoped emptying and deletion for params; test cases are not removed by this method.
		IPSModelService service2 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELOGICPARAM");
		IPSModelFilter filter2 = service2.createFilter();
		filter2.setFieldCond("psdelogicid", "EQ", m.getId());
		List<PSDELogicParam> list2 = service2.select(filter2);
		String resScope2 = String.format("PSDELOGIC#%1$s", m.getId());
		for (PSDELogicParam item : list2) {
			String resScope21 = ((IPSModelLiteService) service2).getModelResScope(item);
			if (compareString(resScope2, resScope21, false) == 0) {
				((IPSModelLiteService) service2).emptyModel(item);
				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSDELOGICPARAM", item.getId());
			}
		}
		
		// The base runs only after all scoped children are gone.
		super.onEmptyModel(m);
	}

	/**
	 * 判断是否包含关系模型
	 * 
	 * @param modelType
	 * @param pathLevel
	 * @return
	 * @throws Exception
	 */
	@Override
	protected boolean onContainsRelatedModel(String modelType, int pathLevel) throws Exception {
		// Asks the link, node, param and test case services in that order; the first one that
		// contains the type at this path level returns true, otherwise the base decides.
		IPSModelLiteService service = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
				.getPSModelService("PSDELOGICLINK");
		if (service.containsModel(modelType, pathLevel)) {
			return true;
		}

		IPSModelLiteService service1 = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
				.getPSModelService("PSDELOGICNODE");
		if (service1.containsModel(modelType, pathLevel)) {
			return true;
		}

		IPSModelLiteService service2 = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
				.getPSModelService("PSDELOGICPARAM");
		if (service2.containsModel(modelType, pathLevel)) {
			return true;
		}

		IPSModelLiteService service3 = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
				.getPSModelService("PSSYSTESTCASE");
		if (service3.containsModel(modelType, pathLevel)) {
			return true;
		}

		return super.onContainsRelatedModel(modelType, pathLevel);
	}

	/**
	 * 获取关系模型实例
	 * 
	 * @param m
	 * @return
	 * @throws Exception
	 */
	@Override
	protected IPSModel onGetRelatedModel(PSDELogic m, String modelType, String modelTag) throws Exception {
		// Each probe object carries only this logic's id as its parent; the child services are
		// tried in the same order as in onContainsRelatedModel, and the first non-null model is
		// returned.
		PSDELogicLink item = new PSDELogicLink();
		item.setPSDELogicId(m.getId());
		IPSModelLiteService service = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
				.getPSModelService("PSDELOGICLINK");
		IPSModel iPSModel = service.getModel(item, modelType, modelTag);
		if (iPSModel != null)
			return iPSModel;

		PSDELogicNode item1 = new PSDELogicNode();
		item1.setPSDELogicId(m.getId());
		IPSModelLiteService service1 = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
				.getPSModelService("PSDELOGICNODE");
		IPSModel iPSModel1 = service1.getModel(item1, modelType, modelTag);
		if (iPSModel1 != null)
			return iPSModel1;

		PSDELogicParam item2 = new PSDELogicParam();
		item2.setPSDELogicId(m.getId());
		IPSModelLiteService service2 = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
				.getPSModelService("PSDELOGICPARAM");
		IPSModel iPSModel2 = service2.getModel(item2, modelType, modelTag);
		if (iPSModel2 != null)
			return iPSModel2;

		PSSysTestCase item3 = new PSSysTestCase();
		item3.setPSDELogicId(m.getId());
		IPSModelLiteService service3 = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent()
				.getPSModelService("PSSYSTESTCASE");
		IPSModel iPSModel3 = service3.getModel(item3, modelType, modelTag);
		if (iPSModel3 != null)
			return iPSModel3;

		return super.onGetRelatedModel(m, modelType, modelTag);
	}

	
	/**
	 * 编译模型关联实例数据，若模型有关联实体则同时导入关联实体模型实例数据
	 * 
	 * @param m
	 * @throws Exception
	 */
	@Override
	protected void onCompileRelatedModel(PSDELogic m, Map<String, Object> data, String folder, String resFolder, int mode)
			throws Exception {
		// 逻辑连接处理
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELOGICLINK");
		{
			// Children come from data when it holds a List under the child service's lowercased
			// plural name. Otherwise each sub-directory of resFolder/<plural name> is compiled as
			// one child, with null data and that directory as its resource folder.
			List list = null;
			String modelsName = service.getModelName(false);
			if (data != null) {
				Object obj = data.get(modelsName.toLowerCase());
				if (obj instanceof List) {
					list = (List) obj;
				}
			}

			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Object obj = list.get(i);
					PSDELogicLink psModel = fromObject(obj, PSDELogicLink.class);
					// The parent id and name are always overwritten with this logic's, so a child
					// cannot be compiled under another parent whatever its data says.
					psModel.setPSDELogicId(m.getPSDELogicId());
					psModel.setPSDELogicName(m.getPSDELogicName());
					((IPSModelLiteService) service).compileModel(psModel, (Map) obj, folder, null, mode);
				}
			} else {
				String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
				File modelFolder = new File(modelPath);
				if (modelFolder.exists()) {
					// Plain files in the folder are skipped; only directories become children.
					File[] files = modelFolder.listFiles();
					for (File file : files) {
						if (file.isDirectory()) {
							PSDELogicLink psModel = new PSDELogicLink();
							psModel.setPSDELogicId(m.getPSDELogicId());
							psModel.setPSDELogicName(m.getPSDELogicName());
							((IPSModelLiteService) service).compileModel(psModel, null, folder, file.getCanonicalPath(),mode);
						}
					}
				}
			}

		}

		// 逻辑节点处理
		IPSModelService service1 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELOGICNODE");
		{
			// Same two-source compile for nodes.
			List list = null;
			String modelsName = service1.getModelName(false);
			if (data != null) {
				Object obj = data.get(modelsName.toLowerCase());
				if (obj instanceof List) {
					list = (List) obj;
				}
			}

			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Object obj = list.get(i);
					PSDELogicNode psModel = fromObject(obj, PSDELogicNode.class);
					psModel.setPSDELogicId(m.getPSDELogicId());
					psModel.setPSDELogicName(m.getPSDELogicName());
					((IPSModelLiteService) service1).compileModel(psModel, (Map) obj, folder, null, mode);
				}
			} else {
				String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
				File modelFolder = new File(modelPath);
				if (modelFolder.exists()) {
					File[] files = modelFolder.listFiles();
					for (File file : files) {
						if (file.isDirectory()) {
							PSDELogicNode psModel = new PSDELogicNode();
							psModel.setPSDELogicId(m.getPSDELogicId());
							psModel.setPSDELogicName(m.getPSDELogicName());
							((IPSModelLiteService) service1).compileModel(psModel, null, folder, file.getCanonicalPath(),mode);
						}
					}
				}
			}

		}

		// 逻辑参数处理
		IPSModelService service2 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELOGICPARAM");
		{
			// Same two-source compile for params.
			List list = null;
			String modelsName = service2.getModelName(false);
			if (data != null) {
				Object obj = data.get(modelsName.toLowerCase());
				if (obj instanceof List) {
					list = (List) obj;
				}
			}

			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Object obj = list.get(i);
					PSDELogicParam psModel = fromObject(obj, PSDELogicParam.class);
					psModel.setPSDELogicId(m.getPSDELogicId());
					psModel.setPSDELogicName(m.getPSDELogicName());
					((IPSModelLiteService) service2).compileModel(psModel, (Map) obj, folder, null, mode);
				}
			} else {
				String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
				File modelFolder = new File(modelPath);
				if (modelFolder.exists()) {
					File[] files = modelFolder.listFiles();
					for (File file : files) {
						if (file.isDirectory()) {
							PSDELogicParam psModel = new PSDELogicParam();
							psModel.setPSDELogicId(m.getPSDELogicId());
							psModel.setPSDELogicName(m.getPSDELogicName());
							((IPSModelLiteService) service2).compileModel(psModel, null, folder, file.getCanonicalPath(),mode);
						}
					}
				}
			}

		}
		// 测试用例处理
		
		if(! isSimpleImportExportMode("")) {
		
			// Test cases compile only when isSimpleImportExportMode("") is false, with the same
			// two sources as the other children.
			IPSModelService service3 = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTESTCASE");
			{
				List list = null;
				String modelsName = service3.getModelName(false);
				if (data != null) {
					Object obj = data.get(modelsName.toLowerCase());
					if (obj instanceof List) {
						list = (List) obj;
					}
				}
				
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						Object obj = list.get(i);
						PSSysTestCase psModel = fromObject(obj, PSSysTestCase.class);
						psModel.setPSDELogicId(m.getPSDELogicId());
						psModel.setPSDELogicName(m.getPSDELogicName());
						((IPSModelLiteService) service3).compileModel(psModel, (Map) obj, folder, null, mode);
					}
				} else {
					String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
					File modelFolder = new File(modelPath);
					if (modelFolder.exists()) {
						File[] files = modelFolder.listFiles();
						for (File file : files) {
							if (file.isDirectory()) {
								PSSysTestCase psModel = new PSSysTestCase();
								psModel.setPSDELogicId(m.getPSDELogicId());
								psModel.setPSDELogicName(m.getPSDELogicName());
								((IPSModelLiteService) service3).compileModel(psModel, null, folder, file.getCanonicalPath(),mode);
							}
						}
					}
				}
			}
		}
		
		// Runs after every child type has been compiled.
		super.onCompileRelatedModel(m, data, folder, resFolder, mode);
	}

	/**
	 * 计算模型所在的资源范围
	 * 
	 * @param m
	 * @return
	 * @throws Exception 
	 */
	@Override
	public String getModelResScope(PSDELogic m) throws Exception {

		// Entity scope wins over module scope, in the same order as getModelResScopeDER. Example:
		// PSDEId "E1" gives "PSDATAENTITY#E1"; module "M1" alone gives "PSMODULE#M1"; neither
		// falls back to super.
		String pickupValue = null;
		//处理 实体
		pickupValue = m.getPSDEId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDATAENTITY#%1$s", pickupValue);
		}
		//处理 系统模块
		pickupValue = m.getPSModuleId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSMODULE#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}
	
	@Override
	public boolean testModelRef(PSDELogic m) throws Exception {
		
		// Always reports true; no reference is checked here.
		return true;
		
	}
	

}
