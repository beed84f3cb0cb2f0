package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSDERGroup;
import net.norrano.psmodel.core.filter.PSDERGroupFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSDERGROUP
 */
public interface IPSDERGroupService extends IPSModelService<PSDERGroup, PSDERGroupFilter> {
}
