/*
 * Declares what a lite model service offers over models of type M: exporting to a folder or a map,
 * importing, emptying, compiling exported folders into data files, resolving resource paths and
 * scopes, and finding related models by type and tag.
 */
package net.norrano.psmodel.lite.util;

import java.util.Map;

import net.norrano.psmodel.core.util.IPSModel;

/**
 * 模型轻量服务接口：导入、导出、编译及按标记查找模型
 */
public interface IPSModelLiteService<M extends IPSModel> {

	/**
	 * The mode selects the pass; in the tests, pass 1 fills the per-thread key map and pass 2
	 * writes the DATA files.
	 */
	void compileModel(M m, Map<String, Object> data, String folder, String resFolder, int mode) throws Exception;

	boolean testModelRef(M m) throws Exception;

	String getInheritModelName();

	String getModelTag(M m);

	String getModelLogicName(M m) throws Exception;

	IPSModel getModel(M m, String modelType, String modelTag) throws Exception;

	boolean containsModel(String modelType, int pathLevel) throws Exception;

	void exportModel(M m, String folder, String resFolder) throws Exception;

	void exportModel(M m) throws Exception;

	Map<String, Object> exportModel(M m, String resFolder) throws Exception;

	void importModel(M m) throws Exception;

	void emptyModel(M m) throws Exception;

	String getModelResPath(M m) throws Exception;

	String getModelResScope(M m) throws Exception;

	String getModelResScopeDER(M m) throws Exception;
}
