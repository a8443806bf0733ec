/*
 * One page of delivery orders for a list view. Only the records are kept from the page, and the
 * field is null if the source omits it. Each record is a summary row with an order number, time,
 * status name, item title and image, item count and paid amount. Time and amount stay strings as
 * received.
 */
package com.torroren.himerchant.core.user.entity;

import java.util.List;

/**
 * 配送订单分页
 */
public class TakeOutOrderPageBean {
    private List<TakeOutOrderBean> records;

    public List<TakeOutOrderBean> getRecords() {
        return records;
    }

    public static class TakeOutOrderBean {
        private String orderNo;
        private String orderTime;
        private String statusName;
        private String skuTitle;
        private String skuMainImages;
        private int count;
        private String payAmount;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public String getSkuMainImages() {
            return skuMainImages;
        }

        public int getCount() {
            return count;
        }

        public String getPayAmount() {
            return payAmount;
        }
    }
}
