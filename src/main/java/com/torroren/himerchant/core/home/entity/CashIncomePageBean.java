/*
 * Holds one page of cash income records. Each record keeps every value as text, amounts and times
 * included, so screens can show them directly but must parse them before any arithmetic.
 */
package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * One page of cash income records.
 */
public class CashIncomePageBean {

    private List<CashIncomeBean> records;

    public List<CashIncomeBean> getRecords() {
        return records;
    }

    public static class CashIncomeBean {
        /**
         * id and transationStatus are Strings: the detail screen reads them back with getString.
         */
        private String id;
        //支付渠道 1：月卡 2：微信 3：支付宝
        private String channel;
        private String mobile;
        private String payTime;
        /**
         * amount is a String, so summing or comparing amounts needs each one parsed first.
         */
        private String amount;
        /**
         * The status is kept both as a value and as a separate name string, so the screen can show
         * the name without mapping codes itself.
         */
        private String transationStatus;
        private String transationStatusName;

        public String getId() {
            return id;
        }

        public String getChannel() {
            return channel;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getTransationStatus() {
            return transationStatus;
        }

        public String getTransationStatusName() {
            return transationStatusName;
        }
    }
}
