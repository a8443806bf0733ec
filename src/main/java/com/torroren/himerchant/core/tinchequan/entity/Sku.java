/*
 * Plain data holder with public fields and a nested list of ListBean rows. Every amount, time,
 * count and threshold is stored as a String, so any arithmetic or comparison needs the caller to
 * parse the value first. A null list and an empty list are not treated differently here.
 */
package com.torroren.himerchant.core.tinchequan.entity;

import java.util.List;

/**
 * 停车充值卡适用商品实体类
 */

public class Sku {

    public String id;
    public String skuId;
    public String grantType;
    public String title;
    public String beginTime;
    public String endTime;
    public String num;
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String afterDiscountAmount;
        public String title;
        public String discountAmount;
        public String verificationTime;
        public String threshold;
        public String amount;
        public String useTime;
        public String img;
        public String content;
        public String payableAmount;
        public String quantity;
    }
}
