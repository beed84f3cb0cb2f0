package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSAppUITheme;
import net.norrano.psmodel.core.filter.PSAppUIThemeFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSAPPUITHEME
 */
public interface IPSAppUIThemeService extends IPSModelService<PSAppUITheme, PSAppUIThemeFilter> {
}
