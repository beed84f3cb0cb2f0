package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysWFMode;
import net.norrano.psmodel.core.filter.PSSysWFModeFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSWFMODE
 */
public interface IPSSysWFModeService extends IPSModelService<PSSysWFMode, PSSysWFModeFilter> {
}
