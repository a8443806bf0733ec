/*
 * Event with the number of unhandled new orders; count has no setter.
 */
package com.torroren.himerchant.push.entity;

/**
 * 未处理的新订单数
 */
public class OrderCommingEvent {
    private int count;

    public int getCount() {
        return count;
    }
}
