package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSBDCOLSET
 */
public class PSSysBDColSet extends PSModelBase {
}
