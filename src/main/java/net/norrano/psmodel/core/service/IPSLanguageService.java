package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSLanguage;
import net.norrano.psmodel.core.filter.PSLanguageFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSLANGUAGE
 */
public interface IPSLanguageService extends IPSModelService<PSLanguage, PSLanguageFilter> {
}
