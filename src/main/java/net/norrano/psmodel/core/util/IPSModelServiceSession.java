/*
 * Per-session parameter map plus access to the storage the model services use.
 */
package net.norrano.psmodel.core.util;

/**
 * 模型服务会话
 */
public interface IPSModelServiceSession {

	Object getParam(String name);

	void setParam(String name, Object value);

	void removeParam(String name);

	IPSModelStorage getPSModelStorage();
}
