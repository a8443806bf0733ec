/*
 * Public-field holder for one bargain product's detail: its sku, start and end dates, people
 * limits, purchase limit, prices and the remaining count. The dates stay as text and attrs as raw
 * JSON text, so readers must parse them before use.
 */
package com.torroren.himerchant.core.activitymanager.entity;

/**
 * 砍价商品详情
 */
public class ProductKanJiaDetail {
    /**
     * JSON object text: attribute name -> chosen value.
     */
    public String attrs;
    public String beginDate;
    public String endDate;
    public double discount;
    /**
     * floorPriceLimit is a primitive boolean, so it reads false when it is not set.
     */
    public boolean floorPriceLimit;
    public String mainImg;
    public int maxBuy;
    public int maxPeopleQey;
    public int minPeopleQey;
    public String name;
    public double originalPrice;
    public String remarks;
    public String skuId;
    public String skuTitle;
    public int surplus;
}
