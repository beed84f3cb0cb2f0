package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysDashboard;
import net.norrano.psmodel.core.filter.PSSysDashboardFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSDASHBOARD
 */
public interface IPSSysDashboardService extends IPSModelService<PSSysDashboard, PSSysDashboardFilter> {
}
