/*
 * Detail of a newly pushed order: order and keep times, the receiver's name, phone and address,
 * remarks, freight, order fee and a list of item rows. Primitive amounts read 0 when absent, while
 * the strings and the item list may be null.
 */
package com.torroren.himerchant.core.user.entity;

import java.util.List;

/**
 * 推送来的新订单详情, 供小票打印
 */
public class OrderCommingPushDetailBean {
    private String orderNo;
    private String orderTime;
    private String keepTime;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private String remarks;
    private double freight;
    /**
     * orderFee is held apart from freight, and nothing in this class adds the two together.
     */
    private double orderFee;
    private List<OrderItemsBean> orderItems;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getKeepTime() {
        return keepTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public double getFreight() {
        return freight;
    }

    public double getOrderFee() {
        return orderFee;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * An item row with a title, an int quantity and a double unit price, each defaulting to 0 when
     * absent.
     */
    public static class OrderItemsBean {
        private String skuTitle;
        private int skuNum;
        private double skuPrice;

        public String getSkuTitle() {
            return skuTitle;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public double getSkuPrice() {
            return skuPrice;
        }
    }
}
