/*
 * Translates the reference fields of operation-privilege role records between stored ids and
 * portable values during model import and export. On import, onFillModelKey resolves each
 * non-empty reference id to a key through getModelKey, or in simple import/export mode reads the
 * referenced record from session storage to fill in its name. On export, the map-taking
 * onFillModel writes each reference into newValueMap as a blank, a placeholder or a unique tag,
 * depending on whether it matches the last exported parent and on the scope relation that
 * getModelResScopeDER picks. getModelResScopeDER and getModelResScope use the same precedence:
 * entity user role, then system user role, then entity. getModel looks a record up by its role
 * name and restores its fields if that lookup fails.
 */
package net.norrano.psmodel.lite.service;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norrano.psmodel.core.domain.PSDEOPPrivRole;
import net.norrano.psmodel.core.util.PSModelFilter;
import net.norrano.psmodel.core.util.PSModelServiceSession;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 实体操作角色模型轻量级服务对象
 */
public class PSDEOPPrivRoleLiteService extends PSModelLiteServiceBase<PSDEOPPrivRole, PSModelFilter>{

	/**
	 * Used only by onFillModelKey, to log each reference-resolution failure before it is rethrown.
	 */
	private static final Log log = LogFactory.getLog(PSDEOPPrivRoleLiteService.class);

	public PSDEOPPrivRole createDomain() {
		return new PSDEOPPrivRole();
	}

	public PSModelFilter createFilter() {
		return new PSModelFilter();
	}

	/**
	 * true gives the singular type name and false the plural form.
	 */
	public String getModelName(boolean single) {
		if (single) {
			return "PSDEOPPRIVROLE";
		} else {
			return "PSDEOPPRIVROLES";
		}
	}

	/**
	 * Resolution runs only when dataMode is true; the superclass call at the end runs in both
	 * cases. The five references are handled in a fixed order, and a null or empty id is skipped
	 * because hasLength is false for it. Any failure is logged and rethrown as a new Exception
	 * that carries the field code, its label, the original value and the cause. The first bad
	 * reference therefore stops the fill, and later references stay unresolved.
	 */
	protected void onFillModelKey(PSDEOPPrivRole m, Map<String,Object> data, String folder, String resFolder, boolean dataMode) throws Exception {
		if(dataMode) {
		String psdeid = m.getPSDEId();
		if(StringUtils.hasLength(psdeid)) {
			// Outside simple mode the stored id is replaced by the resolved key. The name is then
			// taken from the last compiled data-entity node, but only when that node's key
			// matches, so no storage read is needed.
			if(!this.isSimpleImportExportMode()) {
				try {
					m.setPSDEId(this.getModelKey ("PSDATAENTITY", psdeid, folder,"PSDEID"));
				}catch (Exception ex) {
					log.error(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEID","实体" , psdeid, ex.getMessage()), ex);
					throw new Exception(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEID","实体" , psdeid, ex.getMessage()), ex);
				}
				
				ModelNode modelNode = this.getLastCompileModel("PSDATAENTITY");
				// m.getPSDEId() now returns the resolved key rather than the original psdeid, so
				// the node is compared against the resolved value.
				if(modelNode != null && m.getPSDEId().equals(modelNode.key)) {
					m.setPSDEName (modelNode.text);
				}
			}else {
				try {
					// Simple mode leaves the id unchanged and only copies the name from the stored
					// record's psdataentityname column. A null record makes major.get throw, and
					// that exception is caught and wrapped like any other.
					Map<String, Object> major  = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDATAENTITY", psdeid, false);
					m.setPSDEName ((String)major.get("psdataentityname"));
				}catch (Exception ex) {
					log.error(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEID","实体" , psdeid, ex.getMessage()), ex);
					throw new Exception(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEID","实体" , psdeid, ex.getMessage()), ex);
				}
			}
		}
		String psdedqid = m.getPSDEDQId();
		if(StringUtils.hasLength(psdedqid)) {
			if(!this.isSimpleImportExportMode()) {
				try {
					m.setPSDEDQId(this.getModelKey ("PSDEDATAQUERY", psdedqid, folder,"PSDEDQID"));
				}catch (Exception ex) {
					log.error(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEDQID","实体数据查询" , psdedqid, ex.getMessage()), ex);
					throw new Exception(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEDQID","实体数据查询" , psdedqid, ex.getMessage()), ex);
				}
				
				ModelNode modelNode = this.getLastCompileModel("PSDEDATAQUERY");
				if(modelNode != null && m.getPSDEDQId().equals(modelNode.key)) {
					m.setPSDEDQName (modelNode.text);
				}
			}else {
				try {
					Map<String, Object> major  = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEDATAQUERY", psdedqid, false);
					m.setPSDEDQName ((String)major.get("psdedataqueryname"));
				}catch (Exception ex) {
					log.error(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEDQID","实体数据查询" , psdedqid, ex.getMessage()), ex);
					throw new Exception(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEDQID","实体数据查询" , psdedqid, ex.getMessage()), ex);
				}
			}
		}
		String psdeopprivid = m.getPSDEOPPrivId();
		if(StringUtils.hasLength(psdeopprivid)) {
			if(!this.isSimpleImportExportMode()) {
				try {
					m.setPSDEOPPrivId(this.getModelKey ("PSDEOPPRIV", psdeopprivid, folder,"PSDEOPPRIVID"));
				}catch (Exception ex) {
					log.error(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEOPPRIVID","实体操作标识" , psdeopprivid, ex.getMessage()), ex);
					throw new Exception(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEOPPRIVID","实体操作标识" , psdeopprivid, ex.getMessage()), ex);
				}
				
				ModelNode modelNode = this.getLastCompileModel("PSDEOPPRIV");
				if(modelNode != null && m.getPSDEOPPrivId().equals(modelNode.key)) {
					m.setPSDEOPPrivName (modelNode.text);
				}
			}else {
				try {
					Map<String, Object> major  = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEOPPRIV", psdeopprivid, false);
					m.setPSDEOPPrivName ((String)major.get("psdeopprivname"));
				}catch (Exception ex) {
					log.error(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEOPPRIVID","实体操作标识" , psdeopprivid, ex.getMessage()), ex);
					throw new Exception(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEOPPRIVID","实体操作标识" , psdeopprivid, ex.getMessage()), ex);
				}
			}
		}
		// Unlike the other four references, the entity user role has no simple-mode branch. It
		// always goes through getModelKey, and its name is never read from storage.
		String psdeuserroleid = m.getPSDEUserRoleId();
		if(StringUtils.hasLength(psdeuserroleid)) {
			try {
				m.setPSDEUserRoleId(this.getModelKey ("PSDEUSERROLE", psdeuserroleid, folder,"PSDEUSERROLEID"));
			}catch (Exception ex) {
				log.error(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEUSERROLEID","实体操作角色" , psdeuserroleid, ex.getMessage()), ex);
				throw new Exception(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSDEUSERROLEID","实体操作角色" , psdeuserroleid, ex.getMessage()), ex);
			}
			
			ModelNode modelNode = this.getLastCompileModel("PSDEUSERROLE");
			if(modelNode != null && m.getPSDEUserRoleId().equals(modelNode.key)) {
				m.setPSDEUserRoleName (modelNode.text);
			}
		}
		String pssysuserroleid = m.getPSSysUserRoleId();
		if(StringUtils.hasLength(pssysuserroleid)) {
			if(!this.isSimpleImportExportMode()) {
				try {
					m.setPSSysUserRoleId(this.getModelKey ("PSSYSUSERROLE", pssysuserroleid, folder,"PSSYSUSERROLEID"));
				}catch (Exception ex) {
					log.error(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSSYSUSERROLEID","系统操作角色" , pssysuserroleid, ex.getMessage()), ex);
					throw new Exception(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSSYSUSERROLEID","系统操作角色" , pssysuserroleid, ex.getMessage()), ex);
				}
				
				ModelNode modelNode = this.getLastCompileModel("PSSYSUSERROLE");
				if(modelNode != null && m.getPSSysUserRoleId().equals(modelNode.key)) {
					m.setPSSysUserRoleName (modelNode.text);
				}
			}else {
				try {
					Map<String, Object> major  = PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSUSERROLE", pssysuserroleid, false);
					m.setPSSysUserRoleName ((String)major.get("pssysuserrolename"));
				}catch (Exception ex) {
					log.error(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSSYSUSERROLEID","系统操作角色" , pssysuserroleid, ex.getMessage()), ex);
					throw new Exception(String.format ("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s" ,"PSSYSUSERROLEID","系统操作角色" , pssysuserroleid, ex.getMessage()), ex);
				}
			}
		}
		}
		// Also reached when dataMode is false, so the superclass fills its own keys in either
		// mode.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);

	}

	/**
	 * Each reference block below runs only when its id key is still absent from newValueMap. That
	 * means these pre-set entries, and any the caller has already put in the map, take precedence
	 * over the computed values.
	 */
	protected void onFillModel(Map<String,Object> data, PSDEOPPrivRole m, String resFolder, Map<String, String> newValueMap) throws Exception{
		newValueMap.put("psdeopprivroleid","");
		newValueMap.put("pssysopprivid","");
		if(m.getPSSysUserRoleId()!=null){
			m.setPSSysUserRoleId(m.getPSSysUserRoleId());
		}
		newValueMap.put("pssysopprivname","");
		if(m.getPSSysUserRoleName()!=null){
			m.setPSSysUserRoleName(m.getPSSysUserRoleName());
		}
		// For example, take a record whose entity id equals the key of the last exported
		// PSDATAENTITY node (depth argument 1) at pos 1, and whose entity user role is also set.
		// getModelResScopeDER returns the user-role relation, which differs from the entity
		// relation, so psdeid becomes "<PSDATAENTITY>". With only the entity set, the relation
		// matches and psdeid is blanked instead. At any other pos the placeholder is always
		// written, and a non-matching id becomes a unique tag looked up under resFolder.
		if(!newValueMap.containsKey("psdeid")) {
			Object objValue = m.getPSDEId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDATAENTITY", 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEOPPRIVROLE_PSDATAENTITY_PSDEID")) {
							newValueMap.put("psdeid", "<PSDATAENTITY>");
						}else {
					            newValueMap.put("psdeid", "");
						}
					}else {
						newValueMap.put("psdeid", "<PSDATAENTITY>");
					}
					String text = m.getPSDEName();
					// The name is blanked only when it equals the parent node's text exactly; a
					// differing or null name is left for the superclass to export.
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put ("psdename","");
					}
				}else {
					newValueMap.put("psdeid", this.getModelUniqueTag("PSDATAENTITY", (String)objValue, resFolder));
				}
			}
		}
		// Same placeholder, blank or tag logic as the entity block, applied to the data query
		// reference and its relation name.
		if(!newValueMap.containsKey("psdedqid")) {
			Object objValue = m.getPSDEDQId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEDATAQUERY", 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEOPPRIVROLE_PSDEDATAQUERY_PSDEDQID")) {
							newValueMap.put("psdedqid", "<PSDEDATAQUERY>");
						}else {
					            newValueMap.put("psdedqid", "");
						}
					}else {
						newValueMap.put("psdedqid", "<PSDEDATAQUERY>");
					}
					String text = m.getPSDEDQName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put ("psdedqname","");
					}
				}else {
					newValueMap.put("psdedqid", this.getModelUniqueTag("PSDEDATAQUERY", (String)objValue, resFolder));
				}
			}
		}
		// Same logic, applied to the entity operation-privilege reference.
		if(!newValueMap.containsKey("psdeopprivid")) {
			Object objValue = m.getPSDEOPPrivId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEOPPRIV", 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEOPPRIVROLE_PSDEOPPRIV_PSDEOPPRIVID")) {
							newValueMap.put("psdeopprivid", "<PSDEOPPRIV>");
						}else {
					            newValueMap.put("psdeopprivid", "");
						}
					}else {
						newValueMap.put("psdeopprivid", "<PSDEOPPRIV>");
					}
					String text = m.getPSDEOPPrivName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put ("psdeopprivname","");
					}
				}else {
					newValueMap.put("psdeopprivid", this.getModelUniqueTag("PSDEOPPRIV", (String)objValue, resFolder));
				}
			}
		}
		// Same logic, applied to the entity user role. When this id is set, getModelResScopeDER
		// always returns this block's relation, so at pos 1 the id is blanked.
		if(!newValueMap.containsKey("psdeuserroleid")) {
			Object objValue = m.getPSDEUserRoleId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSDEUSERROLE", 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEOPPRIVROLE_PSDEUSERROLE_PSDEUSERROLEID")) {
							newValueMap.put("psdeuserroleid", "<PSDEUSERROLE>");
						}else {
					            newValueMap.put("psdeuserroleid", "");
						}
					}else {
						newValueMap.put("psdeuserroleid", "<PSDEUSERROLE>");
					}
					String text = m.getPSDEUserRoleName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put ("psdeuserrolename","");
					}
				}else {
					newValueMap.put("psdeuserroleid", this.getModelUniqueTag("PSDEUSERROLE", (String)objValue, resFolder));
				}
			}
		}
		// The relation name compared here is the one getModelResScopeDER returns when the system
		// user role is set and the entity user role is empty. In that case this id is blanked at
		// pos 1.
		if(!newValueMap.containsKey("pssysuserroleid")) {
			Object objValue = m.getPSSysUserRoleId();
			if(!ObjectUtils.isEmpty(objValue)) {
				ModelNode modelNode = this.getLastExportModel("PSSYSUSERROLE", 1);
				if(modelNode != null && modelNode.key.equals(objValue)) {
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) && !derName.equals("DER1N_PSDEOPPRIVROLE_PSSYSOPPRIV_PSSYSOPPRIVID")) {
							newValueMap.put("pssysuserroleid", "<PSSYSUSERROLE>");
						}else {
					            newValueMap.put("pssysuserroleid", "");
						}
					}else {
						newValueMap.put("pssysuserroleid", "<PSSYSUSERROLE>");
					}
					String text = m.getPSSysUserRoleName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put ("pssysuserrolename","");
					}
				}else {
					newValueMap.put("pssysuserroleid", this.getModelUniqueTag("PSSYSUSERROLE", (String)objValue, resFolder));
				}
			}
		}
		// The superclass receives the map only after all five reference entries have been decided.
		super.onFillModel(data, m, resFolder, newValueMap);
	}

	/**
	 * Only the entity user role is examined here. If it equals the key of the last exported entity
	 * user role node at depth 1, both the id and its name are cleared before the superclass
	 * continues.
	 */
	protected void onFillModel(PSDEOPPrivRole m) throws Exception{
		Object objValue = null;
		objValue = m.getPSDEUserRoleId();
		if(!ObjectUtils.isEmpty(objValue)) {
			ModelNode modelNode = this.getLastExportModel("PSDEUSERROLE", 1);
			if(modelNode != null && modelNode.key.equals(objValue)) {
				m.resetPSDEUserRoleId();//清除值
				m.resetPSDEUserRoleName ();//连带清空文本属性
			}
		}
		super.onFillModel(m);
	}


	/**
	 * The first non-empty id wins. For example, a record with both the entity user role and the
	 * system user role set yields the entity user role relation. When all three ids are empty, the
	 * superclass decides.
	 */
	public String getModelResScopeDER(PSDEOPPrivRole m) throws Exception {
		String pickupValue = null;
		pickupValue = m.getPSDEUserRoleId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEOPPRIVROLE_PSDEUSERROLE_PSDEUSERROLEID";
		}

		pickupValue = m.getPSSysUserRoleId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEOPPRIVROLE_PSSYSOPPRIV_PSSYSOPPRIVID";
		}

		pickupValue = m.getPSDEId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			return "DER1N_PSDEOPPRIVROLE_PSDATAENTITY_PSDEID";
		}

		return super.getModelResScopeDER(m);
	}
	/**
	 * The tag is the role name whenever that name is non-empty; otherwise the superclass supplies
	 * it.
	 */
	public String getModelTag(PSDEOPPrivRole m) {
		if(!ObjectUtils.isEmpty(m.getPSDEOPPrivRoleName())) {
			return m.getPSDEOPPrivRoleName();
		}
		return super.getModelTag(m);
	}
	/**
	 * The any() map is backed up before the tag overwrites the role name. If select finds no
	 * match, resetAll and putAll restore the previous field values, so the superclass lookup
	 * starts from the record's original state.
	 */
	public boolean getModel(PSDEOPPrivRole m, String tag) throws Exception {
		Map<String, Object> backup = new LinkedHashMap<String, Object>();
		if(m.any() != null) {
			backup.putAll(m.any());
		}
		m.setPSDEOPPrivRoleName(tag);
		if(select(m,true)) {
			return true;
		}
		m.resetAll(true);
		m.putAll(backup);
		return super.getModel(m, tag);
	}
	
		/**
		 * In mode 1 this returns false without consulting the superclass; every other mode is
		 * delegated.
		 */
		protected boolean testCompileCurModel(PSDEOPPrivRole m, Map<String,Object> data, String folder, String resFolder,int mode) throws Exception{
		         if(mode == 1) {
			      return false;
		         }
			return super.testCompileCurModel(m, data, folder, resFolder, mode);
		}
		
					/**
					 * Uses the same precedence as getModelResScopeDER and formats the result as
					 * type#id. For example, an entity user role id R1 gives "PSDEUSERROLE#R1".
					 */
					public String getModelResScope(PSDEOPPrivRole m) throws Exception {
				String pickupValue = null;
				pickupValue = m.getPSDEUserRoleId();
				if(!ObjectUtils.isEmpty(pickupValue)) {
					return String.format("PSDEUSERROLE#%1$s", pickupValue);
				}
				pickupValue = m.getPSSysUserRoleId();
				if(!ObjectUtils.isEmpty(pickupValue)) {
					return String.format("PSSYSUSERROLE#%1$s", pickupValue);
				}
				pickupValue = m.getPSDEId();
				if(!ObjectUtils.isEmpty(pickupValue)) {
					return String.format("PSDATAENTITY#%1$s", pickupValue);
				}
			return super.getModelResScope(m);
		}
		
		/**
		 * Returns false for every record, whatever its fields hold.
		 */
		public boolean testModelRef(PSDEOPPrivRole m) throws Exception{
			         return false;
		}
		
	}
