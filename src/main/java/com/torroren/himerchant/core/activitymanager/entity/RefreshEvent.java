package com.torroren.himerchant.core.activitymanager.entity;

/**
 * Message asking subscribers to refresh, with a type string to say which.
 */
public class RefreshEvent {
    public String type;

    public RefreshEvent(String type) {
        this.type = type;
    }
}
