package com.torroren.himerchant.core.activitymanager.entity;

/**
 * Record plus list status, posted by GoodsAdapter's red button for status "2" or "3".
 */
public class ShareEvent {
    public String type;
    public Market.RecordsBean recordsBean;

    public ShareEvent(String type, Market.RecordsBean recordsBean) {
        this.type = type;
        this.recordsBean = recordsBean;
    }
}
