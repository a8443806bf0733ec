/*
 * Holds one page of per-SKU counts together with its paging totals. IncomeNewAdapter renders its
 * records list.
 */
package com.torroren.himerchant.core.home.entity;

import java.util.List;

public class InComeNew {

    /**
     * records : [{"skuId":"1584924563099738112","skuName":"饺子2","count":4}]
     * total : 1
     * size : 10
     * current : 1
     * searchCount : true
     * pages : 1
     */

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<RecordsBean> records;

    public static class RecordsBean {
        /**
         * skuId : 1584924563099738112
         * skuName : 饺子2
         * count : 4
         */

        public String skuId;
        public String skuName;
        /**
         * This is a primitive int, so a record that never sets it reads as 0.
         */
        public int count;
    }
}
