package net.norrano.psmodel.core.service;

import net.norrano.psmodel.core.domain.PSSysTestCase;
import net.norrano.psmodel.core.filter.PSSysTestCaseFilter;
import net.norrano.psmodel.core.util.IPSModelService;

/**
 * 模型服务接口：PSSYSTESTCASE
 */
public interface IPSSysTestCaseService extends IPSModelService<PSSysTestCase, PSSysTestCaseFilter> {
}
