package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysContent;
import net.norrano.psmodel.core.filter.PSSysContentFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSCONTENT
 */
public interface IPSSysContentService extends IPSModelService<PSSysContent, PSSysContentFilter> {
}
