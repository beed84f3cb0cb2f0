package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.lite.service.PSWFLinkLiteService;

/**
 * 实体模型service服务对象Ex扩展
 *
 */
public class PSWFLinkLiteServiceEx extends PSWFLinkLiteService {

}
