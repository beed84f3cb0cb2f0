package net.norrano.psmodel.core.filter;

import net.norrano.psmodel.core.util.PSModelFilter;

/**
 * 模型查询过滤器：PSAPPUITHEME
 */
public class PSAppUIThemeFilter extends PSModelFilter {
}
