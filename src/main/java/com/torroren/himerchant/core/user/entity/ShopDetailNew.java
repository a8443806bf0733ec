/*
 * Serializable page of records with public fields and no behaviour: pages, size, total and current
 * describe the page, and records holds the entries.
 */
package com.torroren.himerchant.core.user.entity;

import java.io.Serializable;
import java.util.List;

public class ShopDetailNew implements Serializable{

    public int pages;
    public int size;
    public int total;
    public int current;
    public boolean searchCount;
    public List<RecordsBean> records;

    /**
     * Being static, it serializes without any reference to an outer instance; unset fields stay
     * null or zero.
     */
    public static class RecordsBean implements Serializable{

        public String couponTemplateId;
        public String mobile;
        public String pickupTime;
        public double divideMerchant;
        public double useReductionMount;
        public double skuOriginalPrice;
        public double skuDiscountPrice;
        public double skuSettlementPrice;
    }
}
