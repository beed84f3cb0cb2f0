package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysPortlet;
import net.norrano.psmodel.core.filter.PSSysPortletFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSPORTLET
 */
public interface IPSSysPortletService extends IPSModelService<PSSysPortlet, PSSysPortletFilter> {
}
