package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSDEUIAction;
import net.norrano.psmodel.core.filter.PSDEUIActionFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSDEUIACTION
 */
public interface IPSDEUIActionService extends IPSModelService<PSDEUIAction, PSDEUIActionFilter> {
}
