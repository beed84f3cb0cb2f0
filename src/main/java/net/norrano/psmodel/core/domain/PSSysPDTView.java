package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSPDTVIEW
 */
public class PSSysPDTView extends PSModelBase {
}
