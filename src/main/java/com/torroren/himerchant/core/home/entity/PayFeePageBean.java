/*
 * Holds one page of living fee payment records. Each record keeps its fee type and pay type as
 * code strings, listed in the field comments, and its room, cost, time and order number as text.
 */
package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * One page of living fee payment records.
 */
public class PayFeePageBean {

    private List<ItemPayFeeBean> records;

    public List<ItemPayFeeBean> getRecords() {
        return records;
    }

    public static class ItemPayFeeBean {
        //收款类型 : 0 :电费缴纳 1：水费缴纳 2：物业费缴纳
        private String instrumentAttribute;
        private String roomName;
        /**
         * payCost is a String, so adding up payments needs each value parsed first.
         */
        private String payCost;
        private String payTime;
        //支付方式 : 0 : 微信 1：支付宝
        private String payType;
        private String orderNo;

        public String getInstrumentAttribute() {
            return instrumentAttribute;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getPayCost() {
            return payCost;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
