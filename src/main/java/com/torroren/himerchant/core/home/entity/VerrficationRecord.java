/*
 * Holds one page of verification records with its paging totals. VeriAdapter renders each record
 * as a row with prices, time, mobile and a pay-type icon.
 */
package com.torroren.himerchant.core.home.entity;

import java.util.List;

public class VerrficationRecord {


    /**
     * records : [{"pickupTime":"2020-02-21 17:59:14","payType":"2","skuOriginalPrice":12,"skuDiscountPrice":10,"useReductionMount":2,"divideMerchant":0,"couponTemplateId":"1354367194452774913","skuSettlementPrice":9.5}]
     * total : 40
     * size : 1
     * current : 1
     * searchCount : true
     * pages : 40
     */

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<RecordsBean> records;

    public static class RecordsBean {
        /**
         * pickupTime : 2020-02-21 17:59:14
         * payType : 2
         * skuOriginalPrice : 12
         * skuDiscountPrice : 10
         * useReductionMount : 2
         * divideMerchant : 0
         * couponTemplateId : 1354367194452774913
         * skuSettlementPrice : 9.5
         */

        public String pickupTime;
        /**
         * The default "2" stays unless the data overwrites it, and VeriAdapter picks no icon for
         * that value.
         */
        public String payType = "2";
        public String mobile;
        /**
         * The prices are doubles, so whole amounts print with a trailing ".0" once they are joined
         * into text.
         */
        public double skuOriginalPrice;
        public double skuDiscountPrice;
        public double useReductionMount;
        public double divideMerchant;
        public String couponTemplateId;
        public double skuSettlementPrice;
    }
}
