/*
 * Event object that carries only the id of a coupon that was claimed successfully.
 */
package com.torroren.himerchant.core.tinchequan.entity;

/**
 * 卡券领取成功事件
 */

public class GetSuccessEvent {
    public String id;

    public GetSuccessEvent(String id) {
        this.id = id;
    }
}
