/*
 * Record store partitioned by model type, where each row is a plain field map keyed by its "id"
 * entry. Reads return copies, and tryMode turns a missing-row error into a null or a no-op.
 */
package net.norrano.psmodel.core.util;

import java.util.List;
import java.util.Map;

/**
 * 模型存储，按模型类型保存简单字段记录，记录以"id"为键
 */
public interface IPSModelStorage {

	/**
	 * 获取记录副本，不存在时尝试模式返回null，否则抛出异常
	 */
	Map<String, Object> get(String modelType, String key, boolean tryMode) throws Exception;

	/**
	 * 查询满足全部条件的记录副本
	 */
	List<Map<String, Object>> select(String modelType, IPSModelFilter filter) throws Exception;

	void insert(String modelType, Map<String, Object> row) throws Exception;

	/**
	 * 替换已有记录的字段，不存在时尝试模式忽略，否则抛出异常
	 */
	void update(String modelType, Map<String, Object> row, boolean tryMode) throws Exception;

	void delete(String modelType, String key) throws Exception;
}
