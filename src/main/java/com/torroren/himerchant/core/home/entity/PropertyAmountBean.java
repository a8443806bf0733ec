package com.torroren.himerchant.core.home.entity;

/**
 * Property fee amount due and the end of the period it pays for.
 */
public class PropertyAmountBean {

    private String price;
    private String endTime;

    public String getPrice() {
        return price;
    }

    public String getEndTime() {
        return endTime;
    }
}
