/*
 * Converts PSDELogicLink models between domain objects and an exported map or folder form,
 * handling four references (destination node, source node, destination parameter, owning logic)
 * and the link's child PSDELLCond conditions. When models are filled from data, onFillModelKey
 * turns stored reference values into keys, and onCompileRelatedModel then compiles the child
 * conditions from the data list or from resource subfolders. On export, both onFillModel variants
 * blank or replace references that point at the most recently exported parent, and
 * onExportCurModel collects, sorts and exports the child conditions. Resource scope is keyed by
 * the owning logic id, and children are matched by the scope "PSDELOGICLINK#<id>".
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDELLCond;
import net.norrano.psmodel.core.domain.PSDELogicLink;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.IPSModelFilter;
import net.norrano.psmodel.core.util.IPSModelService;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.IPSModelLiteService;
import net.norrano.psmodel.lite.util.PSModelImpExpUtils;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;
import net.norrano.psmodel.lite.util.PSModelLiteServiceFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSDELogicLinkLiteService extends PSModelLiteServiceBase<PSDELogicLink, PSModelFilter> {

	/**
	 * Used only to record a failed key lookup in onFillModelKey before the wrapped exception is
	 * rethrown.
	 */
	private final static Log log = LogFactory.getLog(PSDELogicLinkLiteService.class);

	public PSDELogicLinkLiteService() {
		super();
	}

	@Override
	public PSDELogicLink createDomain() {
		return new PSDELogicLink();
	}

	@Override
	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	@Override
	public String getModelName(boolean bSingle) {
		if (bSingle) {
			return "PSDELOGICLINK";
		}
		return "PSDELOGICLINKS";
	}

	/**
	 * This class's isExportRelatedModel returns false for the condition relation, so the test here
	 * holds and true is returned; the base result is reached only if a subclass changes
	 * isExportRelatedModel.
	 */
	@Override
	protected boolean isEnableImpExpModelMode() {
		if (!isExportRelatedModel("DER1N_PSDELLCOND_PSDELOGICLINK_PSDELOGICLINKID")) {
			return true;
		}
		return super.isEnableImpExpModelMode();
	}

	/**
	 * Runs only in data mode: each of the four blocks replaces a non-empty reference with the key
	 * from getModelKey, then copies the display name from the last compiled model of that type
	 * when its key equals the resolved value. Empty references are left as they are.
	 */
	@Override
	protected void onFillModelKey(PSDELogicLink m, Map<String, Object> data, String folder, String resFolder, boolean bDataMode) throws Exception {
		if (bDataMode) {
			{
				String dstpsdelogicnodeid = m.getDstPSDELogicNodeId();
				if (StringUtils.hasLength(dstpsdelogicnodeid)) {
					try {
						m.setDstPSDELogicNodeId(this.getModelKey("PSDELOGICNODE", dstpsdelogicnodeid, folder, "DSTPSDELOGICNODEID"));
					} catch (Exception ex) {
						// The message carries the field code, its label and the raw value, so the
						// failing reference can be found; the exception is rethrown, which stops
						// filling the remaining references.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DSTPSDELOGICNODEID", "目标节点", dstpsdelogicnodeid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DSTPSDELOGICNODEID", "目标节点", dstpsdelogicnodeid, ex.getMessage()),
								ex);
					}

					// The name is copied only when the last compiled model's key matches the
					// just-resolved id, so a name from an unrelated model is never taken.
					ModelNode modelNode = this.getLastCompileModel("PSDELOGICNODE");
					if (modelNode != null && m.getDstPSDELogicNodeId().equals(modelNode.key)) {
						m.setDstPSDELogicNodeName(modelNode.text);
					}
				}
			}
			{
				String srcpsdelogicnodeid = m.getSrcPSDELogicNodeId();
				if (StringUtils.hasLength(srcpsdelogicnodeid)) {
					try {
						m.setSrcPSDELogicNodeId(this.getModelKey("PSDELOGICNODE", srcpsdelogicnodeid, folder, "SRCPSDELOGICNODEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SRCPSDELOGICNODEID", "源节点", srcpsdelogicnodeid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "SRCPSDELOGICNODEID", "源节点", srcpsdelogicnodeid, ex.getMessage()),
								ex);
					}

					ModelNode modelNode = this.getLastCompileModel("PSDELOGICNODE");
					if (modelNode != null && m.getSrcPSDELogicNodeId().equals(modelNode.key)) {
						m.setSrcPSDELogicNodeName(modelNode.text);
					}
				}
			}
			{
				String dstpsdlparamid = m.getDstPSDLParamId();
				if (StringUtils.hasLength(dstpsdlparamid)) {
					try {
						m.setDstPSDLParamId(this.getModelKey("PSDELOGICPARAM", dstpsdlparamid, folder, "DSTPSDLPARAMID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DSTPSDLPARAMID", "目标参数", dstpsdlparamid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "DSTPSDLPARAMID", "目标参数", dstpsdlparamid, ex.getMessage()), ex);
					}

					ModelNode modelNode = this.getLastCompileModel("PSDELOGICPARAM");
					if (modelNode != null && m.getDstPSDLParamId().equals(modelNode.key)) {
						m.setDstPSDLParamName(modelNode.text);
					}
				}
			}
			{
				String psdelogicid = m.getPSDELogicId();
				if (StringUtils.hasLength(psdelogicid)) {
					try {
						m.setPSDELogicId(this.getModelKey("PSDELOGIC", psdelogicid, folder, "PSDELOGICID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID", "实体处理逻辑", psdelogicid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDELOGICID", "实体处理逻辑", psdelogicid, ex.getMessage()), ex);
					}

					ModelNode modelNode = this.getLastCompileModel("PSDELOGIC");
					if (modelNode != null && m.getPSDELogicId().equals(modelNode.key)) {
						m.setPSDELogicName(modelNode.text);
					}
				}
			}
		}
		// The base class runs after the references are resolved, so it works on keys rather than
		// raw values.
		super.onFillModelKey(m, data, folder, resFolder, bDataMode);
	}

	/**
	 * newValueMap holds the values to write in place of the model's own; the link id is always
	 * blanked. A reference already in the map is left alone. Otherwise a reference equal to the
	 * key of the last exported model of that type (depth 1) is written as "<TYPE>" or blank, and
	 * its name is blanked when it equals that model's text. Any other reference is written as the
	 * unique tag from getModelUniqueTag.
	 */
	@Override
	protected void onFillModel(Map<String, Object> data, PSDELogicLink m, String resFolder, Map<String, String> newValueMap) throws Exception {
		newValueMap.put("psdelogiclinkid", "");

		if (!newValueMap.containsKey("dstpsdelogicnodeid")) {
			Object objValue = m.getDstPSDELogicNodeId();
			if (!ObjectUtils.isEmpty(objValue)) {
				PSModelLiteServiceBase<PSDELogicLink, PSModelFilter>.ModelNode modelNode = getLastExportModel("PSDELOGICNODE", 1);
				if (modelNode != null && modelNode.key.equals(objValue)) {
                    // At position 1 the value is blanked only when the resource-scope DER is empty
                    // or is this field's own relation. Example: a link with a logic id gets the
                    // DER DER1N_PSDELOGICLINK_PSDELOGIC_PSDELOGICID, so a matching destination
                    // node becomes "<PSDELOGICNODE>", while a matching logic id (branch at 217)
                    // becomes "".
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGICLINK_PSDELOGICNODE_DSTPSDELOGICNODEID")) {
                            newValueMap.put("dstpsdelogicnodeid", "<PSDELOGICNODE>");
                        } else {
                            newValueMap.put("dstpsdelogicnodeid", "");
                        }
                    } else {
                        newValueMap.put("dstpsdelogicnodeid", "<PSDELOGICNODE>");
                    }
					String text = m.getDstPSDELogicNodeName();
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("dstpsdelogicnodename", "");
					}
				} else {
					newValueMap.put("dstpsdelogicnodeid", this.getModelUniqueTag("PSDELOGICNODE", (String) objValue, resFolder));
				}
			}
		}
		if (!newValueMap.containsKey("srcpsdelogicnodeid")) {
			Object objValue = m.getSrcPSDELogicNodeId();
			if (!ObjectUtils.isEmpty(objValue)) {
				PSModelLiteServiceBase<PSDELogicLink, PSModelFilter>.ModelNode modelNode = getLastExportModel("PSDELOGICNODE", 1);
				if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGICLINK_PSDELOGICNODE_SRCPSDELOGICNODEID")) {
                            newValueMap.put("srcpsdelogicnodeid", "<PSDELOGICNODE>");
                        } else {
                            newValueMap.put("srcpsdelogicnodeid", "");
                        }
                    } else {
                        newValueMap.put("srcpsdelogicnodeid", "<PSDELOGICNODE>");
                    }
					String text = m.getSrcPSDELogicNodeName();
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("srcpsdelogicnodename", "");
					}
				} else {
					newValueMap.put("srcpsdelogicnodeid", this.getModelUniqueTag("PSDELOGICNODE", (String) objValue, resFolder));
				}
			}
		}
		if (!newValueMap.containsKey("dstpsdlparamid")) {
			Object objValue = m.getDstPSDLParamId();
			if (!ObjectUtils.isEmpty(objValue)) {
				PSModelLiteServiceBase<PSDELogicLink, PSModelFilter>.ModelNode modelNode = getLastExportModel("PSDELOGICPARAM", 1);
				if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGICLINK_PSDELOGICPARAM_DSTPSDLPARAMID")) {
                            newValueMap.put("dstpsdlparamid", "<PSDELOGICPARAM>");
                        } else {
                            newValueMap.put("dstpsdlparamid", "");
                        }
                    } else {
                        newValueMap.put("dstpsdlparamid", "<PSDELOGICPARAM>");
                    }
					String text = m.getDstPSDLParamName();
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("dstpsdlparamname", "");
					}
				} else {
					newValueMap.put("dstpsdlparamid", this.getModelUniqueTag("PSDELOGICPARAM", (String) objValue, resFolder));
				}
			}
		}
		if (!newValueMap.containsKey("psdelogicid")) {
			Object objValue = m.getPSDELogicId();
			if (!ObjectUtils.isEmpty(objValue)) {
				PSModelLiteServiceBase<PSDELogicLink, PSModelFilter>.ModelNode modelNode = getLastExportModel("PSDELOGIC", 1);
				if (modelNode != null && modelNode.key.equals(objValue)) {
                    if (modelNode.pos == 1) {
                        String derName = getModelResScopeDER(m);
                        // This is the only reference whose own DER getModelResScopeDER can return,
                        // so it is the one that can be written blank here.
                        if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDELOGICLINK_PSDELOGIC_PSDELOGICID")) {
                            newValueMap.put("psdelogicid", "<PSDELOGIC>");
                        } else {
                            newValueMap.put("psdelogicid", "");
                        }
                    } else {
                        newValueMap.put("psdelogicid", "<PSDELOGIC>");
                    }
					String text = m.getPSDELogicName();
					if (text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdelogicname", "");
					}
				} else {
					newValueMap.put("psdelogicid", this.getModelUniqueTag("PSDELOGIC", (String) objValue, resFolder));
				}
			}
		}

		super.onFillModel(data, m, resFolder, newValueMap);
	}

	/**
	 * Object-only export: any reference that equals the last exported parent of its type is reset
	 * together with its name, so the child does not repeat the parent it is nested under.
	 */
	@Override
	protected void onFillModel(PSDELogicLink m) throws Exception {
		Object objValue = null;
		objValue = m.getDstPSDELogicNodeId();
		if (!ObjectUtils.isEmpty(objValue)) {
			PSModelLiteServiceBase<PSDELogicLink, PSModelFilter>.ModelNode modelNode = getLastExportModel("PSDELOGICNODE", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				m.resetDstPSDELogicNodeId();
				m.resetDstPSDELogicNodeName();
			}
		}
		objValue = m.getSrcPSDELogicNodeId();
		if (!ObjectUtils.isEmpty(objValue)) {
			PSModelLiteServiceBase<PSDELogicLink, PSModelFilter>.ModelNode modelNode = getLastExportModel("PSDELOGICNODE", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				m.resetSrcPSDELogicNodeId();
				m.resetSrcPSDELogicNodeName();
			}
		}
		objValue = m.getDstPSDLParamId();
		if (!ObjectUtils.isEmpty(objValue)) {
			PSModelLiteServiceBase<PSDELogicLink, PSModelFilter>.ModelNode modelNode = getLastExportModel("PSDELOGICPARAM", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				m.resetDstPSDLParamId();
				m.resetDstPSDLParamName();
			}
		}
		objValue = m.getPSDELogicId();
		if (!ObjectUtils.isEmpty(objValue)) {
			PSModelLiteServiceBase<PSDELogicLink, PSModelFilter>.ModelNode modelNode = getLastExportModel("PSDELOGIC", 1);
			if (modelNode != null && modelNode.key.equals(objValue)) {
				m.resetPSDELogicId();
				m.resetPSDELogicName();
			}
		}
		super.onFillModel(m);
	}

	/**
	 * A link with an owning logic id reports the logic relation as its scope DER; links without
	 * one fall back to the base rule.
	 */
	@Override
	public String getModelResScopeDER(PSDELogicLink m) throws Exception {
		String pickupValue = null;

		pickupValue = m.getPSDELogicId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDELOGICLINK_PSDELOGIC_PSDELOGICID";
		}
		return super.getModelResScopeDER(m);
	}

	@Override
	public String getModelTag(PSDELogicLink m) {
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSDELogicLink m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		if (m.any() != null) {
			backup.putAll(m.any());
		}
		return super.getModel(m, tag);
	}

	/**
	 * In mode 1 the current model is always compiled, without consulting the base test.
	 */
	@Override
	protected boolean testCompileCurModel(PSDELogicLink m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		if (mode == 1)
			return true;
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}

	/**
	 * Only the condition relation is excluded, so conditions are exported by onExportCurModel
	 * instead of by the generic related-model export.
	 */
	protected boolean isExportRelatedModel(String derName) {
		if ("DER1N_PSDELLCOND_PSDELOGICLINK_PSDELOGICLINKID".equals(derName)) {
			return false;
		}
		return true;
	}

	@Override
	protected void onExportRelatedModel(PSDELogicLink m, String folder, String resFolder) throws Exception {
		super.onExportRelatedModel(m, folder, resFolder);
	}

	/**
	 * Conditions come from one of two sources: with a resource folder, from a per-link text file
	 * of serialized maps; without one, from the condition service filtered by this link's id.
	 * Either way they are sorted and then exported before the base export runs.
	 */
	@Override
	protected void onExportCurModel(PSDELogicLink m, Map<String, Object> data, String resFolder, boolean must) throws Exception {

		if (must || !isExportRelatedModel("DER1N_PSDELLCOND_PSDELOGICLINK_PSDELOGICLINKID")) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELLCOND");
			List<Map<String, Object>> list = null;

			if (!ObjectUtils.isEmpty(resFolder)) {

				// Example with "/" as separator: resFolder "/res" and id "L1" give
				// "/res/PSDELLCOND/PSDELOGICLINK#L1#ALL.txt". If the file is missing, list stays
				// null and no conditions are exported.
				File modelFolder = new File(
						String.format("%1$s%2$s%3$s%2$sPSDELOGICLINK#%4$s#ALL.txt", resFolder, File.separator, "PSDELLCOND", m.getId()));

				if (modelFolder.exists()) {
					list = new ArrayList<Map<String, Object>>();
					List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
					for (String content : modelList) {
						// Blank lines are skipped, so trailing or separating empty lines in the
						// file do not produce empty maps.
						if (ObjectUtils.isEmpty(content)) {
							continue;
						}

						Map item = this.fromString(content);
						list.add(item);
					}
				}
			} else {
				IPSModelFilter filter = service.createFilter();
				filter.setFieldCond("psdelogiclinkid", "EQ", m.getId());
				List<PSDELLCond> list2 = service.select(filter);
				if (!ObjectUtils.isEmpty(list2)) {
					list = new ArrayList<Map<String, Object>>();
					// A condition found by link id is kept only if its own resource scope is
					// exactly this link's scope, so conditions scoped elsewhere are left out.
					String resScope = String.format("PSDELOGICLINK#%1$s", m.getId());
					for (PSDELLCond item : list2) {
						String resScope2 = ((IPSModelLiteService) service).getModelResScope(item);
						if (resScope.equals(resScope2)) {
							list.add(item.any());
						}
					}
				}
			}

			if (!ObjectUtils.isEmpty(list)) {
				String modelNames = service.getModelName(false);
				// Sorts by ordervalue ascending, treating a missing value as 1000, and breaks ties
				// by condition name through compareString. Example: ordervalue 10 against a
				// missing value gives 10 - 1000 = -990, so the first comes first. A non-numeric
				// ordervalue makes Integer.valueOf throw.
				Collections.sort(list, new Comparator<Map<String, Object>>() {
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
						String strName1 = (String) o1.get("psdellcondname");
						String strName2 = (String) o2.get("psdellcondname");
						return PSModelLiteServiceBase.compareString(strName1, strName2, false);
					}
				});
				// ordervalue is reset before export because the order is carried by list position;
				// onCompileRelatedModel assigns 10, 20, 30… again from that position.
				if (!ObjectUtils.isEmpty(resFolder)) {
					List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();
					for (Map<String, Object> item : list) {
						PSDELLCond psModel = new PSDELLCond();
						psModel.putAll(item);
						psModel.reset("ordervalue");
						list2.add(((IPSModelLiteService) service).exportModel(psModel, resFolder));
					}
					// With a resource folder the exported maps are stored in data under the
					// lower-case plural condition name, which is the key onCompileRelatedModel
					// reads back.
					data.put(modelNames.toLowerCase(), list2);
				} else {
					for (Map<String, Object> item : list) {
						PSDELLCond psModel = new PSDELLCond();
						psModel.putAll(item);
						psModel.reset("ordervalue");
						((IPSModelLiteService) service).exportModel(psModel);
						// Without a resource folder each exported condition is attached to the
						// link's own condition list instead of data.
						m.getPSDELLCondsIf().add(psModel);
					}
				}
			}
		}
		super.onExportCurModel(m, data, resFolder, must);
	}

	/**
	 * Before the link itself is emptied, each condition with this link's id and exactly this
	 * link's scope is emptied through its service and then deleted from session storage.
	 * Conditions scoped elsewhere are kept.
	 */
	@Override
	protected void onEmptyModel(PSDELogicLink m) throws Exception {
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELLCOND");
		IPSModelFilter filter = service.createFilter();
		filter.setFieldCond("psdelogiclinkid", "EQ", m.getId());
		List<PSDELLCond> list = service.select(filter);
		String resScope = String.format("PSDELOGICLINK#%1$s", m.getId());
		for (PSDELLCond item : list) {
			String resScope2 = ((IPSModelLiteService) service).getModelResScope(item);
			if (compareString(resScope, resScope2, false) == 0) {
				((IPSModelLiteService) service).emptyModel(item);

				PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSDELLCOND", item.getId());
			}
		}

		super.onEmptyModel(m);
	}

	/**
	 * Reports a model type as contained if the condition service contains it at this path level;
	 * otherwise the base decides.
	 */
	@Override
	protected boolean onContainsRelatedModel(String modelType, int pathLevel) throws Exception {
		IPSModelLiteService service = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELLCOND");
		if (service.containsModel(modelType, pathLevel)) {
			return true;
		}

		return super.onContainsRelatedModel(modelType, pathLevel);
	}

	/**
	 * A probe condition carrying only this link's id is passed to the condition service so the
	 * lookup is made under this link; a null result falls through to the base lookup.
	 */
	@Override
	protected IPSModel onGetRelatedModel(PSDELogicLink m, String modelType, String modelTag) throws Exception {

		PSDELLCond item = new PSDELLCond();
		item.setPSDELogicLinkId(m.getId());
		IPSModelLiteService service = (IPSModelLiteService) PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELLCOND");
		IPSModel iPSModel = service.getModel(item, modelType, modelTag);
		if (iPSModel != null) {
			return iPSModel;
		}

		return super.onGetRelatedModel(m, modelType, modelTag);
	}

	/**
	 * Child conditions are compiled from the list under the lower-case plural name in data when
	 * present. Otherwise each subdirectory of resFolder/<plural name> is compiled, with its
	 * canonical path as the condition's resource folder. Each condition gets this link's id and
	 * name before compiling.
	 */
	@Override
	protected void onCompileRelatedModel(PSDELogicLink m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDELLCOND");

		List list = null;
		String modelsName = service.getModelName(false);

		int orderValue = 0;

		if (data != null) {
			Object obj = data.get(modelsName.toLowerCase());
			if (obj instanceof List) {
				list = (List) obj;
			}
		}

		if (list != null) {

			for (int i = 0; i < list.size(); i++) {
				Object obj = list.get(i);
				PSDELLCond psModel = fromObject(obj, PSDELLCond.class);
				psModel.setPSDELogicLinkId(m.getPSDELogicLinkId());

				psModel.setPSDELogicLinkName(m.getPSDELogicLinkName());

				// Order values follow list position in steps of 10; three conditions get 10, 20
				// and 30. Conditions compiled from subdirectories get no order value here.
				orderValue += 10;
				psModel.setOrderValue(orderValue);
				((IPSModelLiteService) service).compileModel(psModel, (Map) obj, folder, null, mode);
			}
		} else {

			String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
			File modelFolder = new File(modelPath);
			if (modelFolder.exists()) {
				// Only subdirectories are compiled; plain files in the folder are ignored.
				File[] files = modelFolder.listFiles();

				for (File file : files) {
					if (file.isDirectory()) {
						PSDELLCond psModel = new PSDELLCond();
						psModel.setPSDELogicLinkId(m.getPSDELogicLinkId());

						psModel.setPSDELogicLinkName(m.getPSDELogicLinkName());
						((IPSModelLiteService) service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
					}
				}
			}
		}

		super.onCompileRelatedModel(m, data, folder, resFolder, mode);
	}

	/**
	 * A link with an owning logic id is scoped as "PSDELOGIC#<id>", e.g. "PSDELOGIC#A1"; otherwise
	 * the base scope is used.
	 */
	@Override
	public String getModelResScope(PSDELogicLink m) throws Exception {
		String pickupValue = null;

		pickupValue = m.getPSDELogicId();
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return String.format("PSDELOGIC#%1$s", pickupValue);
		}
		return super.getModelResScope(m);
	}

	/**
	 * Every link passes the reference test, with no check on its fields.
	 */
	@Override
	public boolean testModelRef(PSDELogicLink m) throws Exception {
		return true;
	}

}
