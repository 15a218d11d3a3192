package cn.evrabex.ccmall.user.vo;

import cn.evrabex.mvp.model.BaseVo;

/**
 * 用户订单详情实体
 *
 */
public class OrderDetailVo extends BaseVo {
}
