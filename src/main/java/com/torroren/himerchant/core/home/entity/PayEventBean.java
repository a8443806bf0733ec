package com.torroren.himerchant.core.home.entity;

/**
 * EventBus event posted when a fee payment has finished (code 200 for success).
 */
public class PayEventBean {

    private int code;
    private String msg;

    public PayEventBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
