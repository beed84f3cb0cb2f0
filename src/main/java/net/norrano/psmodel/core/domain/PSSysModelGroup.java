package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSMODELGROUP
 */
public class PSSysModelGroup extends PSModelBase {
}
