/*
 * Maps a workflow process-parameter model object to and from stored model data. It handles two
 * references: a field (PSDEFIELD, held in PSDEFId) and a workflow process. In data mode
 * onFillModelKey turns each reference into a model key and copies the name from the last compiled
 * node; in simple import/export mode the field keeps its raw id and only its name is read from
 * session storage. On export, onFillModel writes each reference as an empty string, a placeholder
 * or a unique tag. The workflow process is the parent scope whenever its id is set.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSWFProcParam;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSWFProcParamLiteService extends PSModelLiteServiceBase<PSWFProcParam, PSModelFilter>{

    /**
     * Used only by onFillModelKey to log a failed reference lookup before rethrowing it.
     */
    private static final Log log = LogFactory.getLog(PSWFProcParamLiteService.class);

    public PSWFProcParamLiteService(){
    }
    @Override
    public PSWFProcParam createDomain() {
        return new PSWFProcParam();
    }

    @Override
    public PSModelFilter createFilter() {
        return new PSModelFilter();
    }

    @Override
    public String getModelName(boolean bSingle) {
        if(bSingle) {
            return "PSWFPROCPARAM";
        }
        else {
            return  "PSWFPROCPARAMS";
        }
    }

    @Override
    protected void onFillModelKey(PSWFProcParam m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception{
        if(dataMode) {
            String psdefid = m.getPSDEFId();
            if(StringUtils.hasLength(psdefid)){
                if(!isSimpleImportExportMode()) {
                    try {
                        m.setPSDEFId(getModelKey("PSDEFIELD", psdefid, folder, "PSDEFID"));
                    }
                    catch(Exception ex){
                        log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "设置属性", psdefid, ex.getMessage()), ex);
                        throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "设置属性", psdefid, ex.getMessage()), ex);
                    }
                    // The field name is taken from the last compiled PSDEFIELD node only if that
                    // node's key equals the key just assigned to PSDEFId.
                    ModelNode modelNode = getLastCompileModel("PSDEFIELD");
                    if(modelNode != null){
                        if(m.getPSDEFId().equals(modelNode.key)){
                            m.setPSDEFName(modelNode.text);
                        }
                    }
                }
                else {
                    try{
                        // In simple mode PSDEFId stays unchanged, and the name comes from the
                        // stored record's "psdefieldname" entry.
                        Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", psdefid, false);
                        m.setPSDEFName((String)major.get("psdefieldname"));
                    }
                    catch(Exception ex){
                        log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "设置属性", psdefid, ex.getMessage()), ex);
                        throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID", "设置属性", psdefid, ex.getMessage()), ex);
                    }
                }
            }
            // The process id is resolved through getModelKey in both modes; only the field
            // reference has a simple-mode branch.
            String pswfprocessid = m.getPSWFProcessId();
            if(StringUtils.hasLength(pswfprocessid)){
                try {
                    m.setPSWFProcessId(getModelKey("PSWFPROCESS", pswfprocessid, folder, "PSWFPROCESSID"));
                }
                catch(Exception ex){
                    log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFPROCESSID", "流程处理", pswfprocessid, ex.getMessage()), ex);
                    throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFPROCESSID", "流程处理", pswfprocessid, ex.getMessage()), ex);
                }
                ModelNode modelNode = getLastCompileModel("PSWFPROCESS");
                if(modelNode != null){
                    if(m.getPSWFProcessId().equals(modelNode.key)){
                        m.setPSWFProcessName(modelNode.text);
                    }
                }
            }
        }
        super.onFillModelKey(m, data, folder, resFolder, dataMode);
    }

	@Override
    protected void onFillModel(Map<String, Object> data, PSWFProcParam m, String resFolder, Map<String, String> expFields) throws Exception{
    	// The parameter's own id is always exported as an empty string. Any field key the caller
    	// has already placed in expFields is left as it is.
    	expFields.put("pswfprocparamid", "");
        Object objValue = null;
        if(!expFields.containsKey("psdefid")){
            objValue = m.getPSDEFId();
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSDEFIELD", 1);
                if(modelNode != null && modelNode.key.equals(objValue)){
				    // With pos 1 and a process id set, getModelResScopeDER returns the PSWFPROCESS
				    // DER, which differs from the field DER, so "<PSDEFIELD>" is written. Without
				    // a process id, the base class's DER decides between the placeholder and an
				    // empty string.
				    if(modelNode.pos == 1) {
					    String derName = getModelResScopeDER(m);
					    if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSWFPROCPARAM_PSDEFIELD_PSDEFID")) {
						    expFields.put("psdefid", "<PSDEFIELD>");	//传递占位符
					    }
					    else{
					    	expFields.put("psdefid", "");
					    }
                    }
                    else{
					    expFields.put("psdefid", "<PSDEFIELD>");	//传递占位符
                    }

                    // The field name is blanked only when it matches the node's text exactly.
                    String text = m.getPSDEFName();
                    if(text != null){
                        if(text.equals(modelNode.text)){
                            expFields.put("psdefname", "");
                        }
                    }
                }
                else{
                    // A field outside the current export chain is written as its unique tag within
                    // resFolder.
                    expFields.put("psdefid", getModelUniqueTag("PSDEFIELD", (String)objValue, resFolder));
                }
            }
        }
        if(!expFields.containsKey("pswfprocessid")){
            objValue = m.getPSWFProcessId();
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSWFPROCESS", 1);
                if(modelNode != null && modelNode.key.equals(objValue)){
				    if(modelNode.pos == 1) {
					    String derName = getModelResScopeDER(m);
					    // A non-empty process id always makes getModelResScopeDER return this same
					    // DER, so a pos-1 match always writes an empty string here.
					    if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSWFPROCPARAM_PSWFPROCESS_PSWFPROCESSID")) {
						    expFields.put("pswfprocessid", "<PSWFPROCESS>");	//传递占位符
					    }
					    else{
					    	expFields.put("pswfprocessid", "");
					    }
                    }
                    else{
					    expFields.put("pswfprocessid", "<PSWFPROCESS>");	//传递占位符
                    }

                    String text = m.getPSWFProcessName();
                    if(text != null){
                        if(text.equals(modelNode.text)){
                            expFields.put("pswfprocessname", "");
                        }
                    }
                }
                else{
                    // A process not in the export chain is exported by its unique tag.
                    expFields.put("pswfprocessid", getModelUniqueTag("PSWFPROCESS", (String)objValue, resFolder));
                }
            }
        }
        super.onFillModel(data, m, resFolder, expFields);
    }

    @Override
    protected void onFillModel(PSWFProcParam m) throws Exception{
        Object objValue = null;
        objValue = m.getPSWFProcessId();
        if(!ObjectUtils.isEmpty(objValue)) {
            ModelNode modelNode = getLastExportModel("PSWFPROCESS", 1);
            if(modelNode != null){
                if(modelNode.key.equals(objValue)) {
                    m.resetPSWFProcessId();
                    m.resetPSWFProcessName();
                }
            }
        }
        super.onFillModel(m);
    }

    @Override
    public String getModelResScopeDER(PSWFProcParam m) throws Exception{
        String pickupValue = null;
        pickupValue = m.getPSWFProcessId();
        if(!ObjectUtils.isEmpty(pickupValue)) {
            return "DER1N_PSWFPROCPARAM_PSWFPROCESS_PSWFPROCESSID";
        }
        return super.getModelResScopeDER(m);
    }

    @Override
    public String getModelTag(PSWFProcParam m){
        return super.getModelTag(m);
    }

    @Override
    public boolean getModel(PSWFProcParam m, String tag) throws Exception{
        Map<String, Object> backup = new LinkedHashMap<>();
        if(m.any() != null){
            backup.putAll(m.any());
        }
        return super.getModel(m, tag);
    }


    /**
     * In mode 1 the current model is never compiled.
     */
    @Override
    protected boolean testCompileCurModel(PSWFProcParam m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception{
        if(mode == 1) {
            return false;
        }
        return super.testCompileCurModel(m, data, folder, resFolder, mode);
    }

    @Override
    public String getModelResScope(PSWFProcParam m) throws Exception{
        String pickupValue = null;
        pickupValue = m.getPSWFProcessId();
        if(!ObjectUtils.isEmpty(pickupValue)) {
            return String.format("PSWFPROCESS#%1$s", pickupValue);
        }
        return super.getModelResScope(m);
    }

    @Override
    public boolean testModelRef(PSWFProcParam m) throws Exception{
        return false;
    }
}
