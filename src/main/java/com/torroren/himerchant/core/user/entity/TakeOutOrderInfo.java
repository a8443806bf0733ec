/*
 * Read-only detail of one delivery order as decoded from a response: its number, status code and
 * name, payment, receiver and the list of ordered items. The nested OrderItemsBean holds each
 * item's title, quantity and unit price. Amounts and prices are kept as strings, so they are shown
 * as received and need parsing before any arithmetic.
 */
package com.torroren.himerchant.core.user.entity;

import java.util.List;

/**
 * 配送订单详情
 */
public class TakeOutOrderInfo {
    private String orderNo;
    /**
     * 订单状态, 决定接单 / 拒单 / 配送按钮
     */
    private int status;
    private String statusName;
    private String payType;
    private String payAmount;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    /**
     * 商品总件数
     */
    private int count;
    /**
     * Nothing initialises this list, so it stays null when the source omits it.
     */
    private List<OrderItemsBean> orderItems;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayAmount() {
        return payAmount;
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

    public int getCount() {
        return count;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public static class OrderItemsBean {
        private String skuTitle;
        /**
         * Quantity of this one item; nothing here ties the sum of skuNum values to the order's
         * count.
         */
        private int skuNum;
        private String skuPrice;

        public String getSkuTitle() {
            return skuTitle;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public String getSkuPrice() {
            return skuPrice;
        }
    }
}
