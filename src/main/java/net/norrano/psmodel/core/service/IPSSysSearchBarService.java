package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysSearchBar;
import net.norrano.psmodel.core.filter.PSSysSearchBarFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSSEARCHBAR
 */
public interface IPSSysSearchBarService extends IPSModelService<PSSysSearchBar, PSSysSearchBarFilter> {
}
