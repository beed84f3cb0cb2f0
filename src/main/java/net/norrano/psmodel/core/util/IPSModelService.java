/*
 * Contract pairing a record type with its filter type: factories for both, lookup by key, creation
 * and filtered selection.
 */
package net.norrano.psmodel.core.util;

import java.util.List;

/**
 * 模型服务接口
 */
public interface IPSModelService<M extends IPSModel, F extends IPSModelFilter> {

	M createDomain();

	F createFilter();

	/**
	 * 获取模型名称（单数形式）
	 */
	String getModelName();

	/**
	 * 获取模型名称，single为false时返回复数形式
	 */
	String getModelName(boolean single);

	M get(String key) throws Exception;

	void create(M m) throws Exception;

	List<M> select(F f) throws Exception;
}
