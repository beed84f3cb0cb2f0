package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSCodeList;
import net.norrano.psmodel.core.filter.PSCodeListFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSCODELIST
 */
public interface IPSCodeListService extends IPSModelService<PSCodeList, PSCodeListFilter> {
}
