/*
 * Maps logic-parameter records between stored model data and the folder-based import/export
 * format. In the data pass, onFillModelKey turns each of five reference ids (parameter entity,
 * logic, dynamic model, front-end plugin, back-end plugin) into a model key and fills in the
 * matching display name. On export, onFillModel writes each reference into the replace map as an
 * empty string, an angle-bracket type token or a unique tag. The logic id scopes the record:
 * getModelResScope and getModelResScopeDER depend on it. The last compiled and last exported model
 * nodes, read through base-class accessors, are compared against these ids.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDELogicParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Binds the generic lite service base to PSDELogicParam domains and plain PSModelFilter filters,
 * so every hook below receives typed domain objects.
 */
public class PSDELogicParamLiteService  extends PSModelLiteServiceBase<PSDELogicParam,PSModelFilter>{

    /**
     * Each lookup failure is logged here before being rethrown, so the cause is recorded even if a
     * caller swallows the wrapped exception.
     */
    private static final Log log = LogFactory.getLog(PSDELogicParamLiteService.class);

		public PSDELogicParamLiteService(){
		}

		@Override
		public PSDELogicParam createDomain(){
			// Returns a fresh, empty instance on each call; callers fill it themselves.
			return new PSDELogicParam();
		}

		@Override
		public PSModelFilter createFilter(){
			return new PSModelFilter();
		}

		@Override
		public String getModelName(boolean bSingle){
		    // The singular code names one record and the plural code names the collection; the two
		    // differ only by the trailing S.
		    if(bSingle) {
                return "PSDELOGICPARAM";
            }
			return "PSDELOGICPARAMS";
		}

	    @Override
        protected void onFillModelKey(PSDELogicParam m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception{
	        // Keys are only resolved in the data pass. The base hook at the end runs in both cases.
	        if(dataMode) {
                Object objValue = null;

                objValue = m.getParamPSDEId();
                // hasLength is false for both null and "", so a missing reference is skipped
                // rather than looked up.
                if(StringUtils.hasLength((String) objValue)) {
                    // Outside simple import/export mode the raw value is converted to a model key,
                    // which needs the folder and the attribute code. In simple mode only the
                    // display name is read from storage.
                    if(!isSimpleImportExportMode()) {
                        try {
                            // The setter replaces the raw value with the resolved key, so the
                            // equality check a few lines down compares the node against the
                            // resolved key, not the original text.
                            m.setParamPSDEId(this.getModelKey("PSDATAENTITY", (String) objValue, folder, "PARAMPSDEID"));
                        } catch(Exception ex) {
                            log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PARAMPSDEID", "参数实体", objValue, ex.getMessage()), ex);
                            throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PARAMPSDEID", "参数实体", objValue, ex.getMessage()), ex);
                        }

                        // The display name is taken from the node only when its key equals the id
                        // just resolved; otherwise the existing name is left unchanged.
                        ModelNode modelNode = getLastCompileModel("PSDATAENTITY");
                        if(modelNode != null && m.getParamPSDEId().equals(modelNode.key)) {
                            m.setParamPSDEName(modelNode.text);
                        }
                    } else {
                        //引用数据处理
                        try {
                            // If the stored record comes back as a map without the name entry, the
                            // name becomes null. If the map itself is null, the resulting
                            // NullPointerException is caught below and reported like any other
                            // lookup failure.
                            Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", (String) objValue, false);
                            m.setParamPSDEName((String) major.get("psdataentityname"));
                        } catch(Exception ex) {
                            log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PARAMPSDEID", "参数实体", objValue, ex.getMessage()), ex);
                            throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PARAMPSDEID", "参数实体", objValue, ex.getMessage()), ex);
                        }
                    }
                }

                // Unlike the other four references, the logic id has no simple-mode branch: it
                // always goes through getModelKey, whatever the import/export mode.
                objValue = m.getPSDELogicId();
                if(StringUtils.hasLength((String) objValue)) {
                    try {
                        m.setPSDELogicId(this.getModelKey("PSDELOGIC", (String) objValue, folder, "PSDELOGICID"));
                    } catch(Exception ex) {
                        log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID", "实体处理逻辑", objValue, ex.getMessage()), ex);
                        throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID", "实体处理逻辑", objValue, ex.getMessage()), ex);
                    }

                    ModelNode modelNode = getLastCompileModel("PSDELOGIC");
                    if(modelNode != null && m.getPSDELogicId().equals(modelNode.key)) {
                        m.setPSDELogicName(modelNode.text);
                    }
                }

                // Same two-way handling as the parameter entity, with storage key
                // pssysdynamodelname used in simple mode.
                objValue = m.getPSSysDynaModelId();
                if(StringUtils.hasLength((String) objValue)) {
                    if(!isSimpleImportExportMode()) {
                        try {
                            m.setPSSysDynaModelId(this.getModelKey("PSSYSDYNAMODEL", (String) objValue, folder, "PSSYSDYNAMODELID"));
                        } catch(Exception ex) {
                            log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "系统动态模型", objValue, ex.getMessage()), ex);
                            throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "系统动态模型", objValue, ex.getMessage()), ex);
                        }

                        ModelNode modelNode = getLastCompileModel("PSSYSDYNAMODEL");
                        if(modelNode != null && m.getPSSysDynaModelId().equals(modelNode.key)) {
                            m.setPSSysDynaModelName(modelNode.text);
                        }
                    } else {
                        //引用数据处理
                        try {
                            Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDYNAMODEL", (String) objValue, false);
                            m.setPSSysDynaModelName((String) major.get("pssysdynamodelname"));
                        } catch(Exception ex) {
                            log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "系统动态模型", objValue, ex.getMessage()), ex);
                            throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDYNAMODELID", "系统动态模型", objValue, ex.getMessage()), ex);
                        }
                    }
                }

                // Front-end plugin reference, resolved the same way; in simple mode its name comes
                // from pssyspfpluginname.
                objValue = m.getPSSysPFPluginId();
                if(StringUtils.hasLength((String) objValue)) {
                    if(!isSimpleImportExportMode()) {
                        try {
                            m.setPSSysPFPluginId(this.getModelKey("PSSYSPFPLUGIN", (String) objValue, folder, "PSSYSPFPLUGINID"));
                        } catch(Exception ex) {
                            log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", objValue, ex.getMessage()), ex);
                            throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", objValue, ex.getMessage()), ex);
                        }

                        ModelNode modelNode = getLastCompileModel("PSSYSPFPLUGIN");
                        if(modelNode != null && m.getPSSysPFPluginId().equals(modelNode.key)) {
                            m.setPSSysPFPluginName(modelNode.text);
                        }
                    } else {
                        //引用数据处理
                        try {
                            Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSPFPLUGIN", (String) objValue, false);
                            m.setPSSysPFPluginName((String) major.get("pssyspfpluginname"));
                        } catch(Exception ex) {
                            log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", objValue, ex.getMessage()), ex);
                            throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSPFPLUGINID", "前端扩展插件", objValue, ex.getMessage()), ex);
                        }
                    }
                }

                // Back-end plugin reference, resolved the same way; in simple mode its name comes
                // from pssyssfpluginname.
                objValue = m.getPSSysSFPluginId();
                if(StringUtils.hasLength((String) objValue)) {
                    if(!isSimpleImportExportMode()) {
                        try {
                            m.setPSSysSFPluginId(this.getModelKey("PSSYSSFPLUGIN", (String) objValue, folder, "PSSYSSFPLUGINID"));
                        } catch(Exception ex) {
                            log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后台扩展插件", objValue, ex.getMessage()), ex);
                            throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后台扩展插件", objValue, ex.getMessage()), ex);
                        }

                        ModelNode modelNode = getLastCompileModel("PSSYSSFPLUGIN");
                        if(modelNode != null && m.getPSSysSFPluginId().equals(modelNode.key)) {
                            m.setPSSysSFPluginName(modelNode.text);
                        }
                    } else {
                        //引用数据处理
                        try {
                            Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSSFPLUGIN", (String) objValue, false);
                            m.setPSSysSFPluginName((String) major.get("pssyssfpluginname"));
                        } catch(Exception ex) {
                            log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后台扩展插件", objValue, ex.getMessage()), ex);
                            throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSSFPLUGINID", "后台扩展插件", objValue, ex.getMessage()), ex);
                        }
                    }
                }
            }

            // Runs in both passes and only after this record's own references are resolved, so the
            // base hook sees converted keys.
            super.onFillModelKey(m, data, folder, resFolder, dataMode);
        }

		@Override
		protected void onFillModel(Map<String, Object> data, PSDELogicParam m, String resFolder, Map<String, String> replaceMap) throws Exception{
		    // The record's own id is always mapped to an empty string, overwriting any value the
		    // caller supplied, before any reference is examined.
		    replaceMap.put("psdelogicparamid", "");
            // A key already present means the caller chose the replacement, so this reference is
            // left alone.
            if (!replaceMap.containsKey("parampsdeid")) {
                Object objValue = m.getParamPSDEId();
                if (!ObjectUtils.isEmpty(objValue)) {
                    ModelNode modelNode = getLastExportModel("PSDATAENTITY", 1);
                    if (modelNode != null && modelNode.key.equals(objValue)) {
                        // When the node sits at position 1, the choice depends on the record's
                        // scope relation. If it is non-empty and differs from this reference's own
                        // relation, the type token is written; otherwise the id is blanked. At any
                        // other position the token is always written.
                        if (modelNode.pos == 1) {
                            String derName = getModelResScopeDER(m);
                            // Example: a parameter with a logic id set gets
                            // DER1N_PSDELOGICPARAM_PSDELOGIC_PSDELOGICID from getModelResScopeDER.
                            // That is non-empty and differs from the PARAMPSDEID relation, so a
                            // matching entity at position 1 is written as <PSDATAENTITY>.
                            if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGICPARAM_PSDATAENTITY_PARAMPSDEID")) {
                                replaceMap.put("parampsdeid", "<PSDATAENTITY>");
                            } else {
                                replaceMap.put("parampsdeid", "");
                            }
                        } else {
                            replaceMap.put("parampsdeid", "<PSDATAENTITY>");
                        }
                        String text = m.getParamPSDEName();
                        // The name is blanked only on an exact match with the node text; a renamed
                        // or null name is exported as it stands.
                        if(text != null && text.equals(modelNode.text)){
                            replaceMap.put("parampsdename", "");
                        }
                    } else {
                        // The id does not point at the last exported node, so it is written as a
                        // tag that getModelUniqueTag derives from the type, the id and resFolder.
                        replaceMap.put("parampsdeid", getModelUniqueTag("PSDATAENTITY", (String)objValue, resFolder));
                    }
                }
            }

            if (!replaceMap.containsKey("psdelogicid")) {
                Object objValue = m.getPSDELogicId();
                if (!ObjectUtils.isEmpty(objValue)) {
                    ModelNode modelNode = getLastExportModel("PSDELOGIC", 1);
                    if (modelNode != null && modelNode.key.equals(objValue)) {
                        if (modelNode.pos == 1) {
                            String derName = getModelResScopeDER(m);
                            // With a logic id present, the scope relation is exactly this
                            // reference's own relation. A logic node matching at position 1 is
                            // therefore always written as an empty string, never as <PSDELOGIC>.
                            if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGICPARAM_PSDELOGIC_PSDELOGICID")) {
                                replaceMap.put("psdelogicid", "<PSDELOGIC>");
                            } else {
                                replaceMap.put("psdelogicid", "");
                            }
                        } else {
                            replaceMap.put("psdelogicid", "<PSDELOGIC>");
                        }
                        String text = m.getPSDELogicName();
                        if(text != null && text.equals(modelNode.text)){
                            replaceMap.put("psdelogicname", "");
                        }
                    } else {
                        replaceMap.put("psdelogicid", getModelUniqueTag("PSDELOGIC", (String)objValue, resFolder));
                    }
                }
            }

            if (!replaceMap.containsKey("pssysdynamodelid")) {
                Object objValue = m.getPSSysDynaModelId();
                if (!ObjectUtils.isEmpty(objValue)) {
                    ModelNode modelNode = getLastExportModel("PSSYSDYNAMODEL", 1);
                    if (modelNode != null && modelNode.key.equals(objValue)) {
                        if (modelNode.pos == 1) {
                            String derName = getModelResScopeDER(m);
                            // The relation name here never equals what getModelResScopeDER returns
                            // when a logic id is set, so at position 1 the outcome turns on
                            // whether that method returns a non-empty value.
                            if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGICPARAM_PSSYSDYNAMODEL_PSSYSDYNAMODELID")) {
                                replaceMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
                            } else {
                                replaceMap.put("pssysdynamodelid", "");
                            }
                        } else {
                            replaceMap.put("pssysdynamodelid", "<PSSYSDYNAMODEL>");
                        }
                        String text = m.getPSSysDynaModelName();
                        if(text != null && text.equals(modelNode.text)){
                            replaceMap.put("pssysdynamodelname", "");
                        }
                    } else {
                        replaceMap.put("pssysdynamodelid", getModelUniqueTag("PSSYSDYNAMODEL", (String)objValue, resFolder));
                    }
                }
            }

            if (!replaceMap.containsKey("pssyspfpluginid")) {
                Object objValue = m.getPSSysPFPluginId();
                if (!ObjectUtils.isEmpty(objValue)) {
                    ModelNode modelNode = getLastExportModel("PSSYSPFPLUGIN", 1);
                    if (modelNode != null && modelNode.key.equals(objValue)) {
                        if (modelNode.pos == 1) {
                            String derName = getModelResScopeDER(m);
                            // Front-end plugin reference: same decision as the entries above,
                            // using its own relation name.
                            if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGICPARAM_PSSYSPFPLUGIN_PSSYSPFPLUGINID")) {
                                replaceMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
                            } else {
                                replaceMap.put("pssyspfpluginid", "");
                            }
                        } else {
                            replaceMap.put("pssyspfpluginid", "<PSSYSPFPLUGIN>");
                        }
                        String text = m.getPSSysPFPluginName();
                        if(text != null && text.equals(modelNode.text)){
                            replaceMap.put("pssyspfpluginname", "");
                        }
                    } else {
                        replaceMap.put("pssyspfpluginid", getModelUniqueTag("PSSYSPFPLUGIN", (String)objValue, resFolder));
                    }
                }
            }

            if (!replaceMap.containsKey("pssyssfpluginid")) {
                Object objValue = m.getPSSysSFPluginId();
                if (!ObjectUtils.isEmpty(objValue)) {
                    ModelNode modelNode = getLastExportModel("PSSYSSFPLUGIN", 1);
                    if (modelNode != null && modelNode.key.equals(objValue)) {
                        if (modelNode.pos == 1) {
                            String derName = getModelResScopeDER(m);
                            // Back-end plugin reference: same decision as the entries above, using
                            // its own relation name.
                            if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGICPARAM_PSSYSSFPLUGIN_PSSYSSFPLUGINID")) {
                                replaceMap.put("pssyssfpluginid", "<PSSYSSFPLUGIN>");
                            } else {
                                replaceMap.put("pssyssfpluginid", "");
                            }
                        } else {
                            replaceMap.put("pssyssfpluginid", "<PSSYSSFPLUGIN>");
                        }
                        String text = m.getPSSysSFPluginName();
                        if(text != null && text.equals(modelNode.text)){
                            replaceMap.put("pssyssfpluginname", "");
                        }
                    } else {
                        replaceMap.put("pssyssfpluginid", getModelUniqueTag("PSSYSSFPLUGIN", (String)objValue, resFolder));
                    }
                }
            }

            // Runs after all five references are written, so the base class receives the completed
            // replaceMap.
            super.onFillModel(data, m, resFolder, replaceMap);
		}

        @Override
        protected void onFillModel(PSDELogicParam m) throws Exception{
            Object objValue = null;
    
            objValue = m.getPSDELogicId();
            if (!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDELOGIC",1);
                if (modelNode != null && modelNode.key.equals(objValue)) {
                    m.resetPSDELogicId();
                    m.resetPSDELogicName();
                }
            }
    
            super.onFillModel(m);
        }

        @Override
		public String getModelResScopeDER(PSDELogicParam m) throws Exception{
			String pickupValue = null;

		    pickupValue = m.getPSDELogicId();
		    if(!ObjectUtils.isEmpty(pickupValue)) {
		        return "DER1N_PSDELOGICPARAM_PSDELOGIC_PSDELOGICID";
            }

			return super.getModelResScopeDER(m);
		}

		@Override
		public String getModelTag(PSDELogicParam m){
			if(!ObjectUtils.isEmpty(m.getPSDELogicParamName())){
				return m.getPSDELogicParamName();
			}

			return super.getModelTag(m);
		}

		@Override
		public boolean getModel(PSDELogicParam m, String tag) throws Exception{
			// A shallow copy of the field map taken before the name is overwritten; if any() is
			// null the copy stays empty.
			Map<String, Object> oldDomainMap = new LinkedHashMap<>();
			if(m.any() != null)
	            oldDomainMap.putAll(m.any());

			m.setPSDELogicParamName(tag);

            if(this.select(m, true)) {
                return true;
            }
            // The failed select may have left the tag in the name, so fields are reset and the
            // snapshot restored before the base lookup runs on the original values.
            m.resetAll(true);
            m.putAll(oldDomainMap);    

			return super.getModel(m, tag);
		}

	    @Override
	    protected boolean testCompileCurModel(PSDELogicParam domain, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
	        // Mode 1 is accepted without the base class check; every other mode is decided by the
	        // base implementation.
	        if(mode==1) {
	                return true;
	        }

		    return super.testCompileCurModel(domain, data, folder, resFolder, mode);
	    }

		@Override
		public String getModelResScope(PSDELogicParam m) throws Exception{
			String pickupValue = null;

			pickupValue = m.getPSDELogicId();
			if(!ObjectUtils.isEmpty(pickupValue)) {
				return String.format("PSDELOGIC#%1$s", pickupValue);
			}
			return super
					.getModelResScope(m);
		}

		@Override
		public boolean testModelRef(PSDELogicParam m) throws Exception{
			return true;
		}
	}
