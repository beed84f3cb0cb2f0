package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSDELogic;
import net.norrano.psmodel.core.filter.PSDELogicFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSDELOGIC
 */
public interface IPSDELogicService extends IPSModelService<PSDELogic, PSDELogicFilter> {
}
