/*
 * Holds the single url string given for the delivery-fee recharge page.
 */
package com.torroren.himerchant.core.user.entity;

/**
 * 配送费充值页地址
 */
public class FreightRechargeUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
