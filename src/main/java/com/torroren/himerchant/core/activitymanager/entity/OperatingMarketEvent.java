package com.torroren.himerchant.core.activitymanager.entity;

/**
 * Message pairing a type string with a market record for a subscriber to act on.
 */
public class OperatingMarketEvent {
    public String type;
    public Market.RecordsBean recordsBean;

    public OperatingMarketEvent(String type, Market.RecordsBean recordsBean) {
        this.type = type;
        this.recordsBean = recordsBean;
    }
}
