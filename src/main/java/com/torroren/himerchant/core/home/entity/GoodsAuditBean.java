/*
 * Holds one submitted goods item's audit data, read through getters. Price and stock are text,
 * verifyStatus is a number, and the reviewer's remark and time default to null when they are not
 * set.
 */
package com.torroren.himerchant.core.home.entity;

/**
 * Audit state of one submitted goods item.
 */
public class GoodsAuditBean {

    private String mainImg;
    private String title;
    /**
     * stock and price are Strings, so they are shown as given but need parsing before any
     * arithmetic.
     */
    private String stock;
    private String categoryName;
    private String price;
    private String createdTime;
    private String description;
    /**
     * 0 未提交, 1 已提交未审核, 2 审核通过, 3 审核不通过.
     */
    private int verifyStatus;
    private String checkRemark;
    /**
     * checkTime is text, so the screen shows it as it arrives, with no date parsing.
     */
    private String checkTime;

    public String getMainImg() {
        return mainImg;
    }

    public String getTitle() {
        return title;
    }

    public String getStock() {
        return stock;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPrice() {
        return price;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDescription() {
        return description;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public String getCheckTime() {
        return checkTime;
    }
}
