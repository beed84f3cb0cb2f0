package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysDynaModelCat;
import net.norrano.psmodel.core.filter.PSSysDynaModelCatFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSDYNAMODELCAT
 */
public interface IPSSysDynaModelCatService extends IPSModelService<PSSysDynaModelCat, PSSysDynaModelCatFilter> {
}
