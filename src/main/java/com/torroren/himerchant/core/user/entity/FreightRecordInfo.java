/*
 * A merchant's delivery-fee account: its id and a double balance that reads 0.0 when absent.
 */
package com.torroren.himerchant.core.user.entity;

/**
 * 商户配送费账户
 */
public class FreightRecordInfo {
    private double balance;
    private String merchantId;

    public double getBalance() {
        return balance;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
