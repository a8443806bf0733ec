/*
 * One income order's detail. It is Serializable so it can travel as an Intent extra. Most fields
 * have only getters, and shopName is filled through its setter after loading.
 */
package com.torroren.himerchant.core.user.entity;

import java.io.Serializable;

/**
 * 收入订单详情; 经 Intent 交给 PrintService 打印
 */
public class IncomeOrderDetailBean implements Serializable {
    private String id;
    private String amount;
    private String payTime;
    private String mobile;
    private String remark;
    /**
     * 1 悦卡, 2 微信, 3 支付宝
     */
    private String channel;
    private String channelName;
    private String transationStatusName;
    /**
     * sellerRemark and isRefund are public fields without getters, so they are read and written
     * directly.
     */
    public String sellerRemark;
    public boolean isRefund;
    /**
     * 不来自服务端, 由详情页填入当前商户名
     */
    private String shopName;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getTransationStatusName() {
        return transationStatusName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
