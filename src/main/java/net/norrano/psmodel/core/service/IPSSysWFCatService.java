package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysWFCat;
import net.norrano.psmodel.core.filter.PSSysWFCatFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSWFCAT
 */
public interface IPSSysWFCatService extends IPSModelService<PSSysWFCat, PSSysWFCatFilter> {
}
