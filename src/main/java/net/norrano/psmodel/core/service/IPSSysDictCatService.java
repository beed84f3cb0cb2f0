package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysDictCat;
import net.norrano.psmodel.core.filter.PSSysDictCatFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSDICTCAT
 */
public interface IPSSysDictCatService extends IPSModelService<PSSysDictCat, PSSysDictCatFilter> {
}
