/*
 * Lite model service for language models: it supplies the domain and filter objects and the
 * singular and plural model names, and it supplies hooks that the base class calls during export,
 * compile and lookup. Beyond the base behaviour, its work concerns the child language items. On
 * export, items are read from a per-language resource file of serialized records; they are either
 * written out as their own model folders or sorted and embedded into the language's data map. On
 * compile, items are taken from that map or, if it has none, from item subfolders, and each is
 * bound to this language's id and name before the item service compiles it.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSLanguage;
import net.norrano.psmodel.core.domain.PSLanguageItem;
import net.norrano.psmodel.core.filter.PSLanguageFilter;
import net.norrano.psmodel.core.service.IPSLanguageService;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.IPSModelService;
import net.norrano.psmodel.lite.util.IPSModelLiteService;
import net.norrano.psmodel.lite.util.PSModelImpExpUtils;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;
import net.norrano.psmodel.lite.util.PSModelLiteServiceFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;

public class PSLanguageLiteService extends PSModelLiteServiceBase<PSLanguage,PSLanguageFilter> implements IPSLanguageService{
	private static final Log log = LogFactory.getLog(PSLanguageLiteService.class);

	public PSLanguageLiteService() {
	}

	@Override
	public PSLanguage createDomain() {
		return new PSLanguage();
	}
	@Override
	public PSLanguageFilter createFilter() {
      	return new PSLanguageFilter();
    }
	/**
	 * The singular name is the model type key. The plural form serves as a folder name and,
	 * lowercased, as a data-map key, as this class does with the item service's plural name.
	 */
	@Override
    public String getModelName(boolean single) {
		if(single) {
			return "PSLANGUAGE";
		}
		else{
      		return "PSLANGUAGES";
      	}
	}

	@Override
	protected boolean isEnableImpExpModelMode(){
		return super.isEnableImpExpModelMode();
	}
	@Override
	protected void onFillModelKey(PSLanguage m, Map<String, Object> data, String folder, String resFolder,
                                  boolean dataMode) throws Exception {

		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

	@Override
	protected void onFillModel(Map<String,Object> data, PSLanguage m, String resFolder, Map<String, String> newValueMap) throws Exception {
		// Registers the language id column with an empty replacement value in newValueMap before
		// the base class fills the model from it.
		newValueMap.put("pslanguageid", "");
		super.onFillModel(data, m, resFolder, newValueMap);
	}

	@Override
	protected void onFillModel(PSLanguage m) throws Exception {
		Object objValue = null;
		super.onFillModel(m);
	}
	@Override
	public String getModelResScopeDER(PSLanguage m) throws Exception {
		String pickupValue = null;
		return super.getModelResScopeDER(m);
	}

	@Override
	public String getModelTag(PSLanguage m) {
		return super.getModelTag(m);
	}

	@Override
	public boolean getModel(PSLanguage m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		if(m.any() != null){
			backup.putAll(m.any());
		}
			return super.getModel(m, tag);
	}

	@Override
	protected boolean testCompileCurModel(PSLanguage m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception{
		// Mode 1 accepts the current model outright and skips the base class's check.
		if (mode == 1){
			return true;
		}
		return super.testCompileCurModel(m, data, folder, resFolder, mode);
	}

	/**
	 * Only the language-to-item relation is gated: items are exported as separate models only at
	 * an export level of 70 or more. Every other relation name returns true. For example, at level
	 * 60 this returns false, and onExportCurModel embeds the items instead.
	 */
	protected boolean isExportRelatedModel(String derName){
		if("DER1N_PSLANGUAGEITEM_PSLANGUAGE_PSLANGUAGEID".equals(derName)){
			return getExportCurModelLevel()>=70;
		}
		return true;
	}
	@Override
	protected void onExportRelatedModel(PSLanguage m,String folder,String resFolder) throws Exception {
		if(isExportRelatedModel("DER1N_PSLANGUAGEITEM_PSLANGUAGE_PSLANGUAGEID")) {
		// The resource file is resFolder/PSLANGUAGEITEM/PSLANGUAGE#<language id>#ALL.txt. For
		// example, with '/' as separator and id L1, this is
		// res/PSLANGUAGEITEM/PSLANGUAGE#L1#ALL.txt. Each non-empty line holds one serialized item.
		File modelFile = new File(String.format("%1$s%2$s%3$s%2$sPSLANGUAGE#%4$s#ALL.txt", resFolder, File.separator, "PSLANGUAGEITEM", m.getPSLanguageId()));
		if (modelFile.exists()) {
			IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSLANGUAGEITEM");
			String modelName = service.getModelName(false);
			// Items are laid out as folder/<item plural name>/<tag folder>, one subfolder per
			// item, and folders are created when absent.
			String modelPath = folder + File.separator + modelName;
			File modelFolder = new File(modelPath);
			if(!modelFolder.exists()) {
				modelFolder.mkdirs();
			}
			List<String> modelList = PSModelImpExpUtils.readFile(modelFile);
			for (String item : modelList) {
				if (ObjectUtils.isEmpty(item)){
					continue;
				}
				PSLanguageItem psModel = fromString(item, PSLanguageItem.class);
				String modelTag = ((IPSModelLiteService)service).getModelTag(psModel);
				// An item whose tag cannot be computed has no folder to go into, so the export
				// stops with an exception naming the item type and id.
				if(ObjectUtils.isEmpty(modelTag)){
					throw new Exception(String.format("无法计算模型[%1$s][%2$s]标记", "PSLANGUAGEITEM", psModel.getId()));
				}
				modelTag = PSModelImpExpUtils.getModelTagFolderName(modelTag);
				modelFolder = new File(modelPath + File.separator + modelTag);
				if (!modelFolder.exists()){
					modelFolder.mkdirs();
				}
				((IPSModelLiteService)service).exportModel(psModel, modelPath + File.separator + modelTag, resFolder);
			}
		}
		}
		// The base class's related-model export runs after the items are written, whichever branch
		// was taken.
		super.onExportRelatedModel(m, folder, resFolder);
	}
	@Override
	protected void onExportCurModel(PSLanguage m, Map<String, Object> data, String resFolder,boolean must) throws Exception {
		// Items are embedded in this model's data when must forces it or when the level gate keeps
		// them from being exported as separate models. This makes the embedded path the complement
		// of onExportRelatedModel.
		if(must ||!isExportRelatedModel("DER1N_PSLANGUAGEITEM_PSLANGUAGE_PSLANGUAGEID")) {
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSLANGUAGEITEM");
		List<Map<String,Object>> list = null;
		if(!ObjectUtils.isEmpty(resFolder)) {
			File modelFolder = new File(String.format("%1$s%2$s%3$s%2$sPSLANGUAGE#%4$s#ALL.txt", resFolder, File.separator, "PSLANGUAGEITEM", m.getId()));
			if(modelFolder.exists()){
				list = new ArrayList<Map<String,Object>>();
				List<String> modelList = PSModelImpExpUtils.readFile(modelFolder);
				for(String content : modelList) {
					if(ObjectUtils.isEmpty(content)) {
						continue;
					}
					Map item = fromString(content);
					list.add(item);
				}
			}
		}
		// The list stays null when resFolder is empty or the item file is absent, and then nothing
		// is embedded.
		if(!ObjectUtils.isEmpty(list)){
			String modelNames = service.getModelName(false);
			Collections.sort(list, new Comparator<Map<String,Object>>(){
				@Override
				public int compare(Map<String,Object> o1, Map<String,Object> o2) {
					// Items without an ordervalue sort as 1000, and ties fall back to
					// compareString on the item names. For example, ordervalue 5 against a missing
					// one gives 5 - 1000 = -995, so the item with 5 comes first. A non-numeric
					// ordervalue makes Integer.valueOf throw NumberFormatException.
					int nOrderValue1 = 1000;
					int nOrderValue2 = 1000;
					if(o1.get("ordervalue") != null) {
						nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
					}
					if (o2.get("ordervalue") != null){
						nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
					}
					int nRet = nOrderValue1-nOrderValue2;
					if(nRet != 0){
						return nRet;
					}
					String strName1 = (String)o1.get("pslanguageitemname");
					String strName2 = (String)o2.get("pslanguageitemname");
					return compareString(strName1, strName2, false);
				}});
			// Each sorted record is copied into a fresh item and converted by the item service's
			// exportModel. The results are stored under the item service's plural name in lower
			// case.
			if(!ObjectUtils.isEmpty(resFolder)){
				List<Map<String,Object>> list2 = new ArrayList<Map<String,Object>>();
				for(Map<String,Object> item : list){
					PSLanguageItem psModel = new PSLanguageItem();
					psModel.putAll(item);
					list2.add(((IPSModelLiteService)service).exportModel(psModel, resFolder));
				}
				data.put(modelNames.toLowerCase(),list2);
			}
		}
		}
		super.onExportCurModel(m, data, resFolder,must);
	}
	@Override
	protected void onEmptyModel(PSLanguage m) throws Exception {
		super.onEmptyModel(m);
	}
	@Override
	protected boolean onContainsRelatedModel(String modelType,int pathLevel) throws Exception {
			// A model type counts as contained when the item service reports it at this path
			// level; otherwise the base class decides.
			IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSLANGUAGEITEM");
			if(service.containsModel(modelType, pathLevel)){
				return true;
			}
		return super.onContainsRelatedModel(modelType, pathLevel);
	}
	@Override
	protected IPSModel onGetRelatedModel(PSLanguage m,String modelType,String modelTag) throws Exception {
		// The probe item carries only this language's id as parent, so the item service resolves
		// the tag within this language. A null result falls back to the base class.
		PSLanguageItem item = new PSLanguageItem();
		item.setPSLanguageId(m.getId());
		IPSModelLiteService service = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSLANGUAGEITEM");
		IPSModel iPSModel = service.getModel(item, modelType, modelTag);
		if(iPSModel != null){
			return iPSModel;
		}
		return super.onGetRelatedModel(m, modelType, modelTag);
	}
	@Override
	protected void onCompileRelatedModel(PSLanguage m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		// In simple import/export mode the item step is skipped, and only the base step runs.
		if (!this.isSimpleImportExportMode("")) {
		IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSLANGUAGEITEM");
		List list = null;
		String modelsName = service.getModelName(false);
		// Items embedded in the data map under the lowercased plural name take precedence. Each is
		// converted, bound to this language's id and name, and compiled from its map with no
		// resource folder.
		if(data != null){
			Object obj = data.get(modelsName.toLowerCase());
			if(obj instanceof List){
				list = (List)obj;
			}
		}
		if(list != null){
			for(int i = 0;i < list.size();i++){
				Object obj = list.get(i);
				PSLanguageItem psModel = fromObject(obj,PSLanguageItem.class);
				psModel.setPSLanguageId(m.getPSLanguageId());
				psModel.setPSLanguageName(m.getPSLanguageName());
				((IPSModelLiteService)service).compileModel(psModel, (Map)obj, folder, null, mode);
			}
		}
		else{
			// Without embedded items, each subdirectory of resFolder/<item plural name> is treated
			// as one item's folder and compiled from its canonical path. Plain files there are
			// ignored.
			String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator,modelsName);
			File modelFolder = new File(modelPath);
			if(modelFolder.exists()){
				File[] files = modelFolder.listFiles();
				for(File file : files){
					if(file.isDirectory()){
						PSLanguageItem psModel = new PSLanguageItem();
						psModel.setPSLanguageId(m.getPSLanguageId());
						psModel.setPSLanguageName(m.getPSLanguageName());
						((IPSModelLiteService)service).compileModel(psModel, null, folder, file.getCanonicalPath(), mode);
					}
				}
			}
		}
		}
		super.onCompileRelatedModel(m, data, folder, resFolder, mode);
	}
	@Override
	public String getModelResScope(PSLanguage m) throws Exception {
		String pickupValue = null;
		return super.getModelResScope(m);
	}
	/**
	 * References are always reported as valid, without any check.
	 */
	@Override
	public boolean testModelRef(PSLanguage m) throws Exception {
		return true;
	}

}
