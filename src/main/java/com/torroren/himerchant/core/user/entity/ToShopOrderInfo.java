/*
 * Read-only detail of one in-store order: its number and numeric status, the item's type, title
 * and discount price, a begin and end time, the pay type and the member's name and mobile. Times
 * and prices are strings, so comparing or summing them needs parsing first.
 */
package com.torroren.himerchant.core.user.entity;

/**
 * 到店订单详情
 */
public class ToShopOrderInfo {
    private String orderNo;
    /**
     * 0 未付款, 1 已付款, 2 已完成, 3 已关闭, 4 已发货, 5 已过期
     */
    private int status;
    private String skuType;
    private String skuTitle;
    private String skuDiscountPrice;
    private String beginTime;
    private String endTime;
    private String payType;
    private String memberName;
    private String mobile;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getSkuType() {
        return skuType;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public String getSkuDiscountPrice() {
        return skuDiscountPrice;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }
}
