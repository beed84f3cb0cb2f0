/*
 * Keeps every attribute in one lazily created, insertion-ordered map whose keys are lowercased on
 * each set, get, contains and reset, so "PSWFLinkId" and "pswflinkid" name the same entry. The key
 * and name fields come from the runtime class's simple name, for example "pswfprocessid" for
 * PSWFProcess. Jackson sees only this map, through the any-getter and any-setter pair, because
 * property auto-detection is off.
 */
package net.norrano.psmodel.core.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * 模型对象基类：字段以小写名称保存，主键字段为"<模型类型>id"，名称字段为"<模型类型>name"，模型类型取自类名
 */
@JsonAutoDetect(getterVisibility = Visibility.NONE, isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE, fieldVisibility = Visibility.NONE)
public abstract class PSModelBase implements IPSModel {

	/**
	 * Stays null until the first set, which is why every reader checks it for null.
	 */
	private Map<String, Object> fields = null;

	@JsonAnyGetter
	@Override
	public Map<String, Object> any() {
		// An empty table also reports null, so Jackson writes no extra properties and callers
		// check for null before iterating.
		if (fields == null || fields.isEmpty()) {
			return null;
		}
		return fields;
	}

	@JsonAnySetter
	@Override
	public void set(String field, Object value) {
		if (fields == null) {
			fields = new LinkedHashMap<>();
		}
		fields.put(field.toLowerCase(), value);
	}

	@Override
	public Object get(String field) {
		return fields == null ? null : fields.get(field.toLowerCase());
	}

	@Override
	public boolean contains(String field) {
		return fields != null && fields.containsKey(field.toLowerCase());
	}

	@Override
	public void reset(String field) {
		if (fields != null) {
			fields.remove(field.toLowerCase());
		}
	}

	@Override
	public void resetAll(boolean includeKey) {
		if (fields == null) {
			return;
		}
		// The key is read before the table is cleared; when includeKey is false it is put back,
		// and when it is true nothing is kept.
		Object key = fields.get(getKeyField());
		fields.clear();
		if (!includeKey && key != null) {
			fields.put(getKeyField(), key);
		}
	}

	@Override
	public void putAll(Map<String, Object> map) {
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			set(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public String getId() {
		return getString(getKeyField());
	}

	@Override
	public void setId(String id) {
		set(getKeyField(), id);
	}

	@Override
	public String getName() {
		return getString(getModelType() + "name");
	}

	protected String getModelType() {
		return getClass().getSimpleName().toLowerCase();
	}

	protected String getKeyField() {
		return getModelType() + "id";
	}

	protected String getString(String field) {
		Object value = get(field);
		return value == null ? null : value.toString();
	}

	protected Integer getInteger(String field) {
		Object value = get(field);
		if (value == null || value instanceof Integer) {
			return (Integer) value;
		}
		// Other types are parsed from their text, so a Long 7 or the string "7" both yield 7; text
		// that is not a number throws NumberFormatException.
		return Integer.valueOf(value.toString());
	}

	/**
	 * 获取子模型列表（不存在时建立），从JSON读入的字段表转为指定模型对象
	 */
	@SuppressWarnings("unchecked")
	protected <T extends IPSModel> List<T> getModelsIf(String field, Class<T> cls) {
		Object value = get(field);
		// A missing or non-list value is replaced by a new list that is stored in the table, so
		// later calls get that same list. Map elements, as left by JSON reading, are replaced in
		// place by cls instances built with its no-arg constructor.
		if (!(value instanceof List)) {
			value = new ArrayList<T>();
			set(field, value);
		}
		List<Object> list = (List<Object>) value;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) instanceof Map) {
				try {
					T model = cls.getDeclaredConstructor().newInstance();
					model.putAll((Map<String, Object>) list.get(i));
					list.set(i, model);
				} catch (ReflectiveOperationException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
		return (List<T>) value;
	}
}
