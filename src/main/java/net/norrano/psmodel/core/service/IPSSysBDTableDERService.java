package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysBDTableDER;
import net.norrano.psmodel.core.filter.PSSysBDTableDERFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSBDTABLEDER
 */
public interface IPSSysBDTableDERService extends IPSModelService<PSSysBDTableDER, PSSysBDTableDERFilter> {
}
