package com.torroren.himerchant.core.user.entity;

/**
 * 创建配送店铺的返回; 调用方只看 code, 不读其中字段
 */
public class ShopInfoBean {
}
