/*
 * Contract for records held as a table of fields keyed by lowercase names, with key and name
 * access derived from the record type.
 */
package net.norrano.psmodel.core.util;

import java.util.Map;

/**
 * 模型对象接口，属性以小写名称保存在字段表中
 */
public interface IPSModel {

	/**
	 * 获取字段表，没有任何字段时返回null
	 */
	Map<String, Object> any();

	void set(String field, Object value);

	Object get(String field);

	boolean contains(String field);

	void reset(String field);

	/**
	 * 重置全部字段，includeKey为false时保留主键字段
	 */
	void resetAll(boolean includeKey);

	void putAll(Map<String, Object> map);

	String getId();

	void setId(String id);

	String getName();
}
