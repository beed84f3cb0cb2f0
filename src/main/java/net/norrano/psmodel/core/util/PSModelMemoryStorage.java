/*
 * Keeps records for each model type in maps keyed by each row's "id" value. Every public method is
 * synchronized on the instance, so one storage can serve several threads. Writes store only scalar
 * fields, and reads hand back shallow copies, so changing a returned map leaves the stored row
 * unchanged. Filtering supports only equality conditions.
 */
package net.norrano.psmodel.core.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 内存模型存储
 */
public class PSModelMemoryStorage implements IPSModelStorage {

	/**
	 * Maps each model type to its table; each table maps the row key to the row, in insertion
	 * order.
	 */
	private final Map<String, Map<String, Map<String, Object>>> tables = new HashMap<>();

	@Override
	public synchronized Map<String, Object> get(String modelType, String key, boolean tryMode) throws Exception {
		Map<String, Object> row = getTable(modelType).get(key);
		if (row == null) {
			if (tryMode) {
				return null;
			}
			throw new Exception(String.format("模型[%1$s](%2$s)不存在", modelType, key));
		}
		return new LinkedHashMap<>(row);
	}

	@Override
	public synchronized List<Map<String, Object>> select(String modelType, IPSModelFilter filter) throws Exception {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> row : getTable(modelType).values()) {
			if (test(row, filter)) {
				rows.add(new LinkedHashMap<>(row));
			}
		}
		return rows;
	}

	@Override
	public synchronized void insert(String modelType, Map<String, Object> row) throws Exception {
		// The key comes from "id", not from the model's own key field, and it must be a String.
		String key = (String) row.get("id");
		Map<String, Map<String, Object>> table = getTable(modelType);
		if (table.containsKey(key)) {
			throw new Exception(String.format("模型[%1$s](%2$s)已存在", modelType, key));
		}
		table.put(key, copyScalar(row));
	}

	@Override
	public synchronized void update(String modelType, Map<String, Object> row, boolean tryMode) throws Exception {
		String key = (String) row.get("id");
		Map<String, Map<String, Object>> table = getTable(modelType);
		if (!table.containsKey(key)) {
			if (tryMode) {
				return;
			}
			throw new Exception(String.format("模型[%1$s](%2$s)不存在", modelType, key));
		}
		// The whole row is replaced, so fields absent from the new row are dropped.
		table.put(key, copyScalar(row));
	}

	@Override
	public synchronized void delete(String modelType, String key) throws Exception {
		// Removing a key that is not there does nothing; unlike get and update, there is no
		// tryMode.
		getTable(modelType).remove(key);
	}

	private Map<String, Map<String, Object>> getTable(String modelType) {
		// Tables are created on first access, so a read of an unknown type sees an empty table.
		return tables.computeIfAbsent(modelType, type -> new LinkedHashMap<>());
	}

	private static Map<String, Object> copyScalar(Map<String, Object> row) {
		Map<String, Object> copy = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : row.entrySet()) {
			// Nested lists and maps, such as child model lists, are not stored.
			if (!(entry.getValue() instanceof List) && !(entry.getValue() instanceof Map)) {
				copy.put(entry.getKey(), entry.getValue());
			}
		}
		return copy;
	}

	private static boolean test(Map<String, Object> row, IPSModelFilter filter) throws Exception {
		if (filter == null) {
			return true;
		}
		for (Object[] cond : filter.getFieldConds()) {
			if (!IPSModelFilter.CONDOP_EQ.equals(cond[1])) {
				throw new Exception(String.format("不支持条件操作[%1$s]", cond[1]));
			}
			Object value = row.get(cond[0]);
			// Values are compared as text, so an Integer 5 matches the condition value "5"; a null
			// condition value matches only an absent or null field.
			if (!Objects.equals(value == null ? null : value.toString(), cond[2] == null ? null : cond[2].toString())) {
				return false;
			}
		}
		return true;
	}
}
