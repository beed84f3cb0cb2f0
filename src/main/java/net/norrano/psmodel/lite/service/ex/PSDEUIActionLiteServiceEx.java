package net.norrano.psmodel.lite.service.ex;

import net.norrano.psmodel.lite.service.PSDEUIActionLiteService;

/**
 * 实体模型service服务对象Ex扩展
 *
 */
public class PSDEUIActionLiteServiceEx extends PSDEUIActionLiteService {

}
