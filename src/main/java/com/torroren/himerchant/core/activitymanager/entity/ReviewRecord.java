/*
 * Public-field holder for one campaign review record. Its times stay as text, alongside the
 * reviewed campaign's image, price, names and total.
 */
package com.torroren.himerchant.core.activitymanager.entity;

/**
 * 活动审核记录
 */
public class ReviewRecord {
    public String checkReason;
    public String checkTime;
    public String createdTime;
    public String merketImg;
    public double price;
    public String remarks;
    public String spuName;
    public String title;
    public int total;
}
