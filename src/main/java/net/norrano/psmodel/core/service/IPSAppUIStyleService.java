package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSAppUIStyle;
import net.norrano.psmodel.core.filter.PSAppUIStyleFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSAPPUISTYLE
 */
public interface IPSAppUIStyleService extends IPSModelService<PSAppUIStyle, PSAppUIStyleFilter> {
}
