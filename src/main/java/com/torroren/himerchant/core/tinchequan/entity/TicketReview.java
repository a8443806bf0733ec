/*
 * One review entry for a coupon application: its status, reason and time.
 */
package com.torroren.himerchant.core.tinchequan.entity;

/**
 * 券申请的一条审核记录
 */
public class TicketReview {
    /**
     * "2" 审核通过
     */
    public String status;
    public String checkReason;
    public String checkTime;
}
