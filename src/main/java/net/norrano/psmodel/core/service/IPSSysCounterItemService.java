package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysCounterItem;
import net.norrano.psmodel.core.filter.PSSysCounterItemFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSCOUNTERITEM
 */
public interface IPSSysCounterItemService extends IPSModelService<PSSysCounterItem, PSSysCounterItemFilter> {
}
