/*
 * Loads and saves model entries that link an entity relation (PSDER) to a big-data table
 * (PSSYSBDTABLE), on top of the shared lite service base. On import, onFillModelKey turns each
 * reference into a stored key and fills in its display name. On export, onFillModel writes each
 * reference as a placeholder, a blank or a unique tag, depending on the most recently exported
 * parent node. getModel finds an entry by its name tag, and the resource scope methods group
 * entries under their big-data table.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSSysBDTableDER;
import net.norrano.psmodel.core.filter.PSSysBDTableDERFilter;
import net.norrano.psmodel.core.service.IPSSysBDTableDERService;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;

/**
 * 大数据关系数据关系轻中间件服务对象
 *
 */
public class PSSysBDTableDERLiteService extends PSModelLiteServiceBase<PSSysBDTableDER, PSSysBDTableDERFilter>
		implements IPSSysBDTableDERService {
	/**
	 * Records a failure to resolve a reference, with its full exception, before the wrapped
	 * exception is rethrown.
	 */
	private static final Log log = LogFactory.getLog(PSSysBDTableDERLiteService.class);

	/**
	 * 构建默认实体对象
	 */
	@Override
	public PSSysBDTableDER createDomain() {
		return new PSSysBDTableDER();
	}

	/**
	 * 构建默认实体查询条件对象
	 */
	@Override
	public PSSysBDTableDERFilter createFilter() {
		return new PSSysBDTableDERFilter();
	}

	/**
	 * Returns the singular code when single is true and the same code plus "S" otherwise.
	 */
	@Override
	public String getModelName(boolean single) {
		if (single)
			return "PSSYSBDTABLEDER";

		return "PSSYSBDTABLEDERS";
	}

	/**
	 * 初始化对象
	 * 
	 * @param m
	 * @param folder
	 * @param resFolder
	 * @param dataMode
	 * @throws Exception
	 */
	@Override
	protected void onFillModelKey(PSSysBDTableDER m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		// References are resolved only in data mode; otherwise control goes straight to the base
		// call at the end.
		if (dataMode) {
			// 实体关系
			String psderid = ((PSSysBDTableDER) m).getPSDERId();
			if (!ObjectUtils.isEmpty(psderid)) {
				// Outside simple import/export mode, getModelKey maps the incoming value to a
				// stored key in folder. Simple mode instead reads the referenced record from
				// storage and copies its name.
				if (!this.isSimpleImportExportMode()) {
					try {
						((PSSysBDTableDER) m).setPSDERId(this.getModelKey("PSDER", psderid, folder, "PSDERID"));
					} catch (Exception ex) {
						// The message carries the property code, its caption and the raw incoming
						// value, so a failed reference can be traced.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDERID", "实体关系", psderid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDERID", "实体关系", psderid, ex.getMessage()), ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSDER");
					// The name is copied from the last compiled PSDER node only when that node's
					// key equals the resolved id. Otherwise the existing name is kept.
					if ((modelNode != null) && (((PSSysBDTableDER) m).getPSDERId().equals(modelNode.key)))
						((PSSysBDTableDER) m).setPSDERName(modelNode.text);
				} else {
					try {
						// Any exception in this lookup is wrapped the same way, including a null
						// record failing on the get call.
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDER", psderid, false);
						((PSSysBDTableDER) m).setPSDERName((String) major.get("psdername"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDERID", "实体关系", psderid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDERID", "实体关系", psderid, ex.getMessage()), ex);
					}
				}
			}
			// 大数据表
			String pssysbdtableid = ((PSSysBDTableDER) m).getPSSysBDTableId();
			if (!ObjectUtils.isEmpty(pssysbdtableid)) {
				if (!this.isSimpleImportExportMode()) {
					try {
						((PSSysBDTableDER) m).setPSSysBDTableId(this.getModelKey("PSSYSBDTABLE", pssysbdtableid, folder, "PSSYSBDTABLEID"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSBDTABLEID", "大数据表", pssysbdtableid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSBDTABLEID", "大数据表", pssysbdtableid, ex.getMessage()), ex);
					}
					ModelNode modelNode = this.getLastCompileModel("PSSYSBDTABLE");
					if ((modelNode != null) && (((PSSysBDTableDER) m).getPSSysBDTableId().equals(modelNode.key)))
						((PSSysBDTableDER) m).setPSSysBDTableName(modelNode.text);
				} else {
					try {
						Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSBDTABLE", pssysbdtableid, false);
						((PSSysBDTableDER) m).setPSSysBDTableName((String) major.get("pssysbdtablename"));
					} catch (Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSBDTABLEID", "大数据表", pssysbdtableid, ex.getMessage()), ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSBDTABLEID", "大数据表", pssysbdtableid, ex.getMessage()), ex);
					}
				}
			}
		}
		// Runs after both references are resolved, so the base class sees the stored keys.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

	/**
	 * 归并处理
	 * 
	 * @param data
	 * @param m
	 * @param resFolder
	 * @param newValueMap
	 * @throws Exception
	 */
	@Override
	protected void onFillModel(Map<String, Object> data, PSSysBDTableDER m, String resFolder, Map<String, String> newValueMap) throws Exception {
		// id
		newValueMap.put("pssysbdtablederid", "");
		// 实体关系
		if (!newValueMap.containsKey("psderid")) {
			// Skipped when the caller has already put a psderid value into newValueMap.
			Object objValue = ((PSSysBDTableDER) m).getPSDERId();
			if (!ObjectUtils.isEmpty(objValue)) {
				// When the last exported PSDER node is this very reference, the id is written as
				// "<PSDER>" instead of the raw key. It is blanked when the node sits at position 1
				// and the scope relation is empty or is the link to PSDER. For example, a
				// non-empty table id makes the scope relation the table link, so psderid becomes
				// "<PSDER>". A reference that does not match the node gets a unique tag resolved
				// against resFolder.
				ModelNode modelNode = this.getLastExportModel("PSDER", 1);
				if ((modelNode != null) && modelNode.key.equals(objValue)) {
					if (modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSBDTABLEDER_PSDER_PSDERID")) {
							newValueMap.put("psderid", "<PSDER>");
						} else {
							newValueMap.put("psderid", "");
						}
					} else {
						newValueMap.put("psderid", "<PSDER>");
					}
					//模型相同
					String text = ((PSSysBDTableDER) m).getPSDERName();
					// A name equal to the node's text is blanked, so it is not repeated in the
					// output.
					if((text != null)&&(text.equals(modelNode.text))) {
						newValueMap.put("psdername", "");
					}
				} else {
					newValueMap.put("psderid", this.getModelUniqueTag("PSDER", (String)objValue, resFolder));
				}
			}
		}

		// 大数据表
		if (!newValueMap.containsKey("pssysbdtableid")) {
			Object objValue = ((PSSysBDTableDER) m).getPSSysBDTableId();
			if (!ObjectUtils.isEmpty(objValue)) {
				// Same rules as for PSDER. Because a non-empty table id always yields the table
				// link as scope relation, a match at position 1 here blanks pssysbdtableid.
				ModelNode modelNode = this.getLastExportModel("PSSYSBDTABLE", 1);
				if ((modelNode != null) && modelNode.key.equals(objValue)) {
					if (modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if (!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSSYSBDTABLEDER_PSSYSBDTABLE_PSSYSBDTABLEID")) {
							newValueMap.put("pssysbdtableid", "<PSSYSBDTABLE>");
						} else {
							newValueMap.put("pssysbdtableid", "");
						}
					} else {
						newValueMap.put("pssysbdtableid", "<PSSYSBDTABLE>");
					}
					//模型相同
					String text = ((PSSysBDTableDER) m).getPSSysBDTableName();
					if((text != null)&&(text.equals(modelNode.text))) {
						newValueMap.put("pssysbdtablename", "");
					}
				} else {
					newValueMap.put("pssysbdtableid", this.getModelUniqueTag("PSSYSBDTABLE", (String)objValue, resFolder));
				}
			}
		}

		super.onFillModel(data, m, resFolder, newValueMap);
	}

	/**
	 * 补全对象
	 * 
	 * @param m
	 * @throws Exception
	 */
	@Override
	protected void onFillModel(PSSysBDTableDER m) throws Exception {
		Object objValue = null;
		// No extra completion is done for this type; the base class handles it all.
		super.onFillModel(m);
	}

	@Override
	public String getModelResScopeDER(PSSysBDTableDER m) throws Exception {
		String pickupValue = null;
		pickupValue = ((PSSysBDTableDER) m).getPSSysBDTableId();
		// The scope relation is the table link whenever a table id is set; otherwise the base
		// decides.
		if (!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSSYSBDTABLEDER_PSSYSBDTABLE_PSSYSBDTABLEID";
		}
		return super.getModelResScopeDER(m);
	}

	@Override
	public String getModelTag(PSSysBDTableDER m) {
		// The object's own name serves as its tag when it is non-empty.
		if (!ObjectUtils.isEmpty(((PSSysBDTableDER) m).getPSSysBDTableDERName())) {
			return ((PSSysBDTableDER) m).getPSSysBDTableDERName();
		}
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSSysBDTableDER m, String tag) throws Exception {
		// Keeps the object's current field map so it can be restored if the name lookup finds
		// nothing.
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		if (((PSSysBDTableDER) m).any() != null)
			backup.putAll(((PSSysBDTableDER) m).any());
		((PSSysBDTableDER) m).setPSSysBDTableDERName(tag);

		// Searches by the tag set as the name; a hit ends the lookup here.
		if (this.select(m, true))
			return true;

		// 恢复数据
		m.resetAll(true);
		((PSSysBDTableDER) m).putAll(backup);

		return super.getModel(m, tag);
	}

	@Override
	protected boolean testCompileCurModel(PSSysBDTableDER m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		// Mode 1 returns false without consulting the base class; other modes defer to it.
		if (mode == 1)
			return false;

		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}

    @Override
    public String getModelResScope(PSSysBDTableDER m) throws Exception {
        String pickupValue = null;
        pickupValue = m.getPSSysBDTableId();
        // For example, table id "T1" gives the scope "PSSYSBDTABLE#T1"; without a table id the
        // base scope is used.
        if (!ObjectUtils.isEmpty(pickupValue)) {
            return String.format("PSSYSBDTABLE#%1$s", pickupValue);
        }
        return super.getModelResScope(m);
    }

    @Override
    public boolean testModelRef(PSSysBDTableDER m) throws Exception {
        // Returns false for every object of this type.
        return false;
    }
}
