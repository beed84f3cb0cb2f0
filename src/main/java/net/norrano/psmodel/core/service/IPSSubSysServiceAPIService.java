package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSubSysServiceAPI;
import net.norrano.psmodel.core.filter.PSSubSysServiceAPIFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSUBSYSSERVICEAPI
 */
public interface IPSSubSysServiceAPIService extends IPSModelService<PSSubSysServiceAPI, PSSubSysServiceAPIFilter> {
}
