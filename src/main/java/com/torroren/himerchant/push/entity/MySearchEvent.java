package com.torroren.himerchant.push.entity;

/**
 * 搜索框事件: 订单列表刷新时通知 MyOrderActivity 收起搜索框
 */
public class MySearchEvent {

    public int code;

    public MySearchEvent(int code) {
        this.code = code;
    }
}
