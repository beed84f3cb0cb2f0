package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSACHandler;
import net.norrano.psmodel.core.filter.PSACHandlerFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSACHANDLER
 */
public interface IPSACHandlerService extends IPSModelService<PSACHandler, PSACHandlerFilter> {
}
