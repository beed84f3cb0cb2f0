package net.norrano.psmodel.core.domain;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSSYSVIEWPANELLOGIC
 */
public class PSSysViewPanelLogic extends PSModelBase {
}
