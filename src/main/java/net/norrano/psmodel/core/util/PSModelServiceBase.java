package net.norrano.psmodel.core.util;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.util.ObjectUtils;

/**
 * 模型服务基类
 */
public abstract class PSModelServiceBase<M extends IPSModel, F extends IPSModelFilter> implements IPSModelService<M, F> {

	@Override
	public String getModelName() {
		return getModelName(true);
	}

	@Override
	public M get(String key) throws Exception {
		return doGet(key, false);
	}

	@Override
	public void create(M m) throws Exception {
		doCreate(m);
	}

	protected abstract M doGet(String key, boolean tryMode) throws Exception;

	protected abstract void doCreate(M m) throws Exception;

	/**
	 * 以模型的非空简单字段查询存储，首条记录填入模型；没有记录时尝试模式返回false，否则抛出异常
	 */
	public boolean select(M m, boolean tryMode) throws Exception {
		F filter = createFilter();
		if (m.any() != null) {
			for (Map.Entry<String, Object> entry : m.any().entrySet()) {
				Object value = entry.getValue();
				if (!ObjectUtils.isEmpty(value) && !(value instanceof List) && !(value instanceof Map)) {
					filter.setFieldCond(entry.getKey(), IPSModelFilter.CONDOP_EQ, value);
				}
			}
		}
		List<Map<String, Object>> rows = PSModelServiceSession.getCurrent().getPSModelStorage().select(getModelName(), filter);
		if (rows.isEmpty()) {
			if (tryMode) {
				return false;
			}
			throw new Exception(String.format("无法获取模型[%1$s]数据", getModelName()));
		}
		Map<String, Object> row = rows.get(0);
		row.remove("id");
		m.putAll(row);
		return true;
	}

	/**
	 * 由各部分计算唯一标识，相同部分得到相同标识
	 */
	public String genUniqueId(String... parts) {
		return UUID.nameUUIDFromBytes(String.join("\u0000", parts).getBytes(StandardCharsets.UTF_8)).toString();
	}

	/**
	 * 生成新的随机标识
	 */
	public String genGuidEx() {
		return UUID.randomUUID().toString();
	}

	protected boolean fillDomainKeyValue(M m) throws Exception {
		return doFillDomainKeyValue(m);
	}

	protected boolean doFillDomainKeyValue(M m) throws Exception {
		return !ObjectUtils.isEmpty(m.getId());
	}
}
