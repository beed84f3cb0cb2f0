/*
 * Provides the shared behaviour of lightweight model services: reading models from the session's
 * model storage, and moving model trees between domain objects, JSON files and key maps during
 * compile, export and import. Compiling a model reads its data, settles its key, and then records
 * either a key mapping (mode 1) or its data (other modes) before handing related models to a hook.
 * References inside model data are turned into real keys by getModelKey, and real ids are turned
 * back into portable tags by getModelUniqueTag. Three node lists kept as session parameters act as
 * stacks with the newest entry at index 0, so nested models can build slash-separated paths from
 * their ancestors' tags. Per-thread flags switch on a simple import/export mode that namespaces
 * keys with a session id, and importModel runs a key pass and then a data pass before writing the
 * collected nodes to storage.
 */
package net.norrano.psmodel.lite.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import net.norrano.psmodel.core.domain.PSSystem;
import net.norrano.psmodel.core.util.IPSModel;
import net.norrano.psmodel.core.util.IPSModelFilter;
import net.norrano.psmodel.core.util.IPSModelServiceSession;
import net.norrano.psmodel.core.util.PSModelServiceBase;
import net.norrano.psmodel.core.util.PSModelServiceSession;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 模型服务轻量级基类
 */
public abstract class PSModelLiteServiceBase<M extends IPSModel, F extends IPSModelFilter> extends PSModelServiceBase<M, F> implements IPSModelLiteService<M> {

    private static final Log log = LogFactory.getLog(PSModelLiteServiceBase.class);

	/**
	 * Session parameter names under which the import, compile and export node lists are stored;
	 * each list lives for the current PSModelServiceSession rather than for this service instance.
	 */
	static private final String IMPORTMODELLIST = "IMPORTMODELLIST";
	static private final String COMPILEMODELLIST = "COMPILEMODELLIST";
	static private final String EXPORTMODELLIST = "EXPORTMODELLIST";
	
    /**
     * Shared Jackson mapper used for every JSON parse and write in this class, including the
     * static fromString and fromObject helpers.
     */
    private static ObjectMapper MAPPER = new ObjectMapper();
    
    /**
     * Matches an identifier-style name: a letter, underscore or dollar sign, followed by any
     * number of letters, digits, underscores or dollar signs.
     */
    protected final static Pattern CodeNamePattern = Pattern.compile("[a-zA-Z_$][a-zA-Z0-9_$]*");
    
    /**
     * Placeholder system id built into the default resource scope returned by getModelResScope.
     */
    public final static String DEFAULTPSSYSTEMID = "__SYSID__";
    
    /**
     * Maps several view model types onto one target type, so that getLastCompileModel(type, id)
     * also accepts a stacked node whose type is an alias of the requested type.
     */
    private  static Map<String, String> AliasModelMap = new HashMap<>();

    /**
     * Types whose references need not resolve through the key map: when a lookup misses, a value
     * of 1 makes getModelKey return the raw reference unchanged and a value of 0 makes it return
     * null. getModelUniqueTag reads the same values when no unique tag is recorded.
     */
    private static Map<String, Integer> IgnoreExportModelMap = new HashMap<>();
    /**
     * Same 1-or-0 convention as the export map, keyed by model type; getModelKey consults it after
     * the export map and, in the key-map branch, after the stack and system lookups.
     */
    private static Map<String, Integer> IgnoreImportModelMap = new HashMap<>();
    /**
     * Keys are "<owning model name>|<field name>", built in getModelKey from getModelName() and
     * the pickupField argument, so a single reference field of one model can be excused without
     * excusing the referenced type everywhere.
     */
    private static Map<String, Integer> IgnoreImportModelFieldMap = new HashMap<>();

    static {
    	
    	// Every alias here points at the same target type, so a stacked node of any of these six
    	// types answers a lookup for PSAPPVIEW by id.
    	AliasModelMap.put("PSAPPPORTALVIEW", "PSAPPVIEW");
    	AliasModelMap.put("PSAPPPANELVIEW", "PSAPPVIEW");
    	AliasModelMap.put("PSAPPINDEXVIEW", "PSAPPVIEW");
    	AliasModelMap.put("PSAPPDEVIEW", "PSAPPVIEW");
    	AliasModelMap.put("PSAPPDYNADEVIEW", "PSAPPVIEW");
    	AliasModelMap.put("PSAPPUTILVIEW", "PSAPPVIEW");
    	
		// HashMap.put replaces an existing value, so a key listed more than once keeps whichever
		// value is written last in this block; repeating a key with the same value has no effect.
		IgnoreExportModelMap.put("PSPFPUBCODE", 1);
		IgnoreExportModelMap.put("PSTASKSERVER", 1);
		IgnoreExportModelMap.put("PSROBOT", 1);
		IgnoreExportModelMap.put("PSSFCODETYPE", 1);
		IgnoreExportModelMap.put("PSBACKSERVICE", 1);
		IgnoreExportModelMap.put("PSNDFILE", 1);
		IgnoreExportModelMap.put("PSSYSMODELINST", 1);
		IgnoreExportModelMap.put("PSSVRDOMAIN", 1);
		IgnoreExportModelMap.put("PSAPPSERVER", 1);
		IgnoreExportModelMap.put("PSSFPKG", 1);
		IgnoreExportModelMap.put("PSSFPKGVER", 1);
		IgnoreExportModelMap.put("PSLANGUAGE", 1);
		IgnoreExportModelMap.put("PSCONSOLESERVER", 1);
		IgnoreExportModelMap.put("PSMSPLATFORMNODE", 1);
		IgnoreExportModelMap.put("PSSAMPLEVALUE", 1);
		IgnoreExportModelMap.put("PSCODELISTTEMPL", 1);
		IgnoreExportModelMap.put("PSSFPLUGIN", 1);
		IgnoreExportModelMap.put("PSDEPLOYCENTER", 1);
		IgnoreExportModelMap.put("PSEDITORTYPE", 1);
		IgnoreExportModelMap.put("PSSEARCHENGINEINST", 1);
		IgnoreExportModelMap.put("PSSUBAPPVIEW", 1);
		IgnoreExportModelMap.put("PSPDTAPPFUNC", 1);
		IgnoreExportModelMap.put("PSSUBAPP", 1);
		IgnoreExportModelMap.put("PSUIENGINETYPE", 1);
		IgnoreExportModelMap.put("PSDBDEVINSTBK", 1);
		IgnoreExportModelMap.put("PSUNIT", 1);
		IgnoreExportModelMap.put("PSASGROUP", 1);
		IgnoreExportModelMap.put("PSDBVALUEOP", 1);
		IgnoreExportModelMap.put("PSAPPTYPE", 1);
		IgnoreExportModelMap.put("PSPFPKG", 1);
		IgnoreExportModelMap.put("PSPFPKGVER", 1);
		IgnoreExportModelMap.put("PSSF", 1);
		IgnoreExportModelMap.put("PSDBDEVINST", 1);
		IgnoreExportModelMap.put("PSSYSPOLICY", 1); 
		IgnoreExportModelMap.put("PSPF", 1);
		IgnoreExportModelMap.put("PSSUBSYS", 1);
		IgnoreExportModelMap.put("PSSTUDIOTHEME", 1);
		IgnoreExportModelMap.put("PSVALUERULE", 1);
		IgnoreExportModelMap.put("PSCTRLTYPE", 1);
		IgnoreExportModelMap.put("PSREGISTRYREPO", 1);
		IgnoreExportModelMap.put("PSREGISTRYITEM", 1);
		IgnoreExportModelMap.put("PSDEFDATATYPE", 1);
		IgnoreExportModelMap.put("PSMQINST", 1);
		IgnoreExportModelMap.put("PSSYSENGINECFG", 1);
		IgnoreExportModelMap.put("PSMSPLATFORM", 1);
		IgnoreExportModelMap.put("PSVARTYPE", 1);
		IgnoreExportModelMap.put("PSDEDQPDCOND", 1);
		IgnoreExportModelMap.put("PSWORKSHOPSERVER", 1);
		IgnoreExportModelMap.put("PSPFSTYLE", 1);	
		IgnoreExportModelMap.put("PSSFCODEFOLDER", 1);
		IgnoreExportModelMap.put("PSDEVSERVER", 1);
		IgnoreExportModelMap.put("PSIMAGETEMPL", 1);	
		IgnoreExportModelMap.put("PSMODELAPIMETHOD", 1);	
		IgnoreExportModelMap.put("PSCSSCATTEMPL", 1);	
		IgnoreExportModelMap.put("PSHELPSECTIONTEMPL", 1);
		IgnoreExportModelMap.put("PSEDITORSTYLE", 1);
		IgnoreExportModelMap.put("PSSFSAHANDLER", 1);	
		IgnoreExportModelMap.put("PSVIEWENGINE", 1);
		IgnoreExportModelMap.put("PSWFENGINEINST", 1);
		IgnoreExportModelMap.put("PSCOREPRDFUNC", 1);
		IgnoreExportModelMap.put("PSCOREPRDCAT", 1);
		IgnoreExportModelMap.put("PSCOREPRDISSUE", 1);
		IgnoreExportModelMap.put("PSCOREPRD", 1);
		IgnoreExportModelMap.put("PSPFPLUGIN", 1);
		
		IgnoreExportModelMap.put("PSDEJOINTYPE", 1);
		IgnoreExportModelMap.put("PSPFCDN", 1);
		IgnoreExportModelMap.put("PSDEPLOYSERVER", 1);
		IgnoreExportModelMap.put("PSSFACHANDLER", 1);
    	IgnoreExportModelMap.put("PSSFSTYLEVER", 1);
		IgnoreExportModelMap.put("PSSFSTYLE", 1);
		IgnoreExportModelMap.put("PSWORKSPACE", 1);
		IgnoreExportModelMap.put("PSMSPLATFORMFUNC", 1);
		IgnoreExportModelMap.put("PSSYSUIACTION", 1);
		IgnoreExportModelMap.put("PSSYSLANRES", 1);
		IgnoreExportModelMap.put("PSBDDEVINST", 1);
		IgnoreExportModelMap.put("PSSYSPRODUCT", 1);
		IgnoreExportModelMap.put("PSPDTVIEW", 1);
		IgnoreExportModelMap.put("PSCOUNTER", 1);
		IgnoreExportModelMap.put("PSSVNINSTREPO", 1);
		IgnoreExportModelMap.put("PSDCINST", 1);
		IgnoreExportModelMap.put("PSSVRPROVIDER", 1);
		IgnoreExportModelMap.put("PSRTWXACCOUNT", 1);
		IgnoreExportModelMap.put("PSSTUDIOSERVERGRP", 1);
		IgnoreExportModelMap.put("PSSYSTOOLBAR", 1);
		IgnoreExportModelMap.put("PSDBTYPE", 1);
		IgnoreExportModelMap.put("PSPORTLET", 1);
		IgnoreExportModelMap.put("PSVTSTYLE", 1);
		IgnoreExportModelMap.put("PSSFSTYLEPARAM", 1);
		IgnoreExportModelMap.put("PSDEFTYPE", 1);
		IgnoreExportModelMap.put("PSDBVALUEFUNC", 1);
		IgnoreExportModelMap.put("PSGITUSER", 1);	
		IgnoreExportModelMap.put("PSCSSTEMPL", 1);	
		IgnoreExportModelMap.put("PSVIEWLOGICTYPE", 1);	
		IgnoreExportModelMap.put("PSROBOTABILITY", 1);	
		
		// Most keys in this second group already appear above with the value 1; the new ones
		// include PSVIEWTYPE, PSSFPKGCAT, PSPFPKGVERCDN, PSSYSACHANDLER, PSSAHANDLER and
		// PSPFRESOURCE.
		IgnoreExportModelMap.put("PSSYSUIACTION", 1);	
		IgnoreExportModelMap.put("PSDEFDATATYPE", 1);
		IgnoreExportModelMap.put("PSDBTYPE", 1);
		IgnoreExportModelMap.put("PSAPPTYPE", 1);
		IgnoreExportModelMap.put("PSPF", 1);
		IgnoreExportModelMap.put("PSPFSTYLE", 1);
		IgnoreExportModelMap.put("PSSF", 1);
		IgnoreExportModelMap.put("PSSFSTYLE", 1);
		IgnoreExportModelMap.put("PSSFSTYLEVER", 1);
		IgnoreExportModelMap.put("PSSFPLUGIN", 1);	
		IgnoreExportModelMap.put("PSIMAGETEMPL", 1);	
		IgnoreExportModelMap.put("PSSAMPLEVALUE", 1);
		IgnoreExportModelMap.put("PSVIEWTYPE", 1);
		IgnoreExportModelMap.put("PSSFPKG", 1);
		IgnoreExportModelMap.put("PSSFPKGVER", 1);
		IgnoreExportModelMap.put("PSSFPKGCAT", 1);
		IgnoreExportModelMap.put("PSSFSTYLEPARAM", 1); 
		IgnoreExportModelMap.put("PSPFPKG", 1);
		IgnoreExportModelMap.put("PSPFPKGVER", 1);
		IgnoreExportModelMap.put("PSPFPKGVERCDN", 1);
		IgnoreExportModelMap.put("PSPFPUBCODE", 1);
		IgnoreExportModelMap.put("PSPFCDN", 1);
		IgnoreExportModelMap.put("PSVALUERULE", 1);
		IgnoreExportModelMap.put("PSPFPLUGIN", 1);
		IgnoreExportModelMap.put("PSIMAGETEMPL", 1);
		IgnoreExportModelMap.put("PSDBVALUEOP", 1);
		IgnoreExportModelMap.put("PSDEJOINTYPE", 1);
		IgnoreExportModelMap.put("PSSYSACHANDLER", 1);
		IgnoreExportModelMap.put("PSSYSTOOLBAR", 1);
		IgnoreExportModelMap.put("PSCODELISTTEMPL", 1);
		IgnoreExportModelMap.put("PSVARTYPE", 1);
		IgnoreExportModelMap.put("PSCOUNTER", 1);
		IgnoreExportModelMap.put("PSSUBSYS", 1);
		IgnoreExportModelMap.put("PSDBVALUEFUNC", 1);
		IgnoreExportModelMap.put("PSSYSLANRES", 1);
		IgnoreExportModelMap.put("PSUNIT", 1);
		IgnoreExportModelMap.put("PSSYSENGINECFG", 1);
		IgnoreExportModelMap.put("PSVIEWLOGICTYPE", 1);
		IgnoreExportModelMap.put("PSDEFTYPE", 1);
		IgnoreExportModelMap.put("PSVIEWENGINE", 1);
		IgnoreExportModelMap.put("PSUIENGINETYPE", 1);
		IgnoreExportModelMap.put("PSSFSAHANDLER", 1);	
		IgnoreExportModelMap.put("PSSAHANDLER", 1);	
		IgnoreExportModelMap.put("PSPFRESOURCE", 1);	
		IgnoreExportModelMap.put("PSCSSCATTEMPL", 1);	
		
		// This later put replaces the earlier 1 for PSSFACHANDLER, so an unresolved reference of
		// this type now yields null instead of the raw id.
		IgnoreExportModelMap.put("PSSFACHANDLER", 0);
		
		// Entries with 0 make unresolved references to these types come back as null;
		// PSTASKSERVER, PSDBDEVINST and PSBDDEVINST were set to 1 above and are switched to 0 here
		// because these puts run later.
		IgnoreExportModelMap.put("PSDEVCENTERDBINST", 0);
		IgnoreExportModelMap.put("PSDEVCENTERAS", 0);
		IgnoreExportModelMap.put("PSDEVSLN", 0);		
		IgnoreExportModelMap.put("PSDEVCENTER", 0);		
		IgnoreExportModelMap.put("PSDEVCENTERTS", 0);		
		IgnoreExportModelMap.put("PSTASKSERVER", 0);		
		IgnoreExportModelMap.put("PSDBDEVINST", 0);		
		IgnoreExportModelMap.put("PSBDDEVINST", 0);	
		IgnoreExportModelMap.put("PSDEVSLNSYS", 0);	
		IgnoreExportModelMap.put("PSDEVSLNSYSAPI", 0);	
		IgnoreExportModelMap.put("PSDEVSLNSYSSRV", 0);	
		
		// Entries added after the 0 block, so these two types pass their raw reference through
		// when the key lookup misses.
		IgnoreExportModelMap.put("PSSYSMODELREPO", 1);
		IgnoreExportModelMap.put("PSDCSYSMODELREPO", 1);
        	
		// An unresolved reference to this type resolves to null rather than raising an error.
		IgnoreImportModelMap.put("PSLANGUAGERES", 0);	
		
		// Each key joins the referencing model name and its field with "|", the exact format
		// getModelKey builds; every value here is 0, so a missed lookup through one of these
		// fields gives null.
		IgnoreImportModelFieldMap.put("PSVIEWTYPELOGIC|PSVIEWLOGICTYPEID", 0);
		IgnoreImportModelFieldMap.put("PSSYSDBCHGLOG|PSDEID", 0);	
		IgnoreImportModelFieldMap.put("PSSYSISSUE|PSSYSAPPID", 0);	
		IgnoreImportModelFieldMap.put("PSSYSDBCHGLOG|PSSYSAPPID", 0);	
		IgnoreImportModelFieldMap.put("PSSYSTEM|SRCPSSYSTEMID", 0);	
		IgnoreImportModelFieldMap.put("PSHELPSECTION|PSCODELISTID", 0);	
		IgnoreImportModelFieldMap.put("PSHELPSECTION|PSDEFIELDID", 0);	
		IgnoreImportModelFieldMap.put("PSHELPSECTION|PSHELPSECTIONTEMPLID", 0);	
		IgnoreImportModelFieldMap.put("PSLANGUAGERES|PSDEID", 0);	
		IgnoreImportModelFieldMap.put("PSLANGUAGERES|PSDEVIEWBASEID", 0);	
		IgnoreImportModelFieldMap.put("PSLANGUAGERES|PSWFID", 0);	
		IgnoreImportModelFieldMap.put("PSLANGUAGERES|PSWFVERSIONID", 0);	
		IgnoreImportModelFieldMap.put("PSLANGUAGERES|PSSYSAPPID", 0);	
		IgnoreImportModelFieldMap.put("PSLANGUAGERES|PSAPPVIEWID", 0);	
		IgnoreImportModelFieldMap.put("PSLANGUAGERES|PSDEFID", 0);	
		IgnoreImportModelFieldMap.put("PSHELPSECTION|PSDEUIACTIONID", 0);	
		IgnoreImportModelFieldMap.put("PSDEFIELD|PSDETABLEID", 0);	
		IgnoreImportModelFieldMap.put("PSDEFIELD|PSSYSDBCOLUMNID", 0);	
    }
	



	
    /**
     * One entry in a compile, export or import list: the model type, its resolved key, display
     * text, a path tag, and, for import entries, the domain object to be persisted.
     */
    protected class ModelNode {
    	public String type = null;
    	public String key = null;
    	public String text = null;
    	public String tag = null;
    	/**
    	 * Stays -1 until getLastCompileModel or getLastExportModel finds the node and stores its
    	 * current index in the list; compileCurModel and getModelKey read it right after such a
    	 * lookup.
    	 */
    	public int pos = -1;
    	public IPSModel model = null;
    }
	
	
    
    /**
     * Hook that, when it returns true, makes doGet export each loaded model and doCreate import
     * the given model; the base returns false, so both paths are skipped.
     */
    protected boolean isEnableImpExpModelMode(){
    	return false;
    }
	
	
    /**
     * Loads one storage row for this model name and key, passing tryMode through to the storage; a
     * missing row gives null rather than an empty domain object.
     */
    protected M doGet(String key, boolean tryMode) throws Exception {
        Map<String, Object> row = PSModelServiceSession.getCurrent().getPSModelStorage().get(this.getModelName(), key,
        tryMode);
        if (row == null) {
             return null;
       }
        // The row's "id" entry is dropped before the remaining columns are copied into a fresh
        // domain object created by createDomain.
        row.remove("id");
       M m = (M) createDomain();
        m.putAll(row);
        
        if(isEnableImpExpModelMode()) {
        	exportModel(m);
        }
       return m;
   }

    /**
     * Does nothing in the base unless import/export mode is enabled, in which case the model goes
     * through importModel.
     */
    protected void doCreate(M m) throws Exception {

		if(isEnableImpExpModelMode()) {
			importModel(m);
		}
    }
	
    /**
     * Turns each storage row returned for the filter into a domain object in storage order, with
     * the "id" entry dropped as in doGet; a null or empty result gives an empty list, never null.
     */
    public List<M> select(F f) throws Exception {
        List<M> list = new ArrayList<M>();
        List<Map<String, Object>> rows = PSModelServiceSession.getCurrent().getPSModelStorage().select(this.getModelName(), f);
        if (!ObjectUtils.isEmpty(rows)) {
            for (Map<String, Object> row : rows) {
                row.remove("id");
                M m = (M) createDomain();
                m.putAll(row);
                list.add(m);
            }
        }
        return list;
    }
	
	/**
	 * Alternate file base name tried by compileCurModel when the file named from
	 * getModelName(true) does not exist; the base returns null, so a missing file ends compilation
	 * with an exception.
	 */
	protected String getOriginModelName(){
		return null;
	}
	
	@Override
	public void compileModel(M m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		
		// A null model is replaced by an empty domain object so the compile hooks always receive
		// an instance whose key they can fill.
		if(m == null) {
			m =  (M)createDomain();
		}
		
		onCompileModel(m, data, folder, resFolder, mode);
	}
	
	/**
	 * Pushes a node for this model onto the compile stack before compiling and removes it
	 * afterwards; compileCurModel requires that node to be at index 0, and related models compiled
	 * inside it see it as their parent.
	 */
	protected void onCompileModel(M m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		pushCompileModel(m);
		
		compileCurModel(m, data, folder, resFolder, mode);
		
		popupCompileModel(m);
	}
	
	/**
	 * Hook run after the model data is available; returning false makes compileCurModel stop
	 * before key filling and before any key or data is written.
	 */
	protected boolean testCompileCurModel(M m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		return true;
	}
	
	/**
	 * Base answer to whether a model may be referenced; it always accepts.
	 */
	@Override
	public boolean testModelRef(M m) throws Exception {
		return true;
	}
	
	/**
	 * Compiles the model at the top of the compile stack: loads its data from file if none was
	 * passed, settles its key, records the node's key, text and tag, writes either a key entry
	 * (mode 1) or the model data (any other mode), and then compiles related models.
	 */
	protected void compileCurModel(M m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
		String strModelFile = null;
		String strLastFile = null;
		// A null key map means the file-based variant is in use, where keys go to KEYS text files
		// instead of this map.
		Map<String, String> modelKeyMap = PSModelImpExpUtils.getKeyMap();

		// With no data passed in, the model is read from "<resFolder><separator><model
		// name>.json", for example resFolder "/m" and separator "/" give "/m/<name>.json".
		if(data == null) {			
			if ("YAML".equals(getModelFormat())) {
				strModelFile = String.format("%1$s%2$s%3$s.yaml", resFolder, File.separator, getModelName(true));
			} else {
				strModelFile = String.format("%1$s%2$s%3$s.json", resFolder, File.separator, getModelName(true));
			}	
			// Remembers the previous SRFLASTFILE and points it at this file; the old value is put
			// back at the end of this method, after nested related models have overwritten it with
			// their own files.
			if (!ObjectUtils.isEmpty(strModelFile) && modelKeyMap != null) {
				strLastFile = (String) modelKeyMap.get("SRFLASTFILE");
				modelKeyMap.put("SRFLASTFILE", strModelFile);
			}
			File file = new File(strModelFile);
			// A missing file is only retried under getOriginModelName; if that name is empty or
			// its file is missing too, an exception is thrown.
			if(!file.exists()) {
				if(!StringUtils.hasLength(this.getOriginModelName())) {
					throw new Exception(String.format("无法获取指定模型文件"));	
				}
				
				//	获取实际模型大小写
				if ("YAML".equals(getModelFormat())) {
					strModelFile = String.format("%1$s%2$s%3$s.yaml", resFolder, File.separator, getOriginModelName());
				} else {
					strModelFile = String.format("%1$s%2$s%3$s.json", resFolder, File.separator, getOriginModelName());
				}	
				if (!ObjectUtils.isEmpty(strModelFile) && modelKeyMap != null) {
					modelKeyMap.put("SRFLASTFILE", strModelFile);
				}
				file = new File(strModelFile);
				if(!file.exists()) {	
					throw new Exception(String.format("无法获取指定模型文件"));	
				}
			}
			
			// Any read or parse failure is replaced by a generic exception that does not carry the
			// original cause.
			try {
				String strContent = FileUtils.readFileToString(file, "UTF-8");
				
				if ("YAML".equals(getModelFormat())) {
					data = fromYamlString(strContent);
				} else {
					data = fromString(strContent);
				}
			}catch(Exception ex) {
				throw new Exception(String.format("模型文件内容不正确"));	
			}
		}
		
		if(!testCompileCurModel(m, data, folder, resFolder, mode)) {
			return;
		}
		
		// getLastCompileModel returns the first node of this type counted from the top, so pos
		// must be 0, meaning the node pushed by onCompileModel is still on top; anything else is
		// logged and raised as an error.
		ModelNode lastCompileModel = this.getLastCompileModel(this.getModelName());
		if(lastCompileModel == null || lastCompileModel.pos != 0) {
			log.error(String.format("最近编译模型对象有误，对象[%1$s]，路径[%2$s]", getModelName(true), strModelFile));
			throw new Exception(String.format("最近编译模型对象有误，对象[%1$s|%2$s]", getModelName(true), this.getModelLogicName(m)));
		}
		
		try {
			// Mode 2 is the data pass, so only mode 2 makes fillModelKey copy fields from the data
			// into the model.
			boolean ret = fillModelKey(m, data, folder, resFolder, mode == 2);	
			
			// Key, text and tag are stored before any related model is compiled, because children
			// build their paths and resolve "<TYPE>" references from these fields.
			lastCompileModel.key = m.getId();
			lastCompileModel.text = m.getName();
			lastCompileModel.tag = PSModelImpExpUtils.getModelTagFolderName(this.getModelTag(m));
			
			// When no key could be set, an id is derived from the ancestors' tags. The loop runs
			// from index length-2 down to 0, so the bottom entry is skipped and the path reads
			// outer to inner: for a stack [C(tag c), B(tag b), A(tag a)] it builds "b/c", and the
			// id becomes genUniqueId("B/C").
			if(!ret) {
				String path = "";  
		    	
		    	List<ModelNode> modelNodeList = getCompileModelList();
		    	int length = modelNodeList.size();
		    	if(length >= 2) {
		    		for(int i = length - 2; i >= 0; i--) {
	    				if(path.isEmpty() == false) {
	    					path += "/";
	    				}
	    				path += modelNodeList.get(i).tag;
		    		}
		    	}
		    	
				m.setId(genUniqueId(path.toUpperCase()));
				lastCompileModel.key = m.getId();
			}
		}catch(Exception ex) {
			log.error(String.format("编译模型对象有误，对象[%1$s]，路径[%2$s]", getModelName(true), strModelFile));
			throw new Exception(String.format("编译模型对象[%1$s|%2$s]有误，%3$s", getModelName(true), getModelLogicName(m), ex.getMessage()));
		}
		
		// Mode 1 is the key pass and only records how this model's path maps to its key; every
		// other mode writes the model's data.
		if(mode == 1) {
			this.onWriteFileCurModelKey(m, folder, data);
		}else {
			this.onWriteFileCurModelData(m, folder);
		}
		
		// Related models are compiled only after this model's own key or data has been written, so
		// their references to this model can already be resolved.
		this.compileRelatedModel(m, data, folder, resFolder, mode);
		
		// Restores the SRFLASTFILE seen on entry; nothing is restored when none was set.
		if(!ObjectUtils.isEmpty(strLastFile)) {
			modelKeyMap.put("SRFLASTFILE", strLastFile);
		}
	}
	
	/**
	 * Settles the model's key and reports whether one is known. In simple mode with an owner and
	 * session id, models other than the owner get ids namespaced by the session (an existing id is
	 * wrapped, otherwise a new GUID is), and the owner gets a session-based id only when it has
	 * none. Outside the data pass the method stops there with true. Otherwise it copies fields
	 * from the data, runs the hook, and returns true if a key existed at that point or
	 * fillDomainKeyValue supplies one.
	 */
	public boolean fillModelKey(M m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception{
		String key = m.getId();
		

		if(this.isSimpleImportExportMode()) {
			if(!ObjectUtils.isEmpty(getSimpleImportExportOwner()) && !ObjectUtils.isEmpty(getSimpleImportExportSessionId())) {
				if(!this.getModelName().equals(getSimpleImportExportOwner())) {
					if(StringUtils.hasLength(key)) {
						key = genUniqueId(getSimpleImportExportSessionId(), key);
					}else {
						key = genUniqueId(getSimpleImportExportSessionId(), genGuidEx());	
					}
					m.setId(key);
				}else if(!StringUtils.hasLength(key)) {
					key = genUniqueId(getSimpleImportExportSessionId());
					m.setId(key);
				}
			}
			
			if(dataMode == false) {
				return true;
			}
		}
		else {
			// Outside simple mode, a model that already has a key skips field copying during the
			// key pass.
			if(dataMode == false && StringUtils.hasLength(key)) {
					return true;
			}
		}
		
		
		
		// The id is saved and restored around the copy because the data may contain an "id" entry
		// that would otherwise replace the key settled above.
		String lastId = m.getId();
		for (Map.Entry<String, Object> entry : data.entrySet()) {
			// List values, which hold child models, are skipped, and fields the model already
			// holds are kept; keys are lowercased, so "PSSYSTEMID" in the data lands as
			// "pssystemid".
			if(entry.getValue() instanceof List || m.contains(entry.getKey().toLowerCase())) {
				continue;
			}
			m.set(entry.getKey().toLowerCase(), entry.getValue());
		}
		m.setId(lastId);
		
		this.onFillModelKey(m, data, folder, resFolder, dataMode);
		
		// Tests the key as it stood before the fields were copied, so an id arriving only through
		// the data does not count here.
		if(!ObjectUtils.isEmpty(key)) {
			return true;
		}
		
		if(this.fillDomainKeyValue(m)) {
			return true;
		}
		
		return false;
	}
	
    /**
     * Hook for subclasses to adjust keys or fields after the data has been copied; it runs before
     * the key check.
     */
    protected void onFillModelKey(M m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception {

    }
	

	
    /**
     * Records where this model's key can be found later by getModelKey. In simple mode the entry
     * is "<model>/<id>" in lowercase, mapped to the id, and an existing entry raises an error.
     * Otherwise the path of ancestor tags (excluding the bottom entry) is hashed with genUniqueId
     * and stored either in the key map or as a KEYS text file, once under this model's name and
     * again under getInheritModelName when that is set.
     */
    protected void onWriteFileCurModelKey(M m, String folder, Map<String, Object> data) throws Exception {
    	
    	if(this.isSimpleImportExportMode()) {
    		
    		Map<String, String> modelKeyMap = PSModelImpExpUtils.getKeyMap();
    		if(modelKeyMap != null) {
    			String strFolder = getModelName(true);
				String strModelFile = String.format("%1$s/%2$s", strFolder, m.getId()).toLowerCase();	
				if(modelKeyMap.containsKey(strModelFile)) {
					throw new Exception(String.format("模型[%1$s/%2$s]标识已存在", strFolder, m.getId()));
				}
				
				modelKeyMap.put(strModelFile, m.getId());
    			return;
    		}
    		
    		// Simple mode has no file-based fallback, so a missing key map is an error.
    		throw new Exception("未支持");
    	}
    	
    	
    	String path = "";  
    	
    	List<ModelNode> modelNodeList = getCompileModelList();
    	int nLength = modelNodeList.size();
    	// The bottom entry never contributes to a path, so with fewer than two entries there is no
    	// path to record and nothing is written.
    	if(nLength < 2) {
    		return;
    	}
    	
    	for(int i = nLength - 2; i >= 0; i--) {
    		if(path.isEmpty() == false) {
    			path += "/";
    		}
    		path += modelNodeList.get(i).tag;	
    	}
    	
    	Map<String, String> modelKeyMap = PSModelImpExpUtils.getKeyMap();
		if(modelKeyMap != null) {
			String strFolder = getModelName(true);
			path = path.toUpperCase();	
			// The map key has the form "<model>/<genUniqueId(PATH)>" in lowercase, which is
			// exactly what getModelKey rebuilds from a reference such as "a/b".
			String strModelFile = String.format("%1$s/%2$s", strFolder, genUniqueId(path)).toLowerCase();	
			if(modelKeyMap.containsKey(strModelFile)) {
				throw new Exception(String.format("模型[%1$s/%2$s]标识已存在", strFolder, path));	
			}
			
			String strUniqueKey = m.getId();
			
			// Guards the opposite direction: a key already recorded for the same model folder
			// means two different paths would resolve to one key, which is rejected.
			Map<String, String> modelUniqueKeyMap = PSModelImpExpUtils.getUniqueKeyMap();
			if(modelUniqueKeyMap != null) {
				String strUniqueKeyFile = String.format("%1$s/%2$s", strFolder, strUniqueKey);
				if(modelUniqueKeyMap.containsKey(strUniqueKeyFile)) {
					throw new Exception(String.format("模型[%1$s/%2$s]键值已存在，可尝试使用模型组[PSSYSMODELGROUP]解决", strFolder, path));	
				}
				modelUniqueKeyMap.put(strUniqueKeyFile, "");
			}
			modelKeyMap.put(strModelFile, strUniqueKey);
			
			if(StringUtils.hasLength(this.getInheritModelName())) {
				strFolder = this.getInheritModelName();
				path = path.toUpperCase();	
				strModelFile = String.format("%1$s/%2$s", strFolder, genUniqueId(path)).toLowerCase();	
				if(modelKeyMap.containsKey(strModelFile)) {
					throw new Exception(String.format("模型[%1$s/%2$s]标识已存在", strFolder, path));	
				}
				
				if(modelUniqueKeyMap != null) {
					String strUniqueKeyFile = String.format("%1$s/%2$s", strFolder, strUniqueKey);
					if(modelUniqueKeyMap.containsKey(strUniqueKeyFile)) {
						throw new Exception(String.format("模型[%1$s/%2$s]键值已存在，可尝试使用模型组[PSSYSMODELGROUP]解决", strFolder, path));	
					}
					modelUniqueKeyMap.put(strUniqueKeyFile, "");
				}
				modelKeyMap.put(strModelFile, strUniqueKey);
			}
		}else {
    		// File variant: the key goes into "<folder>/KEYS/<model>/<tag>.txt", with the
    		// directory created on demand.
    		String strFolder = String.format("%1$s%2$sKEYS%2$s%3$s", folder, File.separator, getModelName(true));
    		File folder2 = new File(strFolder);  
			if(!folder2.exists()) {
				folder2.mkdirs();
			}
			path = path.toUpperCase();	
    		String strModelFile = String.format("%1$s%2$s%3$s.txt", strFolder, File.separator, genUniqueId(path));		
    		// The file is opened in append mode, so if a file for the same tag already exists the
    		// id is added to its existing content.
    		FileUtils.write(new File(strModelFile), m.getId(), "UTF-8", true);
			
			if(StringUtils.hasLength(this.getInheritModelName())) {
	    		strFolder = String.format("%1$s%2$sKEYS%2$s%3$s", folder, File.separator, this.getInheritModelName());
				folder2 = new File(strFolder);  
				if(!folder2.exists()) {
					folder2.mkdirs();
				}
				path = path.toUpperCase();	
	    		strModelFile = String.format("%1$s%2$s%3$s.txt", strFolder, File.separator, genUniqueId(path));			
	    		FileUtils.write(new File(strModelFile), m.getId(), "UTF-8", true);
			}
			
    	}
    	
	}
    
    
    /**
     * Handles the data pass for one model. When getCountMap returns a map, the only effect is a
     * per-model counter. Otherwise the counter in getCountMap2 is bumped if that map exists, and
     * then, with no folder, the model is queued on the import list; with a folder, it is appended
     * as one JSON line to "<folder>/DATA/<model>/ALL.txt".
     */
    protected void onWriteFileCurModelData(M m, String folder) throws Exception {
    	if(!ObjectUtils.isEmpty(folder)) {
    	}
    	
		Map<String, Integer> modelCountMap = PSModelImpExpUtils.getCountMap();
		if(modelCountMap != null) {
			String strModelName = getModelName(true);
			// The get and put are done under the map's own lock so that concurrent updates to the
			// same counter are not lost between the read and the write.
			synchronized (modelCountMap) {
				Integer nCount = modelCountMap.get(strModelName);
	            if (nCount == null) {
	            	nCount = 0;
	            }
	            nCount++;
	            modelCountMap.put(strModelName, nCount);
			}
			
		}else {
			modelCountMap = PSModelImpExpUtils.getCountMap2();
			if(modelCountMap != null) {
				String strModelName = getModelName(true);
				synchronized (modelCountMap) {
					Integer nCount = modelCountMap.get(strModelName);
		            if (nCount == null) {
		            	nCount = 0;
		            }
		            nCount++;
		            modelCountMap.put(strModelName, nCount);
				}
				
			}
	

			
			
			// Import entries keep the domain object itself; onImportModel later writes them to
			// storage in list order, which places a parent before its children because data is
			// written before related models are compiled.
			if(ObjectUtils.isEmpty(folder)) {
				List<ModelNode> list = getImportModelList();				
				
	    		ModelNode modelNode = new ModelNode();
	    		modelNode.type = this.getModelName(true);
	    		modelNode.key = m.getId();
	    		modelNode.text = m.getName();
	    		modelNode.model = m;
	    		list.add(modelNode);
			}
			else {
				String folder2Path = String.format("%1$s%2$sDATA%2$s%3$s", folder, File.separator, getModelName(true));				
				File folder2 = new File(folder2Path);  
				if(!folder2.exists()) {
					folder2.mkdirs();
				}
				String modelFilePath = String.format("%1$s%2$sDATA%2$s%3$s%2$sALL.txt", folder, File.separator, getModelName(true));
	
				Map<String, Object> data = new LinkedHashMap<>();
				// When the model has no field map, an empty JSON object without an id is written.
				if(m.any() != null) {		
					data.putAll(m.any());
					data.put("id", m.getId());
				}
			    String value = MAPPER.writeValueAsString(data);
			    // Each record is appended followed by a blank line, so the file accumulates every
			    // model of this type written under the folder.
			    FileUtils.write(new File(modelFilePath), value + "\n\n", "UTF-8", true);
			}
		}
	}
	
    
    /**
     * 获取对象实际标识
     * @param modelType 对象类型
     * @param modelId 对象标识
     * @param resFolder 资源目录
     * @param pickupField 字段标记
     */
    protected String getModelKey(String modelType, String modelId, String resFolder, String pickupField) throws Exception {
    	
    	//	简单模型标识获取
    	if(this.isSimpleImportExportMode()) {
    		
    		// In simple mode a reference written wholly as "<...>" is answered with the key of the
    		// nearest compile node of modelType; note the type comes from the argument, not from
    		// the bracket text. If no node is found, the lookup below is tried.
    		if(modelId.indexOf("<") == 0 && modelId.lastIndexOf(">") == modelId.length()-1) {	
    			ModelNode modelNode = getLastCompileModel(modelType);
    			if(modelNode != null) {
    				return modelNode.key;
    			}
    		}	
    		
    		// Looks up "<type>/<id>" in lowercase, as written by onWriteFileCurModelKey, and then
    		// retries with the id wrapped by the session id, matching the ids that fillModelKey
    		// gives to non-owner models; both misses raise an error.
    		Map<String, String> modelKeyMap = PSModelImpExpUtils.getKeyMap();
    		if(modelKeyMap != null) {
    			String strModelKeyFile = String.format("%1$s/%2$s", modelType, modelId).toLowerCase();	
    			String strContent = (String) modelKeyMap.get(strModelKeyFile);
    			if(ObjectUtils.isEmpty(strContent) && StringUtils.hasLength(this.getSimpleImportExportSessionId())) {
    				strModelKeyFile = String.format("%1$s/%2$s", modelType, genUniqueId(this.getSimpleImportExportSessionId(), modelId)).toLowerCase();	
    				strContent = (String) modelKeyMap.get(strModelKeyFile);
    			}
    			if(ObjectUtils.isEmpty(strContent)) {
        			log.error(String.format("无法获取模型[%1$s][%2$s]实际标识", modelType, modelId));
        			throw new Exception(String.format("无法获取模型[%1$s](%2$s)", modelType, modelId));
    			}
    			return strContent;
    		}
    		
    		throw new Exception("未支持");
    		
    	}
    	
    	
    	
    	
    	// Outside simple mode the reference is a slash-separated path, for example "a/b", and a
    	// single part and multiple parts are resolved differently.
    	String[] parts = modelId.split("[/]");
    	
		Map<String, String> modelKeyMap = PSModelImpExpUtils.getKeyMap();
		if(modelKeyMap != null) {
			
	    	if(parts.length == 1) {
	    		// A part containing "<" names a model type on the compile stack, for example
	    		// "<PSSYSTEM>" selects the nearest PSSYSTEM node, and that node's key is returned;
	    		// no such node is an error.
	    		if(ObjectUtils.isEmpty(parts[0])==false && parts[0].indexOf("<") != -1) {
	    			String strRealModelType = parts[0].replace("<", "").replace(">", "");	
	    			ModelNode modelNode = getLastCompileModel(strRealModelType);
	    			if(modelNode != null) {
	    				return modelNode.key;
	    			}else {
	    				throw new Exception(String.format("无法获取当前编译模型对象[%1$s]", parts[0]));
	    			}		
	    		}
	    	
	    		if(ObjectUtils.isEmpty(parts[0])) {
	    			return null;
	    		}	
	    		
	    		// Builds the same lowercased "<type>/<genUniqueId(PART)>" entry that the key pass
	    		// wrote for a top-level child path.
	    		String strPath = parts[0].toUpperCase();	
	    		String strModelTag = genUniqueId(strPath);	
	        	String strModelKeyFile = String.format("%1$s/%2$s", modelType, strModelTag).toLowerCase();
	        	String strContent = (String) modelKeyMap.get(strModelKeyFile);
	        	// On a miss the fallbacks are tried in order: the export-ignore map, a stacked
	        	// node whose key is the reference itself, the system model through the PSSYSTEM
	        	// service (only when resFolder is empty), the import-ignore map, the field-ignore
	        	// map, and finally an error.
	        	if(ObjectUtils.isEmpty(strContent)) {	 
	        		
	        		Integer value = IgnoreExportModelMap.get(modelType);
	        		if(value != null) {
	        			if(value.intValue() == 1) {
	        				return parts[0];
	        			}else {
	        				return null;
	        			}
	        		}
	        		
	        		// A reference that is already the real key of a model on the compile stack, or
	        		// of an aliased type, is returned unchanged.
	        		ModelNode modelNode = getLastCompileModel(modelType, parts[0]);
	        		if(modelNode != null) {
	        			return parts[0];
	        		}
	        		
	        		// Asks the PSSYSTEM service for the model under the system key found on the
	        		// stack; on success the id is cached both under the path tag and under the tag
	        		// of the id itself, so later lookups by either form hit the map.
	        		if(ObjectUtils.isEmpty(resFolder)) {
	        			modelNode = getLastCompileModel("PSSYSTEM");
	        			if(modelNode != null) {
	        				IPSModelLiteService iService = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTEM");
	        				PSSystem psSystem = new PSSystem();
	        				psSystem.setPSSystemId(modelNode.key);
	        				IPSModel iPSModel = iService.getModel(psSystem, modelType, modelId);
	        				if(iPSModel != null) {
	        					strContent = iPSModel.getId();
	        					if(ObjectUtils.isEmpty(strContent)==false) {
	        						modelKeyMap.put(strModelKeyFile, strContent);
	        	                    String strModelTag2 = genUniqueId(strContent.toUpperCase());
	        	                    String strModelKeyFile2 = String.format("%1$s/%2$s", modelType, strModelTag2).toLowerCase();	
	        	                    modelKeyMap.put(strModelKeyFile2, strContent);
	        	                	return strContent;
	        	                }
	        				}
	        			}
	        		}	        		
	        		
	        		value = IgnoreImportModelMap.get(modelType);
	        		if(value != null) {
	        			if(value.intValue() == 1) {
	        				return parts[0];
	        			}else {
	        				return null;
	        			}
	        		}
	        		
	        		// The field-level exemption is keyed by this service's model name and the
	        		// referencing field.
	        		String strTag = String.format("%1$s|%2$s", getModelName(), pickupField);
	        		value = IgnoreImportModelFieldMap.get(strTag);
	        		if(value != null) {
	        			if(value.intValue() == 1) {
	        				return parts[0];
	        			}else {
	        				return null;
	        			}
	        		}
	        		
	        		throw new Exception(String.format("无法获取模型[%1$s](%2$s)", modelType, modelId));
	        	}
	            return strContent;
	    	}else {

	        	
	        	// Builds the path part by part. A "<TYPE>" part is replaced by that node's tag,
	        	// and the tags of nodes between it and the bottom entry are prepended. For a stack
	        	// [D,C,B,A] and reference "<C>/x", C sits at pos 1, so the path becomes "cTag",
	        	// then B's tag is prepended to give "bTag/cTag", and "/x" makes "bTag/cTag/x".
	        	String strPath = "";        	
	        	for(int i = 0; i < parts.length; i++) {
	        		
	        		if(ObjectUtils.isEmpty(parts[i])==false && parts[i].indexOf("<") != -1) {
	        			String strRealModelType = parts[i].replace("<", "").replace(">", "");	
	        			ModelNode modelNode = getLastCompileModel(strRealModelType);
	        			if(modelNode == null) {
		    				throw new Exception(String.format("无法获取当前编译模型对象[%1$s]", parts[i]));
		    			}	    			
	    				
	    				if(strPath.isEmpty() == false) {
	    					strPath += "/";
	    				}
	    				strPath += modelNode.tag;
	    				
	    				List<ModelNode> modelNodeList = getCompileModelList();
	    		    	int nLength = modelNodeList.size();
			    		for(int j = modelNode.pos + 1; j < nLength - 1; j++) {
			    			strPath = modelNodeList.get(j).tag + "/" + strPath;
			    		}
	    				
	        		}else {
	        			if(strPath.isEmpty() == false) {
	        				strPath += "/";
	        			}
	        			strPath += parts[i];	
	        		}
	        	}
	        	
	    		String strModelTag = genUniqueId(strPath.toUpperCase());

	        	String strModelKeyFile = String.format("%1$s/%2$s", modelType, strModelTag).toLowerCase();
	        	String strContent = (String) modelKeyMap.get(strModelKeyFile);
	        	if(ObjectUtils.isEmpty(strContent)) {
		        	// Multi-part paths have a single fallback: the PSSYSTEM service, tried only
		        	// when resFolder is empty; any remaining miss is logged with the computed path
		        	// and tag and then raised.
		        	if(ObjectUtils.isEmpty(resFolder)) {
		        		ModelNode modelNode = getLastCompileModel("PSSYSTEM");
		        		if(modelNode != null) {
		        			IPSModelLiteService iService = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSSYSTEM");
		        			PSSystem psSystem = new PSSystem();
		        			psSystem.setPSSystemId(modelNode.key);
		        			IPSModel iPSModel = iService.getModel(psSystem, modelType, strPath);
		        			if(iPSModel != null) {
		        				strContent = iPSModel.getId();
		        				modelKeyMap.put(strModelKeyFile, strContent);
		        				
		        				String strModelTag2 = genUniqueId(strContent.toUpperCase());
		        				String strModelKeyFile2 = String.format("%1$s/%2$s", modelType, strModelTag2).toLowerCase();	
		        				modelKeyMap.put(strModelKeyFile2, strContent);
		        			}
		        		}
		        	}		
	        	}
	        	
				if(ObjectUtils.isEmpty(strContent)) {
	        		log.error(String.format("无法获取模型[%1$s][%2$s]实际标识，路径[%3$s]标识[%4$s]", modelType, modelId, strPath, strModelTag));
	        		throw new Exception(String.format("无法获取模型[%1$s](%2$s)", modelType, modelId));
	        	}	        	
	        	return strContent;	
	    	}
		}
		
    	// File-based variant used when no key map is set: the key is read from
    	// "<resFolder>/KEYS/<type>/<tag>.txt".
    	if(parts.length == 1) {
    		if(ObjectUtils.isEmpty(parts[0])==false && parts[0].indexOf("<") != -1) {
    			String strRealModelType = parts[0].replace("<", "").replace(">", "");	
    			ModelNode modelNode = getLastCompileModel(strRealModelType);
    			if(modelNode != null) {
    				return modelNode.key;
    			}else {
    				throw new Exception(String.format("无法获取当前编译模型对象[%1$s]", parts[0]));
    			}		
    		}
    	
    		if(ObjectUtils.isEmpty(parts[0])) {
    			return null;
    		}	
    		
    		String strPath = parts[0].toUpperCase();	
    		String strModelTag = genUniqueId(strPath);
        	String strModelKeyFile =String.format("%1$s%2$sKEYS%2$s%3$s%2$s%4$s.txt", resFolder, File.separator, modelType, strModelTag);
        	
        	File modelKeyFile = new File(strModelKeyFile);
        	// Here the fallback order differs from the map branch: the export-ignore map, then the
        	// import-ignore map, then a stacked node with this key, then the field-ignore map,
        	// then an error; the system service is not consulted.
        	if(!modelKeyFile.exists()) {
        		
        		Integer value = IgnoreExportModelMap.get(modelType);
        		if(value != null) {
        			if(value.intValue() == 1) {
        				return parts[0];
        			}else {
        				return null;
        			}
        		}
        		
        		value = IgnoreImportModelMap.get(modelType);
        		if(value != null) {
        			if(value.intValue() == 1) {
        				return parts[0];
        			}else {
        				return null;
        			}
        		}
        		
        		ModelNode modelNode = getLastCompileModel(modelType, parts[0]);
        		if(modelNode != null) {
        			return parts[0];
        		}
        		
        		String strTag = String.format("%1$s|%2$s", getModelName(), pickupField);
        		value = IgnoreImportModelFieldMap.get(strTag);
        		if(value != null) {
        			if(value.intValue() == 1) {
        				return parts[0];
        			}else {
        				return null;
        			}
        		}
        		
        		throw new Exception(String.format("无法获取模型[%1$s](%2$s)", modelType, modelId));
        	}
    		// The whole file content is returned as the key, so a file that received several
    		// appended ids returns all of them joined together.
    		return FileUtils.readFileToString(new File(strModelKeyFile), "UTF-8");
	        
    	}else {
        	
        	String strPath = "";        	
        	for(int i = 0; i < parts.length; i++) {
        		
        		if(ObjectUtils.isEmpty(parts[i])==false && parts[i].indexOf("<") != -1) {
        			String strRealModelType = parts[i].replace("<", "").replace(">", "");	
        			ModelNode modelNode = getLastCompileModel(strRealModelType);
        			if(modelNode == null) {
	    				throw new Exception(String.format("无法获取当前编译模型对象[%1$s]", parts[i]));
	    			}
    				
    				if(strPath.isEmpty() == false) {
    					strPath += "/";
    				}
    				strPath += modelNode.tag;
    				
    				List<ModelNode> modelNodeList = getCompileModelList();
    		    	int nLength = modelNodeList.size();
		    		for(int j = modelNode.pos + 1; j < nLength - 1; j++) {
		    			strPath = modelNodeList.get(j).tag + "/" + strPath;
		    		}
    				
        		}else {
        			if(strPath.isEmpty() == false) {
        				strPath += "/";
        			}
        			strPath += parts[i];	
        		}
        	}
        	
    		// The tag is computed from the uppercased path, matching how onWriteFileCurModelKey
    		// named the file.
    		String strModelTag = genUniqueId(strPath.toUpperCase());
    		
        	String strModelKeyFile =String.format("%1$s%2$sKEYS%2$s%3$s%2$s%4$s.txt", resFolder, File.separator, modelType, strModelTag);
        	
        	File modelKeyFile = new File(strModelKeyFile);
        	if(!modelKeyFile.exists()) {
        		log.error(String.format("无法获取模型[%1$s][%2$s]实际标识，路径[%3$s]标识[%4$s]", modelType, modelId, strPath, strModelTag));
        		throw new Exception(String.format("无法获取模型[%1$s](%2$s)", modelType, modelId));
        	}
        	
    		return FileUtils.readFileToString(new File(strModelKeyFile), "UTF-8");
    	}
	}
	
	/**
	 * Single entry point for related-model compilation; subclasses supply the work through
	 * onCompileRelatedModel.
	 */
	protected void compileRelatedModel(M m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception{
		
		this.onCompileRelatedModel(m, data, folder, resFolder, mode);
	}
	
    protected void onCompileRelatedModel(M m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception {
    
    }
	
    /**
     * Inserts at index 0, so the list works as a stack whose top is the model being compiled and
     * whose last element is the outermost one. The node stores getModelName() as its type; key,
     * text and tag are filled later by compileCurModel.
     */
    protected void pushCompileModel(M m) throws Exception {
    	
    	List<ModelNode> compileModelList = getCompileModelList();
    	ModelNode modelNode = new ModelNode();
    	modelNode.type = this.getModelName();
    	compileModelList.add(0, modelNode);
    }
    
    /**
     * Removes the top entry; it must pair with pushCompileModel, or every later pos check and path
     * would be shifted by one.
     */
    protected void popupCompileModel(M m) throws Exception {
    	
    	List<ModelNode> compileModelList = getCompileModelList();
    	compileModelList.remove(0);
    }
    
    /**
     * Scans from the top, so the most recently pushed node of the type wins; the found index is
     * stored in pos as a side effect for the caller to read.
     */
    protected ModelNode getLastCompileModel(String modelType) throws Exception {
    	
    	List<ModelNode> compileModelList = getCompileModelList();
    	for(int i = 0; i < compileModelList.size(); i++) {
    		ModelNode modelNode = compileModelList.get(i);
    		if(modelType.equals(modelNode.type)) {
    			modelNode.pos = i;
    			return modelNode;
    		}
    	}
    	return null;
    }
    
 
    
    
    /**
     * Matches by key first and then by type, either directly or through AliasModelMap; for example
     * a node of type PSAPPDEVIEW with key k answers ("PSAPPVIEW", k). The nearest matching node
     * wins and its index is stored in pos.
     */
    protected ModelNode getLastCompileModel(String modelType, String modelId) throws Exception {
    	
    	List<ModelNode> compileModelList = getCompileModelList();
    	for(int i = 0; i < compileModelList.size(); i++) {
    		ModelNode modelNode = compileModelList.get(i);
    		if(modelId.equals(modelNode.key)) {
    			if(modelType.equals(modelNode.type)) {
        			modelNode.pos = i;
        			return modelNode;
        		}
    			
    			String strRealModelType = AliasModelMap.get(modelNode.type);
    			if(StringUtils.hasLength(strRealModelType) && modelType.equals(strRealModelType)) {
        			modelNode.pos = i;
        			return modelNode;
        		}
    		}
    	}
    	return null;
    }
    

    
    /**
     * Searches the export stack from startPos, creating the list if absent; a negative start is
     * treated as 0. getModelUniqueTag passes 1 to skip the model currently being exported at index
     * 0.
     */
    protected ModelNode getLastExportModel(String modelType, int startPos) throws Exception {
    	
    	IPSModelServiceSession iPSModelServiceSession = PSModelServiceSession.getCurrent();
		Object objModelList = iPSModelServiceSession.getParam(EXPORTMODELLIST);
		List<ModelNode> exportModelList = null;
		if(objModelList == null) {
			exportModelList = new ArrayList<>();
			iPSModelServiceSession.setParam(EXPORTMODELLIST, exportModelList);
		}else {
			exportModelList = (List<ModelNode>)objModelList; 
		}
		if(startPos < 0) {
			startPos = 0;
		}
    	for(int i = startPos; i < exportModelList.size(); i++) {
    		ModelNode modelNode = exportModelList.get(i);
    		if(modelNode.type.equals(modelType)) {
    			modelNode.pos = i;
    			return modelNode;
    		}
    	}
    	return null;
    }
    
    protected List<ModelNode> getCompileModelList() throws Exception{
    	return getCompileModelList(false);
    }
    

    /**
     * Returns the session's compile list, creating and storing a new empty one when none exists or
     * when bReset is true, which discards any stack left by an earlier run.
     */
    protected List<ModelNode> getCompileModelList(boolean bReset) throws Exception{
    	
    	IPSModelServiceSession iPSModelServiceSession = PSModelServiceSession.getCurrent();
    	Object objModelList = iPSModelServiceSession.getParam(COMPILEMODELLIST);
    	ArrayList<ModelNode> compileModelList = null;
    	if(objModelList == null || bReset) {
    		compileModelList = new ArrayList<>();
    		iPSModelServiceSession.setParam(COMPILEMODELLIST, compileModelList);
    	}else {
    		compileModelList = (ArrayList<ModelNode>)objModelList; 
    	}
    	return compileModelList;
    }
    
    /**
     * Removes the parameter so that the next getCompileModelList call starts a fresh list.
     */
    protected void resetCompileModelList() throws Exception{
    	
    	IPSModelServiceSession iPSModelServiceSession = PSModelServiceSession.getCurrent();
    	Object objModelList = iPSModelServiceSession.getParam(COMPILEMODELLIST);
    	if(objModelList != null) {
    		iPSModelServiceSession.removeParam(COMPILEMODELLIST);
    	}
    }
    
    protected List<ModelNode> getImportModelList() throws Exception{
    	return getImportModelList(false);
    }
    
    /**
     * Import counterpart of getCompileModelList, with the same create-on-demand and reset
     * behaviour.
     */
    protected List<ModelNode> getImportModelList(boolean bReset) throws Exception{
    	
    	IPSModelServiceSession iPSModelServiceSession = PSModelServiceSession.getCurrent();
    	Object objModelList = iPSModelServiceSession.getParam(IMPORTMODELLIST);
    	List<ModelNode> compileModelList = null;
    	if(objModelList == null || bReset) {
    		compileModelList = new ArrayList<>();
    		iPSModelServiceSession.setParam(IMPORTMODELLIST, compileModelList);
    	}else {
    		compileModelList = (ArrayList<ModelNode>)objModelList; 
    	}
    	return compileModelList;
    }
    
    /**
     * Drops the session's import list; importModel calls this in its finally block.
     */
    protected void resetImportModelList() throws Exception{
    	
    	IPSModelServiceSession iPSModelServiceSession = PSModelServiceSession.getCurrent();
    	Object objModelList = iPSModelServiceSession.getParam(IMPORTMODELLIST);
    	if(objModelList != null) {
    		iPSModelServiceSession.removeParam(IMPORTMODELLIST);
    	}
    }
    
    /**
     * A non-empty value makes onWriteFileCurModelKey record every key a second time under that
     * model name.
     */
    @Override
    public String getInheritModelName() {
    	return null;
    }
    
    /**
     * The default tag is the model id; any exception from getId is swallowed and gives null.
     */
    @Override
    public String getModelTag(M m) {
    	try {
			return m.getId();
		} catch (Exception e) {
		}
		return null;
	}   
	
    /**
     * Defaults to the model name; used in compile error messages.
     */
    @Override
    public String getModelLogicName(M m) throws Exception {
    	return getModelName();
	}
    
	/**
	 * Resolves a slash-separated tag relative to m. If m has no id, the first part selects m
	 * itself through getModel(m, tag) and the rest is the child path, for example "a/b" loads m by
	 * "a" and then asks onGetRelatedModel for "b". If m already has an id, the whole tag is the
	 * child path, which is why depth checks use parts.length + 1.
	 */
	@Override
	public IPSModel getModel(M m, String modelType, String modelTag) throws Exception {
		if(ObjectUtils.isEmpty(modelTag)) {
			throw new Exception("传入模型标记无效");
		}
		
		String[] parts = modelTag.split("[/]");
		
		String key = m.getId();
		if (ObjectUtils.isEmpty(key)) {
		    // containsModel rejects types this service cannot reach at the given depth, so no
		    // loading is attempted for them.
		    if(this.containsModel(modelType, parts.length) == false) {
		    	return null;
		    }
		}else {
			if(this.containsModel(modelType, parts.length + 1) == false) {
				return null;
			}
		}
		
		String strChildModelTag = "";
		if (ObjectUtils.isEmpty(key)) {
			if(getModel(m, parts[0]) == false) {
				return null;
			}
			// A one-part tag addresses m itself, so m is returned once loaded.
			if(parts.length == 1) {
				return m;
			}
			key = m.getId();
			for(int i = 1; i < parts.length; i++) {
				if(ObjectUtils.isEmpty(strChildModelTag) == false) {
					strChildModelTag += "/";
				}
				strChildModelTag += parts[i];
			}
		}else {
			strChildModelTag = modelTag;
		} 
		
		return this.onGetRelatedModel(m, modelType, strChildModelTag);
	}
	
	/**
	 * Hook for child lookups by relative tag; the base finds nothing.
	 */
	protected IPSModel onGetRelatedModel(M m, String modelType, String modelTag) throws Exception{
		return null;
	}
	
    /**
     * The base cannot load a model by tag, so getModel(m, type, tag) on a model without id fails
     * here unless a subclass overrides this.
     */
    protected boolean getModel(M m, String tag) throws Exception {
        throw new Exception("没有实现");
    }
	
	/**
	 * Depth 1 means this service's own model type. Deeper levels are delegated with one level
	 * removed, for example a child type at pathLevel 2 becomes onContainsRelatedModel(type, 1);
	 * zero or negative depth is false.
	 */
	@Override
	public boolean containsModel(String modelType, int pathLevel) throws Exception {
		
		if(pathLevel <= 0) {
			return false;
		}
		
		if(modelType.equals(getModelName()) && pathLevel == 1) {
			return true;
		}
		
	    return onContainsRelatedModel(modelType, pathLevel - 1);
	}
	
	protected boolean onContainsRelatedModel(String modelType, int pathLevel) throws Exception {
		return false;
	}
	
	/**
	 * Builds the export map from the model's fields. newValueMap lists lowercased field names with
	 * a replacement: an empty string drops the field, a non-empty one replaces its value, and
	 * fields not listed are copied as-is unless null or a Timestamp. Keys are written in
	 * lowercase, into a new LinkedHashMap when data is null.
	 */
	public Map<String, Object> fillModel(Map<String, Object> data, M m, String resFolder) throws Exception{
		if(data == null) {
			data = new LinkedHashMap<>();
		}
		
		Map<String, String> newValueMap = new HashMap<>();

		newValueMap.put("id", "");
		newValueMap.put("modelstate", "");
		

		newValueMap.put("psdevslnid", "");
		newValueMap.put("psdevslnname", "");
		newValueMap.put("psdevcenterid", "");
		newValueMap.put("psdevcentername", "");

		newValueMap.put("psdevslnsysid", "");
		newValueMap.put("psdevslnsysname", "");
		
		newValueMap.put("enable", "");
		
		

		
		// Creation and update audit fields are dropped only when no resource folder is given.
		if (ObjectUtils.isEmpty(resFolder)) {
			newValueMap.put("createman", "");		
			newValueMap.put("updateman", "");			
			newValueMap.put("createdate", "");		
			newValueMap.put("updatedate", "");
		}
		
		// The dynamic-model flag is kept only when it has a non-null value other than "0".
		if (m.contains("dynamodelflag")) {
			if(m.get("dynamodelflag") == null || m.get("dynamodelflag").toString().equals("0")) {
				newValueMap.put("dynamodelflag", "");
			}
		}
		
		// References to the owning system are removed from every model except the system itself.
		if (this.getModelName().equals("PSSYSTEM") == false) {
			newValueMap.put("pssystemid", "");
			newValueMap.put("pssystemname", "");
		}

		// Subclasses add their own entries to newValueMap here, before the fields are copied, to
		// drop or override further fields.
		onFillModel(data, m, resFolder, newValueMap);
		
		
		Map<String, Object> fields = m.any();
		if (!ObjectUtils.isEmpty(fields)) {
			for (Map.Entry<String, Object> entry : fields.entrySet()) {
				String value = newValueMap.get(entry.getKey().toLowerCase());
				if (value == null) {
					// Null values and Timestamp values are left out of the output.
					if (entry.getValue() != null && !(entry.getValue() instanceof Timestamp)) {
						data.put(entry.getKey().toLowerCase(), entry.getValue());
					}
				} else {
					if (!ObjectUtils.isEmpty(value)) {
						data.put(entry.getKey().toLowerCase(), value);
					}
				}
			}
		}
		
		return data;
	}
	
	protected void onFillModel(Map<String, Object> data, M m, String resFolder, Map<String, String> newValueMap) throws Exception {
		
	}
	
	
	/**
	 * Hook-only in-place fill used by the simple exportModel(m); the base does nothing.
	 */
	public void fillModel(M m) throws Exception {
		onFillModel(m);
	}
	
	protected void onFillModel(M m) throws Exception {
		
	}
	
    /**
     * Exports one model to files: pushes it on the export stack, writes its own file, exports
     * related models while it is still on the stack, and then pops it.
     */
    @Override
    public void exportModel(M m, String folder, String resFolder) throws Exception{
    	
		this.pushExportModel(m);
		
		this.exportCurModel(m, folder, resFolder);
		
		this.exportRelatedModel(m, folder, resFolder);
		
		this.popupExportModel(m);
    }
    
    protected void exportCurModel(M m, String folder, String resFolder) throws Exception{
    
		// The exported map goes to onExportCurModel before it is written, so subclasses can adjust
		// it.
		Map<String, Object> data = this.fillModel(null, m, resFolder);
		if(data != null) {
			this.onExportCurModel(m, data, resFolder, false);
			
			this.onWriteFileCurModel(m, folder, data);
		}
    }
    
    /**
     * In-memory export: simple mode is switched on, and this model becomes the owner when none is
     * set. The model is pushed with environment preparation, filled and passed to onExportCurModel
     * with no data. The previous mode, and the owner when it was empty, are restored in finally,
     * even on failure.
     */
    @Override
    public void exportModel(M m) throws Exception{
    	boolean simpleImportExportMode = this.isSimpleImportExportMode();
    	String simpleImportExportOwner = this.getSimpleImportExportOwner();
    	this.setSimpleImportExportMode(true);
    	if(ObjectUtils.isEmpty(simpleImportExportOwner)) {
    		this.setSimpleImportExportOwner(this.getModelName());
    	}
    	try {
    		
    		this.pushExportModel(m, true);
    		
    		this.fillModel(m);
    		
    		this.onExportCurModel(m, null, null, false);
    		
    		this.popupExportModel(m);   
    	}catch(Exception ex) {
    		throw ex;
    	}finally {
    		if(ObjectUtils.isEmpty(simpleImportExportOwner)) {
    			this.setSimpleImportExportOwner(simpleImportExportOwner);
        	}
    		this.setSimpleImportExportMode(simpleImportExportMode);
    	}    	
    }
    
    /**
     * Returns the export map instead of writing a file; the environment is prepared only when
     * resFolder is null, and a non-null resFolder sets the must flag passed to onExportCurModel.
     */
    @Override
    public Map<String, Object> exportModel(M m, String resFolder) throws Exception{
    	
		this.pushExportModel(m, resFolder == null);
		
		Map<String, Object> data = this.fillModel(null, m, resFolder);
		if(data != null) {
			this.onExportCurModel(m, data, resFolder, resFolder != null);
    	}
    	this.popupExportModel(m);
    	return data;
    }
	
    protected void pushExportModel(M m) throws Exception {
    	this.pushExportModel(m, false);
    }
    
    /**
     * Creates the session's export list on first use, and only then calls
     * prepareImportExportModelEnv, so the environment is prepared once per outermost export. A
     * node with the model's key, its type from getModelName(true) and its name is pushed at index
     * 0.
     */
    protected void pushExportModel(M m, boolean prepareEnv) throws Exception {
    	
    	IPSModelServiceSession iPSModelServiceSession = PSModelServiceSession.getCurrent();
		Object objModelList = iPSModelServiceSession.getParam(EXPORTMODELLIST);
		List<ModelNode> exportModelList = null;
		if(objModelList == null) {
			exportModelList = new ArrayList<>();
			iPSModelServiceSession.setParam(EXPORTMODELLIST, exportModelList);
			if(prepareEnv) {
				this.prepareImportExportModelEnv(m, exportModelList, false);
			}
		}else {
			exportModelList = (List<ModelNode>)objModelList; 
		}
		
    	ModelNode modelNode = new ModelNode();
    	modelNode.key = m.getId();
    	modelNode.type = this.getModelName(true);
    	modelNode.text = m.getName();
    	exportModelList.add(0, modelNode);
	}
    
    /**
     * Removes the top of the export stack; it must pair with pushExportModel.
     */
    protected void popupExportModel(M m) throws Exception {
    	
    	IPSModelServiceSession iPSModelServiceSession = PSModelServiceSession.getCurrent();
		Object objModelList = iPSModelServiceSession.getParam(EXPORTMODELLIST);
		List<ModelNode> exportModelList = null;
		if(objModelList == null) {
			iPSModelServiceSession.setParam(EXPORTMODELLIST, exportModelList);
		}else {
			exportModelList = (List<ModelNode>)objModelList; 
		}		
		
		exportModelList.remove(0);
    }
    
    /**
     * Hook receiving the exported map, or null from the in-memory exportModel(m); must is true
     * only when exportModel(m, resFolder) is called with a resource folder.
     */
    protected void onExportCurModel(M m, Map<String, Object> data, String resFolder, boolean must) throws Exception {
    	
    }
    
    protected void exportRelatedModel(M m, String folder, String resFolder) throws Exception {
    	onExportRelatedModel(m, folder, resFolder);
    }
    
    protected void onExportRelatedModel(M m, String folder, String resFolder) throws Exception {
    	
    }
    
    
    /**
     * Writes the map to "<folder>/<model name>.json" pretty-printed. When a unique-file map is
     * active, the uppercased path is registered with a tag such as "[<model>](<id>|<name>)", and a
     * second model exported to the same path, compared case-insensitively, raises an error naming
     * both.
     */
    protected void onWriteFileCurModel(M m, String folder, Map<String, Object> data) throws Exception {
		
		String modelFilePath = null;
		if ("YAML".equals(getModelFormat())) {
			modelFilePath = String.format("%1$s%2$s%3$s.yaml", folder, File.separator, getModelName(true));
		} else {
			modelFilePath = String.format("%1$s%2$s%3$s.json", folder, File.separator, getModelName(true));
		}
		
		String content = null;

		if (!"YAML".equals(getModelFormat())) {
			content = MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(data);
		}
		FileUtils.write(new File(modelFilePath), content, "UTF-8");

		
		Map<String, String> uniqueFileMap = PSModelImpExpUtils.getUniqueFileMap();
		if(uniqueFileMap != null) {
			Object keyValue = m.getId();
			Object majorValue = m.getName();
			
			String modelTag = String.format("[%1$s](%2$s|%3$s)", getModelName(true), keyValue, majorValue);
			
			modelFilePath = modelFilePath.toUpperCase();	
			
			String lastTag = uniqueFileMap.get(modelFilePath);
			if(!ObjectUtils.isEmpty(lastTag)) {
				throw new Exception(String.format("模型%1$s导出路径与%2$s一致", modelTag, lastTag));	
			}
			uniqueFileMap.put(modelFilePath, modelTag);
		}
	}
    

    
	
    /**
     * Hook that sets up import/export state; it receives the export stack from pushExportModel or
     * the fresh compile stack from importModel, with importMode telling which.
     */
    protected void prepareImportExportModelEnv(M m, List<ModelNode> exportModelList, boolean importMode) throws Exception {  	
    	
    }
    
    
    /**
     * Imports a model tree from the domain object itself. Its fields are converted to a map,
     * simple mode is switched on, and, when no owner is set, this model becomes the owner with a
     * new session id. A fresh key map and fresh compile and import lists are installed, the tree
     * is compiled in mode 1 to register keys and then in mode 2 to collect data, and the collected
     * nodes are stored. The finally block clears the lists and key map and restores the previous
     * mode, owner and session.
     */
    @Override
    public void importModel(M m) throws Exception{
    	Map<String, Object> data = PSModelImpExpUtils.fromObject(m, Map.class);
    	
    	boolean simpleImportExportMode = this.isSimpleImportExportMode();
    	String simpleImportExportOwner = this.getSimpleImportExportOwner();
    	
    	try {
    	
	    	// An id present before import means an existing model is being replaced rather than a
	    	// new one inserted.
	    	boolean updateMode = !ObjectUtils.isEmpty(m.getId());
	    	
	    	this.setSimpleImportExportMode(true);
	    	if(ObjectUtils.isEmpty(simpleImportExportOwner)) {
	    		this.setSimpleImportExportOwner(this.getModelName());
	    		this.setSimpleImportExportSessionId(this.genGuidEx());
	    	}
	    	
			// A ConcurrentHashMap so the key map tolerates concurrent access; it lives only for
			// this import and is unset in finally.
			Map<String, String> modelKeyMap = new ConcurrentHashMap<>();			
    		PSModelImpExpUtils.setKeyMap(modelKeyMap);
	    	
	    	List<ModelNode> list = this.getCompileModelList(true);
	    	this.prepareImportExportModelEnv(m, list, true);
	    	
	    	List<ModelNode> list2 = getImportModelList(true);
	    	
			// Both passes receive the same data map and no folders, so no model file is read and
			// the data pass queues nodes on the import list.
			this.compileModel(m, data, null, null, 1);
			
			this.compileModel(m, data, null, null, 2);
			
			this.onImportModel(updateMode, m, list2);
    	}catch(Exception ex) {
    		throw ex;
    	}finally {
    		this.resetImportModelList();
    		this.resetCompileModelList();
    		
    		PSModelImpExpUtils.setKeyMap(null);
    		
    		if(ObjectUtils.isEmpty(simpleImportExportOwner)) {
    			this.setSimpleImportExportOwner(simpleImportExportOwner);
    			this.setSimpleImportExportSessionId(null);
        	}
    		this.setSimpleImportExportMode(simpleImportExportMode);
    	}
	}
    
    /**
     * Writes the queued import nodes to storage. The first node must be of this model's type and,
     * when updating, must carry exactly the original id, compared case-sensitively. Duplicate ids
     * anywhere in the list are rejected before anything is written.
     */
    protected void onImportModel(boolean updateMode, M m, List<ModelNode> list) throws Exception{

    	if(list.size() == 0) {
    		throw new Exception("没有任何导入数据");
    	}
    	
    	for(Object obj : list) {
    		ModelNode modelNode = (ModelNode)obj;
    		log.debug(String.format("导入数据[%1$s][%2$s][%3$s]", modelNode.type, modelNode.text, modelNode.key));
    	}
    	
    	String modelName = this.getModelName();
    	

    	
    	// The list is in compile order, so index 0 is the root model that importModel started
    	// from.
    	if(!modelName.equals(list.get(0).type)) {
    		throw new Exception(String.format("导入首数据类型[%1$s]不正确，必须为[%2$s]", list.get(0).type, modelName));
    	}
    	
    	if(updateMode) {
    		String lastKey = m.getId();
    		if(compareString(list.get(0).key, lastKey, false) != 0) {
    			throw new Exception(String.format("导入首数据键值[%1$s]不正确，必须为[%2$s]", list.get(0).key, lastKey));
    		}
    	}
    	
    	Map<String, String> keyMap = new HashMap<>();
    	for(int i = 0; i < list.size(); i++){
    		IPSModel iPSModel = list.get(i).model;
    		if(keyMap.containsKey(iPSModel.getId())) {
    			throw new Exception("重复");
    		}
    		keyMap.put(iPSModel.getId(), "");
    	}
    	
    	// In update mode the existing model is emptied through the hook before any write; the root
    	// is then updated and every other node inserted.
    	if(updateMode) {
        	emptyModel(m);
    	}

    	for(int i = 0; i < list.size(); i++){
    		IPSModel iPSModel = list.get(i).model;
    		// Each node's fields are copied into a new map with the id added explicitly, since the
    		// id is kept outside the field map.
    		Map<String, Object> data = new LinkedHashMap<>();
    		data.putAll(iPSModel.any());
    		data.put("id", iPSModel.getId());
    		
    		if(i == 0) {
    			if(updateMode) {
        			PSModelServiceSession.getCurrent().getPSModelStorage().update(list.get(i).type, data,false);	
    			}else {
    				PSModelServiceSession.getCurrent().getPSModelStorage().insert(list.get(i).type, data);
    			}	
    		}else {
    			PSModelServiceSession.getCurrent().getPSModelStorage().insert(list.get(i).type, data);		
    		}

    	}
    }
        
        
    /**
     * Public entry that delegates to the onEmptyModel hook, which does nothing in the base.
     */
    @Override
    public void emptyModel(M m) throws Exception {
    	
    	onEmptyModel(m);
    }
    
    protected void onEmptyModel(M m) throws Exception{
    	
    }
    
    /**
     * Builds the resource path "<model><separator><scope>#ALL.txt"; with the default scope this
     * gives "<model>/PSSYSTEM#__SYSID__#ALL.txt" on a "/" separator. A model without key or scope
     * yields null, the latter with a warning.
     */
    @Override
    public String getModelResPath(M m) throws Exception {
        Object key = m.getId();
        if (ObjectUtils.isEmpty(key)) {
             return null;
       }

        String modelScope = this.getModelResScope(m);
        if (ObjectUtils.isEmpty(modelScope)) {
            log.warn(String.format("模型[%1$s](%2$s)没有指定模型范围", getModelName(), key));
        	return null;
        }
        
       return String.format("%1$s%2$s%3$s#%4$s.txt", getModelName(), File.separator, modelScope, "ALL");
   }
	
    /**
     * Default scope formed from PSSYSTEM and the placeholder system id.
     */
    @Override
    public  String getModelResScope(M m) throws Exception {
    	return String.format("PSSYSTEM#%1$s", DEFAULTPSSYSTEMID);
    }	
    
    @Override
    public String getModelResScopeDER(M m) throws Exception {
    	return null;
    }
    
    
    /**
     * Turns a real id into a portable tag. The entry for "<type>/<id>" in lowercase is either a
     * plain tag, returned as-is, or "<PARENTTYPE>#<PARENTID>/<rest>". In the second case the
     * result is "<PARENTTYPE>/<rest>" when that parent is on the export stack below the top,
     * otherwise the parent's own tag followed by "/<rest>", found recursively. For example
     * "PSSYSTEM#s1/abc" gives "<PSSYSTEM>/abc" when a PSSYSTEM node with key "S1", compared
     * ignoring case, is being exported.
     */
    protected String getModelUniqueTag(String modelType, String modelId, String resFolder) throws Exception {
    	
    	Map<String, String> uniqueTagMap = PSModelImpExpUtils.getUniqueTagMap();
    	if(uniqueTagMap != null) {
    		String uniqueTagPath = String.format("%1$s/%2$s", modelType, modelId).toLowerCase();
    		String content = (String) uniqueTagMap.get(uniqueTagPath);
    		
    		if(ObjectUtils.isEmpty(content)) {
    			
    			// Without a recorded tag, types missing from the export-ignore map keep their id
    			// with a warning, and listed types follow the map: 1 keeps the id and 0 gives
    			// null.
    			Integer value = IgnoreExportModelMap.get(modelType);
        		if(value == null) {
        			log.warn(String.format("模型[%1$s](%2$s)标识文件不存在", modelType, modelId));
        			return modelId;
        		}
        		
        		if(value.intValue() == 1) {
    				return modelId;
    			}else {
    				return null;
    			}
    		}
    		
    		int nPos = content.indexOf("/");
    		if(nPos == -1) {
    			return content;
    		}
    		
    		String partA = content.substring(0, nPos);
    		String partB = content.substring(nPos + 1);
    		
    		String[] items = partA.split("[#]");
    		// The parent part must split on "#" into exactly a type and an id; anything else is
    		// rejected.
    		if(items.length != 2) {
    			throw new Exception(String.format("模型[%1$s](%2$s)标识内容(%3$s)不正确", modelType, modelId, content));
    		}
    		ModelNode modelNode = this.getLastExportModel(items[0], 1);
    		if(modelNode != null && 0 == compareString(modelNode.key, items[1], true)) {
    			return String.format("<%1$s>/%2$s", items[0], partB);
    		}
    		
			return getModelUniqueTag(items[0], items[1], resFolder) + "/" + partB;
    	}
    	
    	// Without a unique-tag map no conversion is possible, so an exception is raised.
    	throw new Exception("没有实现");
	}
    
	
    /**
     * Static, so the calls inside this class always bind to this method; it returns JSON.
     */
    protected static String getModelFormat() {
		return "JSON";
	}
    
	//	解析指定内容，形成Map对象
    public static Map<String, Object> fromString(String jsonString)  throws Exception{
        return MAPPER.readValue(jsonString, Map.class);
    }
    
    //	解析指定内容，形成指定类型对象
    public static <T> T fromString(String jsonString,Class<T> cls)  throws Exception{
        return MAPPER.readValue(jsonString, cls);
    }
    
    //	转换指定对象，形成指定类型对象
    public static <T> T fromObject(Object obj,Class<T> cls)  throws Exception{
    	// Strings are treated as JSON text and parsed; any other object is converted by the
    	// mapper, field for field.
    	if(obj instanceof String) {
       	 	return MAPPER.readValue((String)obj, cls);
       }
        return MAPPER.convertValue(obj, cls);
    }
    
    /**
	 * YAML内容解析（当前未支持，返回null）
	 * @param yamlString
	 */
	public static Map<String, Object> fromYamlString(String yamlString)  throws Exception{
		return null;
	}
	

	
	public static boolean isSimpleImportExportMode(String strDENames) {
		return isSimpleImportExportMode();
	}
	
	/**
	 * Per-thread flag, so imports and exports running on different threads do not see each other's
	 * mode; an unset value reads as false. importModel and exportModel save it and restore it in
	 * finally.
	 */
	private  static ThreadLocal<Boolean> SimpleImportExportMode = new ThreadLocal<Boolean>();
	
	public static void setSimpleImportExportMode(Boolean bSimpleImportExportMode) {
		SimpleImportExportMode.set(bSimpleImportExportMode);
	}
	
	public static boolean isSimpleImportExportMode() {
		Boolean simpleImportExportMode = SimpleImportExportMode.get();
		if(simpleImportExportMode == null) {
			return false;
		}
		return simpleImportExportMode;
	}
	
	/**
	 * Per-thread name of the model that started the current simple import or export; fillModelKey
	 * namespaces the ids of every other model type.
	 */
	private  static ThreadLocal<String> SimpleImportExportOwner = new ThreadLocal<String>();
	public static void setSimpleImportExportOwner(String simpleImportExportOwner) {
		SimpleImportExportOwner.set(simpleImportExportOwner);
	}
	
	public static String getSimpleImportExportOwner() {
		return SimpleImportExportOwner.get();
	}
	
	/**
	 * Per-thread session id used as the prefix when genUniqueId namespaces keys in simple mode;
	 * importModel creates it and clears it afterwards when it set the owner.
	 */
	private  static ThreadLocal<String> SimpleImportExportSessionId = new ThreadLocal<String>();
	public static void setSimpleImportExportSessionId(String simpleImportExportSessionId) {
		SimpleImportExportSessionId.set(simpleImportExportSessionId);
	}
	
	public static String getSimpleImportExportSessionId() {
		return SimpleImportExportSessionId.get();
	}
	
	
	/**
	 * Null-aware comparison: two nulls are equal and null sorts before any string, for example
	 * compareString(null, "a", false) returns -1; otherwise it is String.compareTo or
	 * compareToIgnoreCase, depending on ignoreCase.
	 */
	public static final int compareString(String value1, String value2, boolean ignoreCase) {
		if(value1 == null && value2 == null) {
			return 0;
		}
		
		if(value1 == null && value2 != null) {
			return -1;
		}
		
		if(value1 != null && value2 == null) {
			return 1;
		}
		
		if(ignoreCase) {
			return value1.compareToIgnoreCase(value2);
		}
		
		return value1.compareTo(value2);
	}
	
	/**
	 * 导出当前模型等级（简单导入导出模式为500，否则为50）
	 */
	protected int getExportCurModelLevel() {
		if(this.isSimpleImportExportMode()) {
			return 500;
		}
		return 50;
	}
	
	
}
