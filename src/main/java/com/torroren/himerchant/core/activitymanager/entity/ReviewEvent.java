package com.torroren.himerchant.core.activitymanager.entity;

/**
 * Record plus list status, posted by GoodsAdapter's red button when that status is "1".
 */
public class ReviewEvent {
    public String type;
    public Market.RecordsBean recordsBean;

    public ReviewEvent(String type, Market.RecordsBean recordsBean) {
        this.type = type;
        this.recordsBean = recordsBean;
    }
}
