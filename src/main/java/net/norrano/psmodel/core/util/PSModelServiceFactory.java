/*
 * Maps each model type to a registered service class and lazily builds one instance per type with
 * that class's no-arg constructor. The instance is cached until the type is registered again.
 */
package net.norrano.psmodel.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模型服务工厂，每种模型类型一个服务实例
 */
public class PSModelServiceFactory {

	private final Map<String, Class<? extends IPSModelService>> serviceClassMap = new ConcurrentHashMap<>();

	private final Map<String, IPSModelService> serviceMap = new ConcurrentHashMap<>();

	/**
	 * 注册模型服务，同一类型再次注册时替换先前的服务
	 */
	public void registerPSModelService(String modelType, Class<? extends IPSModelService> cls) {
		serviceClassMap.put(modelType, cls);
		// Drops the cached instance so the next lookup builds it from the new class.
		serviceMap.remove(modelType);
	}

	public IPSModelService getPSModelService(String modelType) throws Exception {
		IPSModelService service = serviceMap.get(modelType);
		if (service != null) {
			return service;
		}
		Class<? extends IPSModelService> cls = serviceClassMap.get(modelType);
		if (cls == null) {
			throw new Exception(String.format("模型[%1$s]没有注册服务", modelType));
		}
		// computeIfAbsent keeps a single instance when threads race after the cache miss.
		return serviceMap.computeIfAbsent(modelType, key -> {
			try {
				return cls.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException ex) {
				throw new IllegalStateException(ex);
			}
		});
	}
}
