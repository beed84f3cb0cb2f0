package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEREPORT
 */
public class PSDEReport extends PSModelBase {
}
