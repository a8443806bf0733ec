package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * One page of a day's bills, with the bill count and the summed amount.
 */
public class BillPageBean {

    private int total;
    private String totalAmount;
    private List<BillBean> records;

    public int getTotal() {
        return total;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<BillBean> getRecords() {
        return records;
    }

    public static class BillBean {
        //支付渠道 1：月卡 2：微信 3：支付宝
        private String channel;
        private String mobile;
        private String payTime;
        private String amount;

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
    }
}
