/*
 * Imports, exports and looks up PSDEDQCond models, which nest under one another through the
 * PPSDEDQCondId parent reference. On import, onFillModelKey turns each reference id into a model
 * key with getModelKey and takes the display name from the last compiled node of that type.
 * onCompileRelatedModel then compiles the child conditions, either from a nested list in the data
 * map or from subfolders of the resource folder. On export, onFillModel swaps reference ids for
 * empty values, "<TYPE>" placeholders or unique tags. onExportCurModel gathers the children whose
 * resource scope is "PSDEDQCOND#<id>", sorts them and exports each one through the factory's
 * PSDEDQCOND service. The scope string and relation name both come from checking the parent id
 * first and then the join id.
 */
package net.norrano.psmodel.lite.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

import net.norrano.psmodel.lite.util.IPSModelLiteService;
import net.norrano.psmodel.lite.util.PSModelLiteServiceBase;
import net.norrano.psmodel.lite.util.PSModelLiteServiceFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 实体数据查询条件模型精简服务
 *
 */
public class PSDEDQCondLiteService extends PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>{

	/**
	 * Every failed key or name lookup in onFillModelKey is logged here before the same message is
	 * rethrown.
	 */
	private static final Log log = LogFactory.getLog(PSDEDQCondLiteService.class);

	/**
	 * 创建一个模型对象
	 * @return
	 */
	public net.norrano.psmodel.core.domain.PSDEDQCond createDomain() {
		return new net.norrano.psmodel.core.domain.PSDEDQCond();
	}

	/**
	 * 创建一个过滤对象
	 * @return
	 */
	public net.norrano.psmodel.core.util.PSModelFilter createFilter() {
		return new net.norrano.psmodel.core.util.PSModelFilter();
	}

	/**
	 * 获取模型名称
	 * @param bSingle
	 * @return
	 */
	public String getModelName(boolean bSingle) {
		// The plural form, lowercased, is the data-map key that onExportCurModel writes child
		// lists under and onCompileRelatedModel reads them from, whenever the factory's PSDEDQCOND
		// service answers with this method.
		if(bSingle) {
			return "PSDEDQCOND";
		}
		else {	
			return "PSDEDQCONDS";
		}
	}

	/**
	 * 是否开启导入导出模型模式
	 * @return
	 */
	@Override
	protected boolean isEnableImpExpModelMode(){
		// As isExportRelatedModel is written in this class, it returns false for the parent
		// relation, so this branch is taken and the method returns true.
		if (!this.isExportRelatedModel("DER1N_PSDEDQCOND_PSDEDQCOND_PPSDEDQCONDID")){	
			//递归引用
			return true;
		}
		// Reached only if an override of isExportRelatedModel accepts the parent relation.
		return super.isEnableImpExpModelMode();
	}

		
	/**
	 * 计算模型Key
	 * @param m
	 * @param data
	 * @param folder 导入目标所在文件夹
	 * @param resFolder 资源文件夹
	 * @param dataMode 是否计算数据模型关键值
	 * @throws Exception
	 */
	@Override
	protected void onFillModelKey(net.norrano.psmodel.core.domain.PSDEDQCond m, java.util.Map<String, Object> data, String folder, String resFolder, boolean dataMode) throws Exception{

		//处理数据模型关键值
		if(dataMode) {
			//实体数据查询 PSDEDQID PSDEDATAQUERY
			{
				// Each reference block below follows the same steps: read the id, skip it if it is
				// null or empty, replace it with the key from getModelKey, then copy the name from
				// the last compiled node of that type. When a lookup fails, the whole fill stops
				// and super is never called.
				String psdedqid = m.getPSDEDQId();
				if(StringUtils.hasLength(psdedqid)) {
	
						//解析实体数据查询Id信息
	
					try{
						//计算新Id并替换原来的关键信息
						m.setPSDEDQId(getModelKey("PSDEDATAQUERY", psdedqid, folder, "PSDEDQID"));
					}
					catch(Exception ex) {
						// The cause is attached to the rethrown exception so the original stack
						// survives. The message names the property and the value that failed.
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDQID" ,"实体数据查询",psdedqid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDQID" ,"实体数据查询",psdedqid,ex.getMessage()),ex);
					}
					// The name is copied only when the node's key equals the new id. A reference
					// to some other model keeps the name it already had.
					PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastCompileModel("PSDEDATAQUERY");
					if(modelNode != null && m.getPSDEDQId().equals(modelNode.key)) {
						m.setPSDEDQName(modelNode.text);
					}
				}
			}
	
			//父数据查询条件 PPSDEDQCONDID PSDEDQCOND
			{
				// The parent reference is resolved the same way, against the PSDEDQCOND key space.
				String ppsdedqcondid = m.getPPSDEDQCondId();
				if(StringUtils.hasLength(ppsdedqcondid)) {
	
						//解析父数据查询条件Id信息
	
					try{
						//计算新Id并替换原来的关键信息
						m.setPPSDEDQCondId(getModelKey("PSDEDQCOND", ppsdedqcondid, folder, "PPSDEDQCONDID"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PPSDEDQCONDID" ,"父数据查询条件",ppsdedqcondid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PPSDEDQCONDID" ,"父数据查询条件",ppsdedqcondid,ex.getMessage()),ex);
					}
					PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastCompileModel("PSDEDQCOND");
					if(modelNode != null && m.getPPSDEDQCondId().equals(modelNode.key)) {
						m.setPPSDEDQCondName(modelNode.text);
					}
				}
			}
	
			//数据查询连接 PSDEDQJOINID PSDEDQJOIN
			{
				// The join reference is resolved against PSDEDQJOIN keys.
				String psdedqjoinid = m.getPSDEDQJoinId();
				if(StringUtils.hasLength(psdedqjoinid)) {
	
						//解析数据查询连接Id信息
	
					try{
						//计算新Id并替换原来的关键信息
						m.setPSDEDQJoinId(getModelKey("PSDEDQJOIN", psdedqjoinid, folder, "PSDEDQJOINID"));
					}
					catch(Exception ex) {
						log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDQJOINID" ,"数据查询连接",psdedqjoinid,ex.getMessage()),ex);
						throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEDQJOINID" ,"数据查询连接",psdedqjoinid,ex.getMessage()),ex);
					}
					PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastCompileModel("PSDEDQJOIN");
					if(modelNode != null && m.getPSDEDQJoinId().equals(modelNode.key)) {
						m.setPSDEDQJoinName(modelNode.text);
					}
				}
			}
	
			//实体属性 PSDEFID PSDEFIELD 
			{
				String psdefid = m.getPSDEFId();
				if(StringUtils.hasLength(psdefid)) {
						
					// In simple import/export mode the PSDEFID is kept as stored. Only the name is
					// read from the session's model storage.
					if(!this.isSimpleImportExportMode()){
						//解析实体属性Id信息
	
						try{
							//计算新Id并替换原来的关键信息
							m.setPSDEFId(getModelKey("PSDEFIELD", psdefid, folder, "PSDEFID"));
						}
						catch(Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID" ,"实体属性",psdefid,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID" ,"实体属性",psdefid,ex.getMessage()),ex);
						}
						PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastCompileModel("PSDEFIELD");
						if(modelNode != null && m.getPSDEFId().equals(modelNode.key)) {
							m.setPSDEFName(modelNode.text);
						}
					}
					else{
						try{
							// A null record makes major.get throw a NullPointerException inside
							// this try, so it is reported the same way as a storage failure.
							java.util.Map<String, Object> major = net.norrano.psmodel.core.util.PSModelServiceSession.getCurrent().getPSModelStorage().get("PSDEFIELD", psdefid, false);
							m.setPSDEFName((String)major.get("psdefieldname"));
						}
						catch(Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID" ,"实体属性",psdefid,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSDEFID" ,"实体属性",psdefid,ex.getMessage()),ex);
						}
					}
				}
			}
	
			//值处理 PSSYSDBVFID PSSYSDBVF
			{
				String pssysdbvfid = m.getPSSysDBVFId();
				if(StringUtils.hasLength(pssysdbvfid)) {
						
					// Same split as PSDEFID: resolve the key in standard mode, or only fetch
					// "pssysdbvfname" from storage in simple mode.
					if(!this.isSimpleImportExportMode()){
						//解析值处理Id信息
	
						try{
							//计算新Id并替换原来的关键信息
							m.setPSSysDBVFId(getModelKey("PSSYSDBVF", pssysdbvfid, folder, "PSSYSDBVFID"));
						}
						catch(Exception ex) {
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDBVFID" ,"值处理",pssysdbvfid,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDBVFID" ,"值处理",pssysdbvfid,ex.getMessage()),ex);
						}
						PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastCompileModel("PSSYSDBVF");
						if(modelNode != null && m.getPSSysDBVFId().equals(modelNode.key)) {
							m.setPSSysDBVFName(modelNode.text);
						}
					}
					else{
						try{
							java.util.Map<String, Object> major = net.norrano.psmodel.core.util.PSModelServiceSession.getCurrent().getPSModelStorage().get("PSSYSDBVF", pssysdbvfid, false);
							m.setPSSysDBVFName((String)major.get("pssysdbvfname"));
						}
						catch(Exception ex){
							log.error(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDBVFID" ,"值处理",pssysdbvfid,ex.getMessage()),ex);
							throw new Exception(String.format("计算属性[%1$s|%2$s]值[%3$s]发生异常，%4$s", "PSSYSDBVFID" ,"值处理",pssysdbvfid,ex.getMessage()),ex);
						}
					}
				}
			}
		}
		// Runs only after every reference resolved without error. With dataMode false it is the
		// only step.
		super.onFillModelKey(m, data, folder, resFolder, dataMode);
	}

	/**
	 * 补充模型（数据导出时）
	 * @param data
	 * @param m
	 * @param resFolder 资源文件夹
	 * @param newValueMap
	 * @throws java.lang.Exception
	 */
	@Override
	protected void onFillModel(java.util.Map<String,Object> data, net.norrano.psmodel.core.domain.PSDEDQCond m, String resFolder,java.util.Map<String,String> newValueMap) throws Exception{
		//属性重置
		newValueMap.put("psdedqcondid", "");
		//实体数据查询 PSDEDQID PSDEDATAQUERY
		if(!newValueMap.containsKey("psdedqid")) {
			// A block is skipped when newValueMap already holds that key, so values put earlier
			// win. An empty or null id writes nothing.
			Object objValue = m.getPSDEDQId();
			if(!ObjectUtils.isEmpty(objValue)) {		
				//处理关系模型 

				//当前模型编号存在，检查模型编号是否相同
				net.norrano.psmodel.lite.util.PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastExportModel("PSDEDATAQUERY", 1);
				// A match with the last level-1 exported PSDEDATAQUERY means the id is written as
				// "" or "<PSDEDATAQUERY>". Without a match, the id is replaced by
				// getModelUniqueTag for the resource folder.
				if(modelNode != null && modelNode.key.equals(objValue)){

					//编号相同，如果关系模型位置在主模型影响范围内，可不携带编号
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						// An empty derName, or one equal to this reference's own relation, leaves
						// the id out (""). Any other relation, such as the parent relation when a
						// parent id is set, writes the placeholder.
						if(!ObjectUtils.isEmpty(derName) &&!derName.equals("DER1N_PSDEDQCOND_PSDEDATAQUERY_PSDEDQID")) {
							//采用关系类型
							newValueMap.put("psdedqid", "<PSDEDATAQUERY>");
						}
						else {
							newValueMap.put("psdedqid", "");
						}
					}
					else { 
						//采用关系类型
						newValueMap.put("psdedqid", "<PSDEDATAQUERY>");
					}

					//当前模型名称存在，检查关系模型名称是否相同
					String text = m.getPSDEDQName();
					// The name is blanked only when it equals the node's text. A different name is
					// still exported.
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdedqname", "");
					}
				}
				else {

					//实际模型类型
					String actualModelType = "PSDEDATAQUERY";

					//关系模型Id
					newValueMap.put("psdedqid",this.getModelUniqueTag(actualModelType, (String)objValue, resFolder));
				}
			}
		}
		//父数据查询条件 PPSDEDQCONDID PSDEDQCOND
		if(!newValueMap.containsKey("ppsdedqcondid")) {
			// For the parent reference, take a child written inside its parent:
			// getModelResScopeDER returns the parent relation. That equals the name checked below,
			// so ppsdedqcondid is exported as "".
			Object objValue = m.getPPSDEDQCondId();
			if(!ObjectUtils.isEmpty(objValue)) {		
				//处理关系模型 

				//当前模型编号存在，检查模型编号是否相同
				net.norrano.psmodel.lite.util.PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastExportModel("PSDEDQCOND", 1);
				if(modelNode != null && modelNode.key.equals(objValue)){

					//编号相同，如果关系模型位置在主模型影响范围内，可不携带编号
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						// The parent relation is always reported when a parent id is set, so the
						// placeholder branch here needs a derName that is not this relation.
						if(!ObjectUtils.isEmpty(derName) &&!derName.equals("DER1N_PSDEDQCOND_PSDEDQCOND_PPSDEDQCONDID")) {
							//采用关系类型
							newValueMap.put("ppsdedqcondid", "<PSDEDQCOND>");
						}
						else {
							newValueMap.put("ppsdedqcondid", "");
						}
					}
					else { 
						//采用关系类型
						newValueMap.put("ppsdedqcondid", "<PSDEDQCOND>");
					}

					//当前模型名称存在，检查关系模型名称是否相同
					String text = m.getPPSDEDQCondName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("ppsdedqcondname", "");
					}
				}
				else {

					//实际模型类型
					String actualModelType = "PSDEDQCOND";

					//关系模型Id
					newValueMap.put("ppsdedqcondid",this.getModelUniqueTag(actualModelType, (String)objValue, resFolder));
				}
			}
		}
		//数据查询连接 PSDEDQJOINID PSDEDQJOIN
		if(!newValueMap.containsKey("psdedqjoinid")) {
			// A condition with no parent but with a join reports the join relation, so its
			// matching join id is exported as "".
			Object objValue = m.getPSDEDQJoinId();
			if(!ObjectUtils.isEmpty(objValue)) {		
				//处理关系模型 

				//当前模型编号存在，检查模型编号是否相同
				net.norrano.psmodel.lite.util.PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastExportModel("PSDEDQJOIN", 1);
				if(modelNode != null && modelNode.key.equals(objValue)){

					//编号相同，如果关系模型位置在主模型影响范围内，可不携带编号
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) &&!derName.equals("DER1N_PSDEDQCOND_PSDEDQJOIN_PSDEDQJOINID")) {
							//采用关系类型
							newValueMap.put("psdedqjoinid", "<PSDEDQJOIN>");
						}
						else {
							newValueMap.put("psdedqjoinid", "");
						}
					}
					else { 
						//采用关系类型
						newValueMap.put("psdedqjoinid", "<PSDEDQJOIN>");
					}

					//当前模型名称存在，检查关系模型名称是否相同
					String text = m.getPSDEDQJoinName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdedqjoinname", "");
					}
				}
				else {

					//实际模型类型
					String actualModelType = "PSDEDQJOIN";

					//关系模型Id
					newValueMap.put("psdedqjoinid",this.getModelUniqueTag(actualModelType, (String)objValue, resFolder));
				}
			}
		}
		//实体属性 PSDEFID PSDEFIELD
		if(!newValueMap.containsKey("psdefid")) {
			// The entity field reference has no scope relation of its own in getModelResScopeDER.
			// A match at position 1 therefore gets "" only when derName is empty or equals this
			// name.
			Object objValue = m.getPSDEFId();
			if(!ObjectUtils.isEmpty(objValue)) {		
				//处理关系模型 

				//当前模型编号存在，检查模型编号是否相同
				net.norrano.psmodel.lite.util.PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastExportModel("PSDEFIELD", 1);
				if(modelNode != null && modelNode.key.equals(objValue)){

					//编号相同，如果关系模型位置在主模型影响范围内，可不携带编号
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) &&!derName.equals("DER1N_PSDEDQCOND_PSDEFIELD_PSDEFID")) {
							//采用关系类型
							newValueMap.put("psdefid", "<PSDEFIELD>");
						}
						else {
							newValueMap.put("psdefid", "");
						}
					}
					else { 
						//采用关系类型
						newValueMap.put("psdefid", "<PSDEFIELD>");
					}

					//当前模型名称存在，检查关系模型名称是否相同
					String text = m.getPSDEFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("psdefname", "");
					}
				}
				else {

					//实际模型类型
					String actualModelType = "PSDEFIELD";

					//关系模型Id
					newValueMap.put("psdefid",this.getModelUniqueTag(actualModelType, (String)objValue, resFolder));
				}
			}
		}
		//值处理 PSSYSDBVFID PSSYSDBVF
		if(!newValueMap.containsKey("pssysdbvfid")) {
			// The value-handling reference is treated the same way as the field reference.
			Object objValue = m.getPSSysDBVFId();
			if(!ObjectUtils.isEmpty(objValue)) {		
				//处理关系模型 

				//当前模型编号存在，检查模型编号是否相同
				net.norrano.psmodel.lite.util.PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastExportModel("PSSYSDBVF", 1);
				if(modelNode != null && modelNode.key.equals(objValue)){

					//编号相同，如果关系模型位置在主模型影响范围内，可不携带编号
					if(modelNode.pos == 1) {
						String derName = this.getModelResScopeDER(m);
						if(!ObjectUtils.isEmpty(derName) &&!derName.equals("DER1N_PSDEDQCOND_PSSYSDBVF_PSSYSDBVFID")) {
							//采用关系类型
							newValueMap.put("pssysdbvfid", "<PSSYSDBVF>");
						}
						else {
							newValueMap.put("pssysdbvfid", "");
						}
					}
					else { 
						//采用关系类型
						newValueMap.put("pssysdbvfid", "<PSSYSDBVF>");
					}

					//当前模型名称存在，检查关系模型名称是否相同
					String text = m.getPSSysDBVFName();
					if(text != null && text.equals(modelNode.text)) {
						newValueMap.put("pssysdbvfname", "");
					}
				}
				else {

					//实际模型类型
					String actualModelType = "PSSYSDBVF";

					//关系模型Id
					newValueMap.put("pssysdbvfid",this.getModelUniqueTag(actualModelType, (String)objValue, resFolder));
				}
			}
		}
		// The base fill runs after all reference overrides are in newValueMap.
		super.onFillModel(data, m, resFolder, newValueMap);
	}

		
	/**
	 * 补充模型（数据导出时）
	 * @throws java.lang.Exception
	 */
	@Override
	protected void onFillModel(net.norrano.psmodel.core.domain.PSDEDQCond m) throws Exception{
		//属性重置
		//实体数据查询 PSDEDQID PSDEDATAQUERY
		Object objValue = null;
		// On the domain object, only three references are cleared, the data query, the parent and
		// the join, and each clears both id and name when it matches the last level-1 export node.
		// PSDEFID and PSSYSDBVFID are left untouched.
		objValue = m.getPSDEDQId();
		if(!ObjectUtils.isEmpty(objValue)) {
			net.norrano.psmodel.lite.util.PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastExportModel("PSDEDATAQUERY", 1);
			if(modelNode != null && modelNode.key.equals(objValue)){
				m.resetPSDEDQId();
				m.resetPSDEDQName();
			}
		}
		//父数据查询条件 PPSDEDQCONDID PSDEDQCOND
		objValue = m.getPPSDEDQCondId();
		if(!ObjectUtils.isEmpty(objValue)) {
			net.norrano.psmodel.lite.util.PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastExportModel("PSDEDQCOND", 1);
			if(modelNode != null && modelNode.key.equals(objValue)){
				m.resetPPSDEDQCondId();
				m.resetPPSDEDQCondName();
			}
		}
		//数据查询连接 PSDEDQJOINID PSDEDQJOIN
		objValue = m.getPSDEDQJoinId();
		if(!ObjectUtils.isEmpty(objValue)) {
			net.norrano.psmodel.lite.util.PSModelLiteServiceBase<net.norrano.psmodel.core.domain.PSDEDQCond, net.norrano.psmodel.core.util.PSModelFilter>.ModelNode modelNode = this.getLastExportModel("PSDEDQJOIN", 1);
			if(modelNode != null && modelNode.key.equals(objValue)){
				m.resetPSDEDQJoinId();
				m.resetPSDEDQJoinName();
			}
		}
		// The base handling runs after the resets.
		super.onFillModel(m);
	}
		
	/**
	 * 获取模型关联范围（资源范围）
	 * @param m
	 * @return
	 * @throws Exception
	 */
	@Override
	public String getModelResScopeDER(net.norrano.psmodel.core.domain.PSDEDQCond m) throws Exception{
		
		Object pickupValue = null;

		//关系类型PSDEDQCOND,属性PPSDEDQCONDID
		pickupValue = m.getPPSDEDQCondId();
		// The parent is checked before the join. A condition with parent "A" and join "J" reports
		// the parent relation.
		if(!ObjectUtils.isEmpty(pickupValue)) {
			//关系存在
			return "DER1N_PSDEDQCOND_PSDEDQCOND_PPSDEDQCONDID";
		}
		//关系类型PSDEDQJOIN,属性PSDEDQJOINID
		pickupValue = m.getPSDEDQJoinId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			//关系存在
			return "DER1N_PSDEDQCOND_PSDEDQJOIN_PSDEDQJOINID";
		}

		// With neither id set, the base class decides the relation.
		return super.getModelResScopeDER(m);
	}
	/**
	 * 获取模型标识
	 * @param m
	 * @return
	 */
	@Override
	public String getModelTag(net.norrano.psmodel.core.domain.PSDEDQCond m) {
		// The tag is the base tag, unchanged.
		return super.getModelTag(m);	
	}

	/**
	 * 获取模型
	 * @param m 模型对象
	 * @param tag 标识
	 * @return
	 */
	@Override
	public boolean getModel(net.norrano.psmodel.core.domain.PSDEDQCond m, String tag) throws Exception{

		java.util.Map<String,Object> backup = new java.util.LinkedHashMap<String, Object>();
		if(m.any() != null) {
			backup.putAll(m.any());
		}
		// The result comes from the base getModel, with m and the tag passed unchanged.
		return super.getModel(m, tag);
	}

	/**
	 * 测试编译当前模型
	 * @param m 模型对象
	 * @param data 导入的模型数据，可根据此参数进行特殊处理
	 * @param folder 导入目标所在文件夹
	 * @param resFolder 资源文件夹
	 * @param mode 编译模式 0：标准模式，1：简单模式
	 * @return true:编译模型，false：取消编译模型
	 * @throws Exception
	 */
	@Override
	protected boolean testCompileCurModel(net.norrano.psmodel.core.domain.PSDEDQCond m, java.util.Map<String, Object> data, String folder, String resFolder, int mode) throws Exception{
		//简单模式 
		if(mode == 1) {		
			// Mode 1 accepts the model at once. No placeholder is added and the base test is
			// skipped.
			return true;
		}
		//属性值填充
		boolean fillNext = false;

		Object objValue = null;
		//父数据查询条件 PPSDEDQCONDID PSDEDQCOND
		objValue = m.getPPSDEDQCondId();
		// fillNext records that a parent id is present, and it is tested only when the join id is
		// empty.
		if(!ObjectUtils.isEmpty(objValue)) {
			fillNext = true;
		}
		//数据查询连接 PSDEDQJOINID PSDEDQJOIN
		objValue = m.getPSDEDQJoinId();
		if(!ObjectUtils.isEmpty(objValue)) {
			fillNext = true;
		}

		else if(fillNext && !data.containsKey("psdedqjoinid")){
			// With parent "P" and no join id, data gets psdedqjoinid "<PSDEDQJOIN>" unless the
			// caller already set that key.
			data.put("psdedqjoinid", "<PSDEDQJOIN>");
		}
		// The base test makes the final decision, seeing any placeholder just added.
		return super.testCompileCurModel(m,data, folder, resFolder, mode);
	}

	/**
	 * 是否导出关系模型
	 * @param derName 关系
	 * @return
	 */
	protected boolean isExportRelatedModel(String derName) {
		// Only the self-referencing parent relation is refused. Every other relation name returns
		// true.
		if("DER1N_PSDEDQCOND_PSDEDQCOND_PPSDEDQCONDID".equals(derName)){ //自引用的父条件关系
			return false;
		}
		return true;
	}

	/**
	 * 导出关系模型（数据导出时）
	 * @param m 模型对象
	 * @param folder 目标文件夹
	 * @param resFolder 资源文件夹
	 */
	@Override
	protected void onExportRelatedModel(net.norrano.psmodel.core.domain.PSDEDQCond m, String folder, String resFolder) throws Exception{

		// Related-model export is left entirely to the base class.
		super.onExportRelatedModel(m, folder, resFolder);
	}	

	/**
	 * 模型补充（数据导出时）
	 * @param m
	 * @param data 导出的模型数据，可根据此参数进行特殊处理
	 * @param resFolder 资源文件夹
	 * @param must 是否强制导出子条件
	 * @throws Exception
	 */
	@Override
	protected void onExportCurModel(net.norrano.psmodel.core.domain.PSDEDQCond m, java.util.Map<String, Object> data, String resFolder, boolean must) throws Exception{

		// isExportRelatedModel refuses the parent relation, so this block runs whether or not must
		// is set.
		if(must ||!isExportRelatedModel("DER1N_PSDEDQCOND_PSDEDQCOND_PPSDEDQCONDID")){
			//导出子条件模型
			net.norrano.psmodel.core.util.IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQCOND");

			java.util.List<java.util.Map<String, Object>> list = null;
			//从零散文件中导入
			if(!ObjectUtils.isEmpty(resFolder)) {

				//组织子模型文件夹
				java.io.File modelFolder = new java.io.File(String.format("%1$s%2$s%3$s%2$sPSDEDQCOND#%4$s#ALL.txt", resFolder,File.separator,"PSDEDQCOND",m.getId()));

				// The children file is resFolder/PSDEDQCOND/PSDEDQCOND#<id>#ALL.txt, for example
				// "r/PSDEDQCOND/PSDEDQCOND#C1#ALL.txt" for id "C1" where the separator is "/". If
				// it is missing, list stays null and no children are exported.
				if(modelFolder.exists()) {

					list = new ArrayList<java.util.Map<String, Object>>();
					java.util.List<String> modelList = net.norrano.psmodel.lite.util.PSModelImpExpUtils.readFile(modelFolder);

					for(String content : modelList) {
						// Blank lines are skipped. Every other line is parsed by fromString into
						// one child's map.
						if(ObjectUtils.isEmpty(content)) {
							continue;
						}
						//对象转化
						java.util.Map<String, Object> item = this.fromString(content);
						list.add(item);
					}
				}

			}
			//从模型服务中查询
			else {

				net.norrano.psmodel.core.util.IPSModelFilter filter = service.createFilter();
				// Candidates are the conditions whose parent id equals m's id.
				filter.setFieldCond("ppsdedqcondid", "EQ", m.getId());
				java.util.List<net.norrano.psmodel.core.domain.PSDEDQCond> list2 = service.select(filter);

				//主关系存在
				if(!ObjectUtils.isEmpty(list2)) {
					list = new ArrayList<java.util.Map<String, Object>>();
					//仅仅接收同一资源范围的模型
					String resScope = String.format("PSDEDQCOND#%1$s", m.getId());
					for(net.norrano.psmodel.core.domain.PSDEDQCond item: list2) {
						String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
						// Of the candidates, only those the service places in scope
						// "PSDEDQCOND#<m's id>" are kept.
						if(resScope.equals(resScope2)) {
							list.add(item.any());
						}
					}
				}
			}

			// A null or empty list ends the export of children here.
			if(!ObjectUtils.isEmpty(list)) {		
				String modelNames = service.getModelName(false);

				java.util.Collections.sort(list , new Comparator<java.util.Map<String, Object>>() {

					@Override
					public int compare(java.util.Map<String, Object> o1, java.util.Map<String, Object> o2) {
						// A missing ordervalue counts as 1000. Children with 10 and none compare
						// as 10 - 1000 = -990, so the 10 comes first. An ordervalue whose text is
						// not an int throws NumberFormatException.
						int nOrderValue1 = 1000;
						int nOrderValue2 = 1000;

						if(o1.get("ordervalue") != null) {
							nOrderValue1 = Integer.valueOf(o1.get("ordervalue").toString());
						}
						if(o2.get("ordervalue") != null) {
							nOrderValue2 = Integer.valueOf(o2.get("ordervalue").toString());
						}
						int nRet = nOrderValue1 - nOrderValue2;
						if(nRet != 0) {
							return nRet;
						}
						// Equal order values fall back to psdedqcondname via compareString.
						String strName1 = (String) o1.get("psdedqcondname");
						String strName2 = (String) o2.get("psdedqcondname");

						return PSModelLiteServiceBase.compareString(strName1, strName2, false);	
					}
				});

				// With a resource folder, the exported maps go into data under the lowercased
				// plural model name.
				if(!ObjectUtils.isEmpty(resFolder)){

					java.util.List<java.util.Map<String, Object>> list2 = new ArrayList<>();
					for(java.util.Map<String, Object> item : list){
						net.norrano.psmodel.core.domain.PSDEDQCond psModel = new net.norrano.psmodel.core.domain.PSDEDQCond();
						// ordervalue is dropped from each copy after sorting, so position alone
						// carries the order. Import assigns 10, 20 and so on again.
						psModel.putAll(item);
						//清空参考值
						psModel.reset("ordervalue");

						list2.add(((IPSModelLiteService)service).exportModel(psModel,resFolder));
					}

					data.put(modelNames.toLowerCase(), list2);
				}
				else {
					// Without a resource folder, each exported copy is added to m's own
					// PSDEDQConds collection instead.
					for(java.util.Map<String, Object> item : list){
						net.norrano.psmodel.core.domain.PSDEDQCond psModel = new net.norrano.psmodel.core.domain.PSDEDQCond();
						psModel.putAll(item);
						//清空参考值
						psModel.reset("ordervalue");

						((IPSModelLiteService)service).exportModel(psModel);
						m.getPSDEDQCondsIf().add(psModel);
					}
				}
			}
		}

		//父支持
		super.onExportCurModel(m, data, resFolder, must);
	}

	/**
	 * 清空关系模型对象
	 * @param m
	 * @throws Exception
	 */
	@Override
	protected void onEmptyModel(net.norrano.psmodel.core.domain.PSDEDQCond m) throws Exception{

		//清空子条件模型
		net.norrano.psmodel.core.util.IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQCOND");
		// Emptying reaches only the direct children whose resource scope is exactly
		// "PSDEDQCOND#<m's id>".
		net.norrano.psmodel.core.util.IPSModelFilter filter = service.createFilter();
		filter.setFieldCond("ppsdedqcondid", "EQ", m.getId());
		java.util.List<net.norrano.psmodel.core.domain.PSDEDQCond> list = service.select(filter);

		//仅仅接收同一资源范围的模型
		String resScope = String.format("PSDEDQCOND#%1$s", m.getId());

		for(net.norrano.psmodel.core.domain.PSDEDQCond item: list) {

			String resScope2 = ((IPSModelLiteService)service).getModelResScope(item);
			// Children that share the parent id but sit in a different scope are left alone.
			if(this.compareString(resScope, resScope2, false)!= 0) {
				continue;
			}

			((IPSModelLiteService)service).emptyModel(item);
			//从缓存中删除
			net.norrano.psmodel.core.util.PSModelServiceSession.getCurrent().getPSModelStorage().delete("PSDEDQCOND", item.getId());
		}

		// The base emptying runs after every matching child is emptied and deleted from storage.
		super.onEmptyModel(m);
	}

	/**
	 * 测试是否包含关系模型
	 * @param modelType
	 * @param pathLevel
	 * @return
	 * @throws Exception
	 */
	@Override
	protected boolean onContainsRelatedModel(String modelType, int pathLevel) throws Exception{

		//主标记列表而非模型文件
		IPSModelLiteService correlationSrv = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQCOND");
		// The PSDEDQCOND service is asked first. A true answer skips the base check.
		if(correlationSrv.containsModel(modelType, pathLevel)) {
			return true;
		}

		return super.onContainsRelatedModel(modelType, pathLevel);
	}

	/**
	 * 获取关系模型对象
	 * @param m
	 * @param modelType 模型类型
	 * @param modelTag 模型标记内容
	 * @return
	 * @throws Exception
	 */
	@Override
	protected net.norrano.psmodel.core.util.IPSModel onGetRelatedModel(net.norrano.psmodel.core.domain.PSDEDQCond m, String modelType, String modelTag) throws Exception{

		//主标记列表而非模型文件
		net.norrano.psmodel.core.domain.PSDEDQCond item = new net.norrano.psmodel.core.domain.PSDEDQCond();
		// The probe carries only m's id as its parent id, so the PSDEDQCOND service can resolve
		// the tag among m's children.
		item.setPPSDEDQCondId(m.getId());

		IPSModelLiteService correlationSrv = (IPSModelLiteService)PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQCOND");
		net.norrano.psmodel.core.util.IPSModel iPSModel = correlationSrv.getModel(item,modelType, modelTag);
		// A null result falls through to the base lookup.
		if(iPSModel != null) {
			return iPSModel;
		}
		return super.onGetRelatedModel(m, modelType, modelTag);
	}

	/**
	 * 编译从对象（数据导入时）
	 * @param m 模型对象
	 * @param data 导入的模型数据，可根据此参数进行特殊处理
	 * @param folder 模型文件所在文件夹
	 * @param resFolder 资源文件所在文件夹
	 * @param mode 编译模式 0：标准模式，1：简单模式
	 * @return 无
	 * @throws Exception
	 */
	@Override
	protected void onCompileRelatedModel(net.norrano.psmodel.core.domain.PSDEDQCond m, java.util.Map<String, Object> data, String folder, String resFolder, int mode) throws Exception{

		//导入子条件模型
		net.norrano.psmodel.core.util.IPSModelService service = PSModelLiteServiceFactory.getCurrent().getPSModelService("PSDEDQCOND");

		java.util.List list = null;
		String modelsName = service.getModelName(false);

		int orderValue = 0;

		if(data != null) {
			// A value under the lowercased plural name that is not a List is ignored, and the
			// folder path below is used. A null data map also goes to the folder path.
			Object obj = data.get(modelsName.toLowerCase());
			if(obj instanceof java.util.List) {
				list = (java.util.List)obj;
			}
		}

		//存在从模型列表
		if(list != null) {
			// A present but empty list compiles nothing and does not fall back to the folder.
			for(int i = 0; i < list.size(); i++) {
				Object obj = list.get(i);
				net.norrano.psmodel.core.domain.PSDEDQCond psModel = fromObject(obj, net.norrano.psmodel.core.domain.PSDEDQCond.class);
				//设置关系
				psModel.setPPSDEDQCondId(m.getPSDEDQCondId());
				psModel.setPPSDEDQCondName(m.getPSDEDQCondName());
				//修正数据
				orderValue += 10;
				psModel.setOrderValue(orderValue);

				//导入从模型
				((IPSModelLiteService)service).compileModel(psModel, (java.util.Map<String, Object>)obj, folder,null ,mode);
			}
		}
		//导入零散关系模型
		else {

			//组织子模型资源文件夹
			String modelPath = String.format("%1$s%2$s%3$s", resFolder, File.separator, modelsName);
			// The fallback folder is resFolder/<plural model name>. Only its subdirectories are
			// compiled, each with null data and its canonical path as the resource folder, and no
			// order value is set.
			File modelFolder = new File(modelPath);
			if(modelFolder.exists()) {

				java.io.File files[] = modelFolder.listFiles();

				for(java.io.File file : files) {
					if(!file.isDirectory())
						continue;

					net.norrano.psmodel.core.domain.PSDEDQCond psModel = new net.norrano.psmodel.core.domain.PSDEDQCond();
					//设置关系
					psModel.setPPSDEDQCondId(m.getPSDEDQCondId());
					psModel.setPPSDEDQCondName(m.getPSDEDQCondName());

					//导入从模型
					((IPSModelLiteService)service).compileModel(psModel, null, folder,file.getCanonicalPath() ,mode);

				}
			}
		}

		// The base compile runs after all children are handled.
		super.onCompileRelatedModel(m, data, folder, resFolder, mode);
	}	
		
	/**
	 * 获取模型关联资源范围
	 * @param m
	 * @return
	 * @throws Exception
	 */
	@Override
	public String getModelResScope(net.norrano.psmodel.core.domain.PSDEDQCond m) throws Exception {
		
		Object pickupValue = null;

		//关系类型PSDEDQCOND,属性PPSDEDQCONDID
		pickupValue = m.getPPSDEDQCondId();
		// Parent id "P1" gives "PSDEDQCOND#P1". With only join "J1" the result is "PSDEDQJOIN#J1".
		// The first form is what onExportCurModel and onEmptyModel filter children by.
		if(!ObjectUtils.isEmpty(pickupValue)) {
			//关系存在
			return String.format("PSDEDQCOND#%1$s", pickupValue);
		}
		//关系类型PSDEDQJOIN,属性PSDEDQJOINID
		pickupValue = m.getPSDEDQJoinId();
		if(!ObjectUtils.isEmpty(pickupValue)) {
			//关系存在
			return String.format("PSDEDQJOIN#%1$s", pickupValue);
		}

		return super.getModelResScope(m);
	}
	/**
	 * 测试模型关联性
	 * @param m
	 * @return
	 * @throws Exception
	 */
	@Override
	public boolean testModelRef(net.norrano.psmodel.core.domain.PSDEDQCond m) throws Exception {
		
		// No reference check is made here. Every condition is reported as valid.
		return true;
	}		
}
