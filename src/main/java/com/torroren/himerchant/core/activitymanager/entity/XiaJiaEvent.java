package com.torroren.himerchant.core.activitymanager.entity;

/**
 * Record plus list status, posted by GoodsAdapter's grey button when that status is "3".
 */
public class XiaJiaEvent {
    public String type;
    public Market.RecordsBean recordsBean;

    public XiaJiaEvent(String type, Market.RecordsBean recordsBean) {
        this.type = type;
        this.recordsBean = recordsBean;
    }
}
