package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSAppModule;
import net.norrano.psmodel.core.filter.PSAppModuleFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSAPPMODULE
 */
public interface IPSAppModuleService extends IPSModelService<PSAppModule, PSAppModuleFilter> {
}
