package net.norrano.psmodel.core.filter;

import net.norrano.psmodel.core.util.PSModelFilter;

/**
 * 模型查询过滤器：PSSUBSYSSERVICEAPI
 */
public class PSSubSysServiceAPIFilter extends PSModelFilter {
}
