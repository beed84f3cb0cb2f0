/*
 * Holds one session per thread in a ThreadLocal, created on first use with its own memory storage.
 * Data stored on one thread is therefore invisible to other threads unless setCurrent installs a
 * shared session.
 */
package net.norrano.psmodel.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 模型服务会话，每个线程一个，首次使用时建立并带有新的内存存储
 */
public class PSModelServiceSession implements IPSModelServiceSession {

	private static final ThreadLocal<IPSModelServiceSession> current = new ThreadLocal<>();

	/**
	 * A plain HashMap, not synchronized, unlike the storage.
	 */
	private final Map<String, Object> params = new HashMap<>();

	private final IPSModelStorage psModelStorage = new PSModelMemoryStorage();

	public static IPSModelServiceSession getCurrent() {
		IPSModelServiceSession session = current.get();
		if (session == null) {
			session = new PSModelServiceSession();
			current.set(session);
		}
		return session;
	}

	/**
	 * Passing null clears the slot, so the next getCurrent creates a fresh session with empty
	 * storage.
	 */
	public static void setCurrent(IPSModelServiceSession session) {
		current.set(session);
	}

	@Override
	public Object getParam(String name) {
		return params.get(name);
	}

	@Override
	public void setParam(String name, Object value) {
		params.put(name, value);
	}

	@Override
	public void removeParam(String name) {
		params.remove(name);
	}

	@Override
	public IPSModelStorage getPSModelStorage() {
		return psModelStorage;
	}
}
