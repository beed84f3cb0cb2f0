package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSMobAppPack;
import net.norrano.psmodel.core.filter.PSMobAppPackFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSMOBAPPPACK
 */
public interface IPSMobAppPackService extends IPSModelService<PSMobAppPack, PSMobAppPackFilter> {
}
