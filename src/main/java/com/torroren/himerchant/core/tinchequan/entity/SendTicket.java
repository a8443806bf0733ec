/*
 * Holds one page of coupons that can be issued. Each record mixes parking-coupon fields with
 * ordinary-coupon fields, and the type decides which set is read.
 */
package com.torroren.himerchant.core.tinchequan.entity;

import java.util.List;

/**
 * 可发放的券分页
 */
public class SendTicket {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 停车券读 districtName/endTime/granted/stock, 优惠券读 busdName/validPeriod/usedAmount/remainingAmount
     */
    public static class RecordsBean {
        public String id;
        /**
         * 0 优惠券, 其他 商品券
         */
        public int type;
        public String title;
        public String districtName;
        public String busdName;
        public String endTime;
        public String validPeriod;
        /**
         * The counts are ints, so a field missing from the JSON reads as 0, not null.
         */
        public int total;
        public int granted;
        public int usedAmount;
        public int stock;
        public int remainingAmount;
        public String qrcodeUrl;
    }
}
