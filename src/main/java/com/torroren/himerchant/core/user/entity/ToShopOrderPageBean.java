/*
 * One page of in-store orders, with only the records kept; the field is null when the source omits
 * it. Each record carries the goods and order ids, the item's title, image and discount price, the
 * pickup time and flag, a count and three amounts. Most fields are private and read through
 * getters. The amounts are public fields.
 */
package com.torroren.himerchant.core.user.entity;

import java.util.List;

/**
 * 到店订单分页
 */
public class ToShopOrderPageBean {
    private List<ToShopOrderBean> records;

    public List<ToShopOrderBean> getRecords() {
        return records;
    }

    public static class ToShopOrderBean {
        private String goodsId;
        private String orderNo;
        private String skuTitle;
        private String skuMainImages;
        private String skuDiscountPrice;
        private String pickupTime;
        /**
         * 是否已核销
         */
        private boolean pickup;
        private int count;
        /**
         * 应付 / 抵扣 / 实付金额
         */
        public String payableAmount;
        public String couponAmount;
        public String payAmount;

        public String getGoodsId() {
            return goodsId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public String getSkuMainImages() {
            return skuMainImages;
        }

        public String getSkuDiscountPrice() {
            return skuDiscountPrice;
        }

        public String getPickupTime() {
            return pickupTime;
        }

        public boolean isPickup() {
            return pickup;
        }

        public int getCount() {
            return count;
        }
    }
}
