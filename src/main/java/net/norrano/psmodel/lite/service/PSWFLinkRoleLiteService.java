/*
 * Maps a workflow link-role model object to and from stored model data. When loading in data mode,
 * onFillModelKey resolves each of three references (message template, workflow link, process role)
 * to a model key and copies the referenced display name from the last compiled node of that type
 * when the keys match. In simple import/export mode the message template is not resolved; only its
 * name is read from session storage. On export, onFillModel writes each reference into expFields:
 * an empty string or a placeholder when it points at the model just exported, otherwise that
 * model's unique tag. getModelResScope and getModelResScopeDER both treat the workflow link as the
 * parent whenever its id is set, and getModel first looks a record up by link-role name.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSWFLinkRole;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class PSWFLinkRoleLiteService extends PSModelLiteServiceBase<PSWFLinkRole, PSModelFilter>{

    /**
     * Used only by onFillModelKey to record a lookup failure before the exception is rethrown.
     */
    private static final Log log = LogFactory.getLog(PSWFLinkRoleLiteService.class);

    public PSWFLinkRoleLiteService(){
    }
    @Override
    public PSWFLinkRole createDomain() {
        return new PSWFLinkRole();
    }

    @Override
    public PSModelFilter createFilter() {
        return new PSModelFilter();
    }

    @Override
    public String getModelName(boolean bSingle) {
        if(bSingle) {
            return "PSWFLINKROLE";
        }
        else {
            return  "PSWFLINKROLES";
        }
    }

    @Override
    protected void onFillModelKey(PSWFLinkRole m, Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception{
        if(dataMode) {
            String pssysmsgtemplid = m.getPSSysMsgTemplId();
            // hasLength skips both null and empty ids, so an absent template reference is left
            // untouched.
            if(StringUtils.hasLength(pssysmsgtemplid)){
                if(!isSimpleImportExportMode()) {
                    try {
                        m.setPSSysMsgTemplId(getModelKey("PSSYSMSGTEMPL", pssysmsgtemplid, folder, "PSSYSMSGTEMPLID"));
                    }
                    catch(Exception ex){
                        log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSMSGTEMPLID", "消息模板", pssysmsgtemplid, ex.getMessage()), ex);
                        throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSMSGTEMPLID", "消息模板", pssysmsgtemplid, ex.getMessage()), ex);
                    }
                    // The name is copied only when the last compiled PSSYSMSGTEMPL node has the
                    // same key as the id just resolved; otherwise any existing name on m is kept.
                    ModelNode modelNode = getLastCompileModel("PSSYSMSGTEMPL");
                    if(modelNode != null){
                        if(m.getPSSysMsgTemplId().equals(modelNode.key)){
                            m.setPSSysMsgTemplName(modelNode.text);
                        }
                    }
                }
                else {
                    // In simple import/export mode the raw id is kept as is, and only the name is
                    // filled from the stored record's "pssysmsgtemplname" entry.
                    try{
                        Map<String, Object> major = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSMSGTEMPL", pssysmsgtemplid, false);
                        m.setPSSysMsgTemplName((String)major.get("pssysmsgtemplname"));
                    }
                    catch(Exception ex){
                        log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSMSGTEMPLID", "消息模板", pssysmsgtemplid, ex.getMessage()), ex);
                        throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSMSGTEMPLID", "消息模板", pssysmsgtemplid, ex.getMessage()), ex);
                    }
                }
            }
            // The link and process-role ids go through getModelKey in both modes, because only the
            // template has a simple-mode branch.
            String pswflinkid = m.getPSWFLinkId();
            if(StringUtils.hasLength(pswflinkid)){
                try {
                    m.setPSWFLinkId(getModelKey("PSWFLINK", pswflinkid, folder, "PSWFLINKID"));
                }
                catch(Exception ex){
                    log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFLINKID", "流程处理连接", pswflinkid, ex.getMessage()), ex);
                    throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFLINKID", "流程处理连接", pswflinkid, ex.getMessage()), ex);
                }
                ModelNode modelNode = getLastCompileModel("PSWFLINK");
                if(modelNode != null){
                    if(m.getPSWFLinkId().equals(modelNode.key)){
                        m.setPSWFLinkName(modelNode.text);
                    }
                }
            }
            String pswfprocroleid = m.getPSWFProcRoleId();
            if(StringUtils.hasLength(pswfprocroleid)){
                try {
                    m.setPSWFProcRoleId(getModelKey("PSWFPROCROLE", pswfprocroleid, folder, "PSWFPROCROLEID"));
                }
                catch(Exception ex){
                    log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFPROCROLEID", "流程处理角色", pswfprocroleid, ex.getMessage()), ex);
                    throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSWFPROCROLEID", "流程处理角色", pswfprocroleid, ex.getMessage()), ex);
                }
                ModelNode modelNode = getLastCompileModel("PSWFPROCROLE");
                if(modelNode != null){
                    if(m.getPSWFProcRoleId().equals(modelNode.key)){
                        m.setPSWFProcRoleName(modelNode.text);
                    }
                }
            }
        }
        super.onFillModelKey(m, data, folder, resFolder, dataMode);
    }

	@Override
    protected void onFillModel(Map<String, Object> data, PSWFLinkRole m, String resFolder, Map<String, String> expFields) throws Exception{
    	expFields.put("pswflinkroleid", "");
        Object objValue = null;
        if(!expFields.containsKey("pssysmsgtemplid")){
            objValue = m.getPSSysMsgTemplId();
            if(!ObjectUtils.isEmpty(objValue)) {
                // A match between the last exported PSSYSMSGTEMPL node (level 1) and this
                // reference means the reference points at a model in the current export chain. In
                // that case the id is not written as a unique tag.
                ModelNode modelNode = getLastExportModel("PSSYSMSGTEMPL", 1);
                if(modelNode != null && modelNode.key.equals(objValue)){
				    // With pos 1, an empty string is written only if the resource-scope DER is
				    // empty or names this very relation. Example: the template matches with pos 1
				    // and the link id is "L1", so derName is the PSWFLINK DER, which differs, and
				    // "<PSSYSMSGTEMPL>" is written.
				    if(modelNode.pos == 1) {
					    String derName = getModelResScopeDER(m);
					    if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSWFLINKROLE_PSSYSMSGTEMPL_PSSYSMSGTEMPLID")) {
						    expFields.put("pssysmsgtemplid", "<PSSYSMSGTEMPL>");	//传递占位符
					    }
					    else{
					    	expFields.put("pssysmsgtemplid", "");
					    }
                    }
                    else{
					    expFields.put("pssysmsgtemplid", "<PSSYSMSGTEMPL>");	//传递占位符
                    }

                    // The name is blanked only when it equals the node's text, so a name that
                    // differs from the referenced model is still exported.
                    String text = m.getPSSysMsgTemplName();
                    if(text != null){
                        if(text.equals(modelNode.text)){
                            expFields.put("pssysmsgtemplname", "");
                        }
                    }
                }
                else{
                    // A reference outside the export chain is written as the target's unique tag,
                    // resolved against resFolder.
                    expFields.put("pssysmsgtemplid", getModelUniqueTag("PSSYSMSGTEMPL", (String)objValue, resFolder));
                }
            }
        }
        if(!expFields.containsKey("pswflinkid")){
            objValue = m.getPSWFLinkId();
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSWFLINK", 1);
                if(modelNode != null && modelNode.key.equals(objValue)){
				    if(modelNode.pos == 1) {
					    String derName = getModelResScopeDER(m);
					    // Here objValue is a non-empty link id, so getModelResScopeDER always
					    // returns exactly this DER name. A pos-1 match therefore always writes an
					    // empty string.
					    if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSWFLINKROLE_PSWFLINK_PSWFLINKID")) {
						    expFields.put("pswflinkid", "<PSWFLINK>");	//传递占位符
					    }
					    else{
					    	expFields.put("pswflinkid", "");
					    }
                    }
                    else{
					    expFields.put("pswflinkid", "<PSWFLINK>");	//传递占位符
                    }

                    String text = m.getPSWFLinkName();
                    if(text != null){
                        if(text.equals(modelNode.text)){
                            expFields.put("pswflinkname", "");
                        }
                    }
                }
                else{
                    expFields.put("pswflinkid", getModelUniqueTag("PSWFLINK", (String)objValue, resFolder));
                }
            }
        }
        if(!expFields.containsKey("pswfprocroleid")){
            objValue = m.getPSWFProcRoleId();
            if(!ObjectUtils.isEmpty(objValue)) {
                ModelNode modelNode = getLastExportModel("PSWFPROCROLE", 1);
                if(modelNode != null && modelNode.key.equals(objValue)){
				    if(modelNode.pos == 1) {
					    String derName = getModelResScopeDER(m);
					    // If a link id is set, the DER is the link one, so a pos-1 match writes
					    // the placeholder. Without a link id, the outcome depends on what the base
					    // class returns.
					    if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSWFLINKROLE_PSWFPROCROLE_PSWFPROCROLEID")) {
						    expFields.put("pswfprocroleid", "<PSWFPROCROLE>");	//传递占位符
					    }
					    else{
					    	expFields.put("pswfprocroleid", "");
					    }
                    }
                    else{
					    expFields.put("pswfprocroleid", "<PSWFPROCROLE>");	//传递占位符
                    }

                    String text = m.getPSWFProcRoleName();
                    if(text != null){
                        if(text.equals(modelNode.text)){
                            expFields.put("pswfprocrolename", "");
                        }
                    }
                }
                else{
                    expFields.put("pswfprocroleid", getModelUniqueTag("PSWFPROCROLE", (String)objValue, resFolder));
                }
            }
        }
        super.onFillModel(data, m, resFolder, expFields);
    }

    @Override
    protected void onFillModel(PSWFLinkRole m) throws Exception{
        Object objValue = null;
        objValue = m.getPSWFLinkId();
        if(!ObjectUtils.isEmpty(objValue)) {
            ModelNode modelNode = getLastExportModel("PSWFLINK", 1);
            if(modelNode != null){
                if(modelNode.key.equals(objValue)) {
                    m.resetPSWFLinkId();
                    m.resetPSWFLinkName();
                }
            }
        }
        objValue = m.getPSWFProcRoleId();
        if(!ObjectUtils.isEmpty(objValue)) {
            ModelNode modelNode = getLastExportModel("PSWFPROCROLE", 1);
            if(modelNode != null){
                if(modelNode.key.equals(objValue)) {
                    m.resetPSWFProcRoleId();
                    m.resetPSWFProcRoleName();
                }
            }
        }
        super.onFillModel(m);
    }

    @Override
    public String getModelResScopeDER(PSWFLinkRole m) throws Exception{
        String pickupValue = null;
        pickupValue = m.getPSWFLinkId();
        if(!ObjectUtils.isEmpty(pickupValue)) {
            return "DER1N_PSWFLINKROLE_PSWFLINK_PSWFLINKID";
        }
        return super.getModelResScopeDER(m);
    }

    @Override
    public String getModelTag(PSWFLinkRole m){
        if (!ObjectUtils.isEmpty(m.getPSWFLinkRoleName())) {
            return m.getPSWFLinkRoleName();
        }
        return super.getModelTag(m);
    }

    @Override
    public boolean getModel(PSWFLinkRole m, String tag) throws Exception{
        Map<String, Object> backup = new LinkedHashMap<>();
        if(m.any() != null){
            backup.putAll(m.any());
        }
        m.setPSWFLinkRoleName(tag);
        if(this.select(m,true)){
            return true;
        }
        m.resetAll(true);
        m.putAll(backup);
        return super.getModel(m, tag);
    }


    /**
     * In mode 1 the current model is never compiled, whatever the base class would decide.
     */
    @Override
    protected boolean testCompileCurModel(PSWFLinkRole m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception{
        if(mode == 1) {
            return false;
        }
        return super.testCompileCurModel(m, data, folder, resFolder, mode);
    }

    @Override
    public String getModelResScope(PSWFLinkRole m) throws Exception{
        String pickupValue = null;
        pickupValue = m.getPSWFLinkId();
        if(!ObjectUtils.isEmpty(pickupValue)) {
            return String.format("PSWFLINK#%1$s", pickupValue);
        }
        return super.getModelResScope(m);
    }

    @Override
    public boolean testModelRef(PSWFLinkRole m) throws Exception{
        return false;
    }
}
