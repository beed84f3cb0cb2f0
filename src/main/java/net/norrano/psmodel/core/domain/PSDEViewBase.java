package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDEVIEWBASE
 */
public class PSDEViewBase extends PSModelBase {
}
