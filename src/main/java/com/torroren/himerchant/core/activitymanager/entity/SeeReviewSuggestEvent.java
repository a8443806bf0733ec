package com.torroren.himerchant.core.activitymanager.entity;

/**
 * Record plus list status, posted by GoodsAdapter's grey button when that status is "0".
 */
public class SeeReviewSuggestEvent {
    public String type;
    public Market.RecordsBean recordsBean;

    public SeeReviewSuggestEvent(String type, Market.RecordsBean recordsBean) {
        this.type = type;
        this.recordsBean = recordsBean;
    }
}
